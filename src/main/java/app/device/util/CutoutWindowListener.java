/*
 * Lets a window draw into the short-edge display cutout area, and only when the view's root window
 * insets report a cutout once the view is attached. The listener removes itself on the first
 * attach, so it acts once per registration.
 */
package app.device.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CutoutWindowListener implements View.OnAttachStateChangeListener {

    public final Window window;

    public CutoutWindowListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing the listener first means a later re-attach does not repeat the check.
        view.removeOnAttachStateChangeListener(this);
        Window win = window;
        // With no insets or no cutout, the window attributes are left unchanged.
        if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
            final WindowManager.LayoutParams attrs = win.getAttributes();
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed attributes take effect only once they are written back through
            // setAttributes.
            win.setAttributes(attrs);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // no-op intentionally
    }
}
