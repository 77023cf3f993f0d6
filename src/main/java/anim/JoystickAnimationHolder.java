package anim;

import android.graphics.drawable.Animatable;

/** A pending animation TensorOps.cancel stops: its animator, whether it runs, and its target's state. */
public final class JoystickAnimationHolder {
    public Animatable animator;
    public boolean running;
    public Target target;

    /** What the animation works on. */
    public static final class Target {
        public Object state;
    }
}
