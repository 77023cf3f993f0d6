/*
 * Tracks a three-way state for a remote config fetch and decides how registered callbacks are told
 * about it. registerCallback, synchronized on the class, queues the callback in pendingCallbacks
 * while state is 0, calls onStarted at 1 and calls onReady for any other value. fetchRemoteConfig
 * sets state back to 0 and then starts Firebase Remote Config's fetchAndActivate, with an
 * AdCacheConfig listener receiving the completed task. The string keys are all computed once in
 * the static initializer through StringCipher.decode.
 */
package app.lifecycle;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import adcache.AdCacheConfig;

import cipher.StringCipher;

public abstract class AppConfig {
    public static final String firstKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /** The log tag of the remote-config callbacks (a hidden string). */
    public static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String secondKey;
    public static final String thirdKey;
    public static final String fourthKey;
    public static final String fifthKey;
    /**
     * Callbacks waiting while state is 0; added to under the class lock in registerCallback.
     */
    public static final ArrayList pendingCallbacks;
    /**
     * 0 means queue, 1 means started, and any other value means ready; it starts at 0 in the
     * static initializer.
     */
    public static int state;

    static {
        StringCipher.decode(new byte[]{},
                new byte[]{});
        secondKey = StringCipher.decode(new byte[]{}, new byte[]{});
        thirdKey = StringCipher.decode(new byte[]{},
                new byte[]{});
        fourthKey = StringCipher.decode(new byte[]{}, new byte[]{});
        fifthKey = StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        pendingCallbacks = new ArrayList<>();
        state = 0;
    }

    public static synchronized void registerCallback(Callback callback) {
        // Read once, so the branch taken matches a single value of state even if it changes later.
        int current = state;
        if (current == 0) {
            pendingCallbacks.add(callback);
        } else if (current == 1) {
            callback.onStarted();
        } else {
            callback.onReady();
        }
    }

    public static void fetchRemoteConfig() {
        // decode an obfuscated string
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Reset before the fetch starts, so callbacks registered while it is running are queued
        // instead of called at once.
        state = 0;
        // Fetch and activate through Firebase Remote Config's public API (the inlined SDK internals
        // pointed at it); AdCacheConfig(20) takes the result.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new AdCacheConfig(20));
    }
}
