package app.lifecycle;

import J4.f_2;
import J4.i_2;

import com.google.android.gms.tasks.Tasks;

import h4.g_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import adcache.AdCacheConfig;

import cipher.StringCipher;

public abstract class AppConfig {
    public static final String firstKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String secondKey;
    public static final String thirdKey;
    public static final String fourthKey;
    public static final String fifthKey;
    public static final ArrayList pendingCallbacks;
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
        while (index < 20) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        state = 0;
        if (!MyApplication.appContext.isInitialized()) {
            g_2.f(MyApplication.appContext);
        }
        I4.g_2 settingsBuilder = new I4.g_2();
        long defaultInterval = i_2.j;
        settingsBuilder.a = 0L;
        I4.g_2 settings = new I4.g_2();
        settings.a = settingsBuilder.a;
        I4.b_2 remoteConfig = I4.b_2.a();
        remoteConfig.getClass();
        F4.i_2 settingsCall = new F4.i_2(1, remoteConfig, settings);
        Tasks.call(remoteConfig.b, settingsCall);
        I4.b_2 fetchConfig = I4.b_2.a();
        i_2 fetchHandler = fetchConfig.e;
        long minimumInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        HashMap headers = fetchHandler.i;
        HashMap map = new HashMap<>(headers);
        map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        fetchHandler.f.b()
                .continueWithTask(fetchHandler.c, new f_2(fetchHandler, minimumInterval, map))
                .onSuccessTask(p4.i_2.INSTANCE, new A4.g_2(7))
                .onSuccessTask(fetchConfig.b, new I4.a_2(fetchConfig))
                .addOnCompleteListener(new AdCacheConfig(20));
    }
}
