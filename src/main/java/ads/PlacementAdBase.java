package ads;

/** A Vungle ad for one placement; the listeners receive it with each event. */
public abstract class PlacementAdBase {
    /** Vungle's posted step of an ad (EventTask 8); the SDK is not bundled, so it does nothing. */
    public static void flush(PlacementAdBase ad) {
    }
}
