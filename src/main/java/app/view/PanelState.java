package app.view;

/**
 * State of the joystick overlay panel; the remove area reacts only while it is collapsed.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED
}
