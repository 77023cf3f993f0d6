package network;

/** Told when the device's network connection changes; 0 means a connection is up. */
public interface NetworkListener {
    void onNetworkChanged(int state);
}
