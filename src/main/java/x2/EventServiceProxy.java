/*
 * Client side of the event binder: sendEvents writes the interface token and the bundle into a
 * parcel, makes a synchronous first-call transaction on the remote binder, and rethrows any
 * exception the service wrote before reading the int result.
 */
package x2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends events to a remote {@link EventService} through its binder and returns the service's answer. */
public final class EventServiceProxy implements EventService {
    private final IBinder remote;

    public EventServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int sendEvents(Bundle events) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeBundle(events);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // The service writes its exception header ahead of the result, so it must be read
            // before readInt.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
