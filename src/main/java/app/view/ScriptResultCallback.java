/*
 * Receives the string result of a WebView script evaluation and stores it in the holder's map,
 * under the view key of the ViewInfo this callback was created with.
 */
package app.view;

import app.billing.ScriptResultHolder;

import android.webkit.ValueCallback;

import java.util.HashMap;

public final class ScriptResultCallback implements ValueCallback {
   public final ScriptResultHolder holder;
   public final ViewInfo viewInfo;

   public ScriptResultCallback(ScriptResultHolder holder, ViewInfo viewInfo) {
      this.holder = holder;
      this.viewInfo = viewInfo;
   }

   @Override
   public final void onReceiveValue(Object value) {
      // The holder's values must be a HashMap. A later result for the same key replaces the
      // earlier one.
      String result = (String) value;
      ((HashMap) this.holder.values).put(this.viewInfo.viewKey, result);
   }
}
