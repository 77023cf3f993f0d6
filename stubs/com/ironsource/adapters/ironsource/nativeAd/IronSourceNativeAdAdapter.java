// Stand-in for IronSource's IronSourceNativeAdAdapter: only what the app's merged dispatchers use; the SDK lambda bodies do nothing here.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject json, NativeAdSmashListener listener, String placement) {
    }
}
