package app.map;

/**
 * Told which entry of the map-style dialog was picked.
 */
public interface MapStyleListener {
    void onMapStyleSelected(int position, Object item);
}
