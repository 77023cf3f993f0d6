package data;

/** Holds the image load (an ads.base.LoadTask) that JoystickTask's default branch finishes with a bitmap. */
public final class LocationTracker {
    public Object pendingLoad;
}
