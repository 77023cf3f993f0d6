package controls;

/**
 * What the joystick's direction pad shows as pressed: nothing, a short press of one direction
 * (ordinals 2 to 5: up, down, left, right), or the same direction held (long press).
 */
public enum TouchState {
    none,
    touchCenter,
    touchUp,
    touchDown,
    touchLeft,
    touchRight,
    touchUpLong,
    touchDownLong,
    touchLeftLong,
    touchRightLong
}
