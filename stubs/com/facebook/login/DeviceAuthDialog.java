// Stand-in for the Facebook SDK's DeviceAuthDialog: only the lambda body (f) the app's dispatcher calls; device login is not rebuilt, so it does nothing.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    public void f() {
    }
}
