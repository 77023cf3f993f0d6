package app.joystick;

import android.animation.ValueAnimator;
import android.view.View;

import app.service.JsonWriter;

/**
 * A running animation of the joystick overlay. When it ends (AnimatorDispatchListener kind 1) the
 * animator is released and joystickView's callback hides the overlay.
 */
public final class JoystickAnimationHolder {
    public ValueAnimator animator;
    public final Overlay joystickView;

    public JoystickAnimationHolder(View view, JsonWriter callback) {
        this.joystickView = new Overlay(view, callback);
    }

    /** The animated overlay view and the service callback that hides it. */
    public static final class Overlay {
        public final View view;
        public final JsonWriter callback;

        public Overlay(View view, JsonWriter callback) {
            this.view = view;
            this.callback = callback;
        }
    }
}
