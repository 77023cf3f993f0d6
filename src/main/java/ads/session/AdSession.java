package ads.session;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** The Unity app-open session's dialog state: its two dialogs and each dialog's pending auto-dismiss. */
public final class AdSession {
   public AdLoadingDialog loadingDialog;
   public AdLoadingDialog noticeDialog;
   public final HashMap<AdLoadingDialog, Runnable> dismissTasks = new HashMap<>();
   public final WeakReference<?> contextRef;

   public AdSession(WeakReference<?> contextRef) {
      this.contextRef = contextRef;
   }
}
