// Stand-in for the Facebook SDK's FacebookDialogFragment: a dialog fragment whose activity the app's callbacks finish.
package com.facebook.internal;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;

public class FacebookDialogFragment extends DialogFragment {
    /** The host activity (the name another build of the callback uses for getActivity). */
    public final Activity getActivity_2() {
        return getActivity();
    }
}
