/*
 * Reports whether external storage has at least a minimum number of megabytes free. The minimum
 * comes from Firebase Remote Config when a parameter check passes, and is 50 otherwise. Any
 * exception counts as enough space.
 */
package app.device.util;

import android.os.Environment;
import android.os.StatFs;

import java.nio.charset.StandardCharsets;

import app.analytics.AnalyticsHelper;
import cipher.StringCipher;
import app.lifecycle.AppConfig;

public abstract class StorageChecker {

    static {
        // XOR-decodes an obfuscated string in place; the result is not kept
        byte[] data = {};
        byte[] mask = {};
        int length = data.length;
        int maskLength = mask.length;
        int i = 0;
        int j = 0;
        while (i < length) {
            if (j >= maskLength) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        new String(data, StandardCharsets.UTF_8);
    }

    public static boolean hasEnoughStorage() {
        try {
            long minSdMb;
            // The remote value is read only when AnalyticsHelper recognises the decoded parameter
            // name; otherwise the default is used.
            if (AnalyticsHelper.isKnownParam(StringCipher.decode(new byte[0], new byte[0]))) {
                String key = StringCipher.decode(new byte[0], new byte[0]);
                String configValue = AppConfig.firstKey;
                minSdMb = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
            } else {
                minSdMb = 50;
            }

            StatFs sdCard = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            // minSdMb is a long, so the byte product cannot overflow int. Example: 50 MB is
            // 52,428,800 bytes, which with 4096-byte blocks needs at least 12,800 available
            // blocks.
            return sdCard.getBlockSizeLong() * sdCard.getAvailableBlocksLong() >= minSdMb * 1024 * 1024;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Returning true means a failed check never blocks the caller.
            return true;
        }
    }
}
