package app.click;

import android.view.View;

/**
 * Base of the screens' bound-view click listeners. After a click, further clicks are ignored until
 * the main thread has handled the ones already queued, so a double tap acts once.
 */
public abstract class ClickHandler implements View.OnClickListener {
    public static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(ENABLE_AGAIN);
            handleClick(view);
        }
    }

    public abstract void handleClick(View view);
}
