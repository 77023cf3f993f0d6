/*
 * Static helpers for serializers and integer progressions, an event logger and an abstract
 * handleEvent hook. logEvent relies on isKnownParam, which gathers keys from the pattern matcher's
 * primary and fallback configs, and it may skip the Firebase call depending on a looked-up config
 * value.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;

import remoteconfig.AdPatternMatcher;
import remoteconfig.ConfigData;

import ads.base.SchedulerConfigProvider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.lifecycle.AppConfig;

import cipher.StringCipher;

import services.ServiceLocator;


import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

public abstract class AnalyticsHelper {

    public abstract void handleEvent(String eventName);

    public static final LinkedHashMapSerializer asStream(KSerializer source) {
        StringSerializer defaultContext = StringSerializer.INSTANCE;
        return new LinkedHashMapSerializer(defaultContext, source);
    }

    /**
     * Only non-nullable serializers are wrapped, so a serializer that already accepts null comes
     * back as is rather than being wrapped twice.
     */
    public static final KSerializer asSafe(KSerializer source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        if (!source.getDescriptor().isNullable()) {
            return new NullableSerializer(source);
        }
        return source;
    }

    // Last element of the progression from start towards end with the given step.
    public static final int getProgressionLastElement(int start, int end, int step) {
        // Works with non-negative remainders. For start 0, end 10, step 3 it returns 10 minus (1 -
        // 0), which is 9 (0, 3, 6, 9). With start 1 the gap is 0, so 10 comes back.
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            int mod = end % step;
            int mod2 = (mod >= 0 ? mod : mod + step) - ((start % step >= 0 ? start % step : (start % step) + step) % step);
            return end - (mod2 >= 0 ? mod2 : mod2 + step);
        }
        if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        }
        if (start <= end) {
            return end;
        }
        // Mirrors the positive case using the step's magnitude. For start 10, end 0, step -3 it
        // returns 0 + (1 - 0), which is 1 (10, 7, 4, 1).
        int mod3 = -step;
        int mod4 = ((start % mod3 >= 0 ? start % mod3 : (start % mod3) + mod3) - (end % mod3 >= 0 ? end % mod3 : (end % mod3) + mod3)) % mod3;
        return end + (mod4 >= 0 ? mod4 : mod4 + mod3);
    }

    /**
     * The answer depends only on whether the key is in either config's key set, and keys present
     * in both count once. For each key with a non-null primary value, recordMatch runs as a side
     * effect, so every call repeats those records.
     */
    public static boolean isKnownParam(String key) {
        AdPatternMatcher instance = ServiceLocator.getInstance().patternMatcher;
        HashSet set = new HashSet();
        ConfigData primaryConfig = instance.primaryConfig;
        set.addAll(AdPatternMatcher.getKeys(primaryConfig));
        ConfigData secondaryConfig = instance.fallbackConfig;
        set.addAll(AdPatternMatcher.getKeys(secondaryConfig));
        HashMap hashMap = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String k = (String) it.next();
            SchedulerConfigProvider value = null;
            if (AdPatternMatcher.readValue(primaryConfig, k) != null) {
                instance.recordMatch(k, AdPatternMatcher.sourceOf(primaryConfig));
                value = new SchedulerConfigProvider(7);
            } else if (AdPatternMatcher.readValue(secondaryConfig, k) != null) {
                value = new SchedulerConfigProvider(7);
            }
            if (value == null) {
                value = new SchedulerConfigProvider(7);
            }
            hashMap.put(k, value);
        }
        return hashMap.containsKey(key);
    }

    public static void logEvent(Context context, String eventName, Bundle params) {
        // When that key is known, logging is skipped only if the lookup returns a non-empty value
        // equal to a second decoded string. An empty or null result falls through to logging.
        if (isKnownParam(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            String key = StringCipher.decode(new byte[]{}, new byte[]{});
            String configValue = AppConfig.firstKey;
            String instance = ServiceLocator.getInstance().lookup(key);
            if (!TextUtils.isEmpty(instance) && instance.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                return;
            }
        }
        FirebaseAnalytics.getInstance(context).a.zzy(eventName, params);
    }
}
