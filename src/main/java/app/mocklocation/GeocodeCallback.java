package app.mocklocation;

/**
 * Result of a reverse-geocoding request for the given coordinates.
 */
public interface GeocodeCallback {
    void onSuccess(double latitude, double longitude, String address);

    void onError(double latitude, double longitude);
}
