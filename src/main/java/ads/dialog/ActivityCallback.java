package ads.dialog;

import android.app.Activity;

/**
 * The Unity app-open session's dialogs: a loading dialog before the ad and a notice dialog with it.
 * It is the session's resume callback (AdController's settings), so the callback's calls reach them.
 */
public interface ActivityCallback extends ads.callback.ActivityCallback {
    void showLoadingDialog(Activity activity);

    void showNoticeDialog(Activity activity);

    void dismissLoadingDialog();

    void dismissNoticeDialog();

    @Override
    default void showTimedDialog(Activity activity) {
        showLoadingDialog(activity);
    }

    @Override
    default void showDialog(Activity activity) {
        showNoticeDialog(activity);
    }

    @Override
    default void dismissDialog() {
        dismissLoadingDialog();
    }

    @Override
    default void dismissSecondaryDialog() {
        dismissNoticeDialog();
    }
}
