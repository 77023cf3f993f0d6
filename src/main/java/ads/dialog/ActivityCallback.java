package ads.dialog;

import android.app.Activity;

/** The Unity app-open session's dialogs: a loading dialog before the ad and a notice dialog with it. */
public interface ActivityCallback {
   void showLoadingDialog(Activity activity);

   void showNoticeDialog(Activity activity);

   void dismissLoadingDialog();

   void dismissNoticeDialog();
}
