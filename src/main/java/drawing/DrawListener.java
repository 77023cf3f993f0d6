package drawing;

import android.view.ViewTreeObserver;

import app.callbacks2.JoystickTask;

/** A screen's draw listener registered by JoystickTask 16; the task it came from is kept. */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final JoystickTask task;

    public DrawListener(JoystickTask task) {
        this.task = task;
    }

    @Override
    public void onDraw() {
    }
}
