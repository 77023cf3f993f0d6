package fragment;

import android.app.Activity;
import android.os.Bundle;

/**
 * The fragment that carries a permission request: its arguments hold "request_code" and
 * "request_permissions".
 */
public interface HostFragment {
    Activity getActivity();

    Bundle getArguments();

    boolean isAdded();

    boolean isRemoving();

    void requestPermissions(String[] permissions, int requestCode);
}
