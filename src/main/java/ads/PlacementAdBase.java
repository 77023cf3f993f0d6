package ads;

/** A Vungle ad for one placement; the listeners receive it with each event. */
public abstract class PlacementAdBase {
}
