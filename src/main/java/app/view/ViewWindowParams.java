/*
 * Immutable pair holding a View together with a WindowManager.LayoutParams, both stored as given.
 */
package app.view;

import android.view.View;
import android.view.WindowManager;

public final class ViewWindowParams {
   public final View view;
   public final WindowManager.LayoutParams params;

   public ViewWindowParams(View view, WindowManager.LayoutParams params) {
      this.view = view;
      this.params = params;
   }
}
