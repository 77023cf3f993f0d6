package ads.callback;

import android.app.Activity;

/** Shows and dismisses the dialogs that come before and with an app-open ad on the current screen. */
public interface ActivityCallback {
    void showDialog(Activity activity);

    void showTimedDialog(Activity activity);

    void dismissDialog();

    void dismissSecondaryDialog();
}
