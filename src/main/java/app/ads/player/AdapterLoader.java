package app.ads.player;

import android.content.Context;

import unsigned.ErrorListener;

/**
 * Loads a bundled ad SDK's adapter by name (SwitchTask kind 21). Nothing in the app posts that
 * kind and the SDK's loader is not bundled, so loading does nothing.
 */
public final class AdapterLoader {
    public static void loadAdapter(Context context, String name, AdapterLoader loader, ErrorListener errorListener) {
    }
}
