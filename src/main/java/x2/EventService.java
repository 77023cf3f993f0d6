package x2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of the service that receives app events. */
public interface EventService extends IInterface {
    String DESCRIPTOR = "x2.EventService";

    int sendEvents(Bundle events) throws RemoteException;
}
