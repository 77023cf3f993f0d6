// Stand-in for the Facebook SDK's DeviceShareDialogFragment: only its dialog field (c_3), which the app's dispatcher dismisses.
package com.facebook.share.internal;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

public class DeviceShareDialogFragment extends DialogFragment {
    public Dialog c_3;
}
