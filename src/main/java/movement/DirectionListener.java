package movement;

/**
 * Hears where the joystick's direction pad is pushed (TaskRunnable kind 10 hands on the two
 * offsets from the pad's centre).
 */
public interface DirectionListener {
    void onDirectionChanged(float dx, float dy);
}
