/*
 * Static one-line wrappers that forward to platform and ad SDK calls: receiver registration with
 * flags, optionally requiring the Play billing broadcast permission, starting a foreground
 * service, setting a configuration's color mode, clipping a rectangle out of a canvas, turning on
 * StrictMode's unbuffered I/O detection, and setting a video player's audio focus request. No
 * method keeps state or depends on another, so they can be called in any order.
 */
package app.graphics;

import app.billing.AppReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

import com.unity3d.services.ads.video.VideoPlayerView;

public abstract class CompatUtils {
    public static void requestAudioFocus(VideoPlayerView vpv) {
        vpv.setAudioFocusRequest(2);
    }

    public static void registerReceiver(Context context, AppReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }

    /**
     * Only senders holding the named permission can deliver to this receiver; the null scheduler
     * makes onReceive run on the main thread.
     */
    public static void registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // Android expects the started service to call startForeground soon after, or the system
        // stops the app.
        context.startForegroundService(intent);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutArea(Canvas canvas, RectF visibleRect) {
        canvas.clipOutRect(visibleRect);
    }

    /**
     * Only adds the unbuffered I/O check to the builder; the policy takes effect after build() and
     * StrictMode.setThreadPolicy.
     */
    public static void enableUnbufferedIoCheck(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void releaseAudioFocus(VideoPlayerView vpv) {
        vpv.setAudioFocusRequest(0);
    }
}
