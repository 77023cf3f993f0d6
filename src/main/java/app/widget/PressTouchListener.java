package app.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a button slightly while it is pressed. The touch is not consumed, so clicks still work.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public final int kind;

    public PressTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                break;
            default:
        }
        return false;
    }
}
