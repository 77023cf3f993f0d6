// Stand-in for Mintegral's MBridgeSDK: initialization succeeds at once.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.Map;

public final class MBridgeSDK {
    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        // Config and context are ignored, and failure is never reported.
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }
}
