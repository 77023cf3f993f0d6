/*
 * Captures a WebView's identity key, on-screen position and size at the moment of construction.
 */
package app.view;

import android.webkit.WebView;

import app.text.MessageFormatter;

public final class ViewInfo {
   /**
    * One static two-element buffer is reused by every constructor call; each call copies the
    * coordinates into its own fields right after filling it.
    */
   public static final int[] locationBuffer = new int[2];
   public final int height;
   public final String viewKey;
   public final int screenX;
   public final int screenY;
   public final int width;

   public ViewInfo(WebView view) {
      // For example, a view whose hash code is 255 gets a key ending in {ff}.
      this.viewKey = MessageFormatter.concat(view.getClass().getName(), "{", Integer.toHexString(view.hashCode()), "}");
      int[] location = locationBuffer;
      view.getLocationOnScreen(location);
      this.screenX = location[0];
      this.screenY = location[1];
      this.width = view.getWidth();
      this.height = view.getHeight();
   }
}
