/*
 * Picks an ad-targeting value by comparing a recent average of stored, timestamped float samples
 * with numeric ranges read from remote config. getAverageRecentValue reads the samples from
 * preferences through parseTimedValues. resolveTargetValue and findMatchingIndex then run that
 * average through parseEntries and isInRange to find the first matching range. buildAdRequest uses
 * three config flags to decide whether that range goes onto an AdManagerAdRequest.Builder as
 * custom targeting. Preferences are the shared state: loadDefaults, saveSetting and
 * saveAllSettings copy remote values into them, resolveTargetValue caches its last match there,
 * and reportError logs malformed config once AdsController has started.
 */
package app.app.ads6;

import services.ServiceLocator;

import app.ads.startup.AdsController;

import app.prefs.PrefsUtil;

import ads.base.SchedulerConfigProvider;

import ads.config.AdStrings;
import admodel.AdItem;

import app.billing.AdPlacement;

import android.content.Context;
import android.text.TextUtils;

import app.lifecycle.AppConfig;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.analytics.AnalyticsHelper;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Every member is static and there are no constructors or instance state, so callers use the class
 * methods directly.
 */
public abstract class AdRequestHelper {
    /**
     * Zero baseline that containsMatchingParts starts counting from and that the count must
     * exceed.
     */
    public static final int INITIAL_COUNT;

    static {
        INITIAL_COUNT = 0;
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Reads the sample string stored under a decoded prefix plus contextKey and keeps samples
     * younger than 30 minutes. It then averages the five largest of those. Example: recent values
     * 1, 2, 3, 4, 5 and 6 keep 6, 5, 4, 3 and 2, giving 20 / 5 = 4.0.
     */
    public static float getAverageRecentValue(Context ctx, String contextKey) {
        // decodes the prefix of the preference key
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        int i = 0;
        int k = 0;
        // XORs each prefix byte with the key byte at the same position, with k wrapping back to
        // zero after eight bytes.
        while (i < prefixBytes.length) {
            if (k >= 8) {
                k = 0;
            }
            prefixBytes[i] ^= prefixKey[k];
            i++;
            k++;
        }
        // Appending contextKey gives each key its own sample history in preferences.
        String storageKey = new String(prefixBytes, StandardCharsets.UTF_8) + contextKey;
        String analyticsRawData = PrefsUtil.getString(ctx, storageKey);
        // extracts timestamped float values from stored data
        HashMap<Long, Float> analyticsHistory = parseTimedValues(analyticsRawData);
        List<Float> recentAnalytics = new ArrayList<>();
        // only values from the last 30 minutes count
        long contextWindow = 30 * 60 * 1000;
        for (Map.Entry<Long, Float> analyticsEntry : analyticsHistory.entrySet()) {
            // A timestamp later than now gives a negative distance, so it is still counted as
            // recent.
            long temporalDistance = System.currentTimeMillis() - analyticsEntry.getKey();
            if (temporalDistance < contextWindow) {
                recentAnalytics.add(analyticsEntry.getValue());
            }
        }
        // returns zero when no recent values exist
        if (recentAnalytics.isEmpty()) {
            return 0.0f;
        }
        // sorts values in descending order
        Collections.sort(recentAnalytics, Collections.reverseOrder());
        // keeps the five largest values
        if (recentAnalytics.size() > 5) {
            // Copies the sublist so the kept list no longer depends on the larger one.
            recentAnalytics = new ArrayList<>(recentAnalytics.subList(0, 5));
        }
        float totalMagnitude = 0.0f;
        for (float analyticsMagnitude : recentAnalytics) {
            totalMagnitude += analyticsMagnitude;
        }
        // computes the average of the kept values
        return totalMagnitude / recentAnalytics.size();
    }

    /**
     * Returns the position in the parsed config of the first range holding the recent average. It
     * returns -1 when the average is zero or negative, when the key is not a known parameter, when
     * its value is empty, or when no range matches. Malformed entries are reported under the
     * placement's unit id for index 1.
     */
    public static int findMatchingIndex(Context ctx, AdPlacement placement, String computedKey) {
        float currentValue = getAverageRecentValue(ctx, computedKey);
        if (currentValue <= 0) return -1;

        // Unknown keys get an empty config, which ends the search on the next line.
        String rawCfg = AnalyticsHelper.isKnownParam(computedKey) ? lookupValue(computedKey) : "";
        if (TextUtils.isEmpty(rawCfg)) return -1;

        ArrayList<AdItem> entries = parseEntries(ctx, placement.getUnitId(1), rawCfg, computedKey);
        for (int i = 0; i < entries.size(); i++) {
            if (isInRange(currentValue, entries.get(i))) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns an unbuilt builder so callers can add more to it. Custom targeting is added only
     * when the targeting flag is set and either the split flag is unset or no matching parts are
     * found, and then only if resolveTargetValue gives a non-empty value. For example, idCfg true,
     * secureId false and unifiedEnabled true still adds targeting.
     */
    public static AdManagerAdRequest.Builder buildAdRequest(Context context, String slotId, String targetingKey, String splitKey) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // Each flag comes from remote config. The first two are true when their key's value is
        // known, non-empty and differs from a decoded token. The third is true when splitKey's
        // value splits into several parts and at least one of them matches isValidPattern.
        boolean idCfg = isNotDefaultTokenAlt(targetingKey);
        boolean secureId = isNotDefaultToken(splitKey);
        boolean unifiedEnabled = containsMatchingParts(splitKey);

        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});

        // All three flags set means a plain builder with no targeting.
        if (idCfg && secureId && unifiedEnabled) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            return builder;
        }

        if (idCfg && secureId && !unifiedEnabled) {
            String userSegment = resolveTargetValue(context, slotId, targetingKey);

            // An empty resolved value adds nothing, so the request goes out without this targeting
            // key.
            if (!TextUtils.isEmpty(userSegment)) {
                builder.addCustomTargeting(StringCipher.decode(new byte[]{},
                        new byte[]{}), userSegment);
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                StringCipher.decode(new byte[]{},
                        new byte[]{});
            }
            return builder;
        }

        // unifiedEnabled is not checked in this branch, so either value of it leads to targeting.
        if (idCfg && !secureId) {
            String userSegment = resolveTargetValue(context, slotId, targetingKey);

            if (!TextUtils.isEmpty(userSegment)) {
                builder.addCustomTargeting(StringCipher.decode(new byte[]{}, new byte[]{}),
                        userSegment);
                StringCipher.decode(new byte[]{},
                        new byte[]{});
            } else {
                StringCipher.decode(new byte[]{},
                        new byte[]{});
            }
            return builder;
        }

        // Like the fallthrough below, this branch returns a builder with no targeting. Every case
        // with idCfg false ends without targeting.
        if (!idCfg && secureId && !unifiedEnabled) {
            StringCipher.decode(new byte[]{},
                    new byte[]{});
            return builder;
        }

        StringCipher.decode(new byte[]{},
                new byte[]{});
        return builder;
    }


    /**
     * Returns a "lower, separator, upper" string for the first configured range holding the recent
     * average, and stores it under metaKey. When the average is exactly zero, as with no sample in
     * the last 30 minutes, it returns whatever was stored earlier under metaKey instead.
     */
    public static String resolveTargetValue(Context ctx, String slotId, String configKey) {
        String metaKey = StringCipher.decode(new byte[]{},
                new byte[]{}) + configKey;
        String matchedSegment = PrefsUtil.getString(ctx, metaKey);
        float currentValue = getAverageRecentValue(ctx, configKey);

        // Exact comparison works because getAverageRecentValue returns the literal 0.0f when no
        // recent samples exist. A negative average still goes on to range matching.
        if (currentValue == 0) {
            return matchedSegment;
        }

        String rawCfg;

        // In any AppConfig state other than 1, the ranges are read from a copy in preferences. In
        // state 1 they are looked up live, but only for known parameters.
        if (AppConfig.state != 1) {
            rawCfg = PrefsUtil.getString(ctx,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + configKey);
        } else if (AnalyticsHelper.isKnownParam(configKey)) {
            rawCfg = lookupValue(configKey);
        } else {
            return "";
        }

        // No config gives an empty result and leaves the stored metaKey value unchanged.
        if (rawCfg == null || TextUtils.isEmpty(rawCfg.trim())) {
            return "";
        }

        for (AdItem item : parseEntries(ctx, slotId, rawCfg, configKey)) {
            boolean conditionMet;
            // isInRange handles number-format problems itself. Any other exception counts as no
            // match for this entry, is reported, and the loop moves on.
            try {
                conditionMet = isInRange(currentValue, item);
            } catch (Exception ex) {
                conditionMet = false;
                reportError(ctx, slotId, configKey);
            }

            // The first match wins, so where ranges overlap, their order in the config decides the
            // result.
            if (conditionMet) {
                // decodes the separator between both bounds
                byte[] delimiter = {-54};
                byte first = delimiter[0];
                delimiter[0] = (byte) ((new byte[]{})[0] ^ first);
                // The bounds keep the text from the config, which parseEntries has already
                // trimmed.
                String resolved = item.propA + new String(delimiter, StandardCharsets.UTF_8) + item.propB;
                // Storing the match lets later calls with a zero average return it without
                // reparsing.
                PrefsUtil.putString(ctx, metaKey, resolved);
                return resolved;
            }
        }

        return "";
    }

    /**
     * Every remote value this class reads goes through this single call to the ServiceLocator
     * singleton.
     */
    public static String lookupValue(String key) {
        return ServiceLocator.getInstance().lookup(key);
    }


    /**
     * Splits the config into tokens, then splits each token into a lower and an upper bound, one
     * AdItem per valid pair. It returns an empty list for empty input or for input equal, after
     * trimming and lower-casing, to a decoded sentinel. String.split treats both decoded
     * separators as regular expressions.
     */
    public static ArrayList<AdItem> parseEntries(Context ctx, String slotId, String configRaw, String configKey) {
        if (TextUtils.isEmpty(configRaw) || configRaw.trim().toLowerCase(Locale.getDefault())
                .equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            return new ArrayList<>();
        }

        String[] tokens = configRaw.split(StringCipher.decode(new byte[]{}, new byte[]{}));
        ArrayList<AdItem> resultItems = new ArrayList<>();

        try {
            for (String token : tokens) {
                String current = token.trim();
                // Blank tokens, such as those left by a trailing separator, are skipped without a
                // report.
                if (TextUtils.isEmpty(current)) {
                    byte[] data = {};
                    byte[] key = {};
                    int k = 0;
                    int i = 0;
                    while (i < data.length) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                        i++;
                        k++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    continue;
                }

                String[] pair = current.split(StringCipher.decode(new byte[]{}, new byte[]{}));

                // A token needs exactly two pieces. Because split drops trailing empty strings, a
                // token ending with the pair separator gives one piece and is reported.
                if (pair.length == 2) {
                    String key = pair[0].trim();
                    String value = pair[1].trim();

                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        StringCipher.decode(new byte[]{},
                                new byte[]{});
                        reportError(ctx, slotId, configKey);
                        continue;
                    }

                    AdItem item = new AdItem();
                    item.propA = key;
                    item.propB = value;
                    resultItems.add(item);
                } else {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    reportError(ctx, slotId, configKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(ctx, slotId, configKey);
        }

        return resultItems;
    }


    /**
     * Copies eleven remote values, FIRST to ELEVENTH, into preferences in a fixed order. Unlike
     * saveAllSettings, it does not check isKnownParam first.
     */
    public static void loadDefaults(MyApplication appContext) {
        StringCipher.decode(new byte[]{}, new byte[]{});

        saveSetting(AdStrings.FIRST, appContext);
        saveSetting(AdStrings.SECOND, appContext);
        saveSetting(AdStrings.THIRD, appContext);
        saveSetting(AdStrings.FOURTH, appContext);
        saveSetting(AdStrings.FIFTH, appContext);
        saveSetting(AdStrings.SIXTH, appContext);
        saveSetting(AdStrings.SEVENTH, appContext);
        saveSetting(AdStrings.EIGHTH, appContext);
        saveSetting(AdStrings.NINTH, appContext);
        saveSetting(AdStrings.TENTH, appContext);
        saveSetting(AdStrings.ELEVENTH, appContext);

        StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Checks if the given value falls within the specified range.
     */

    public static boolean isInRange(float ValueA, AdItem range) {
        // The range is half-open. Example: with bounds 1.5 and 3.0, a value of 1.5 matches and 3.0
        // does not. Missing bounds give false.
        if (TextUtils.isEmpty(range.propA) || TextUtils.isEmpty(range.propB)) {
            return false;
        }

        try {
            // Each bound has one decoded substring replaced by another before Float.parseFloat.
            // Text that still fails to parse lands in the catch and gives false.
            float minRange = Float.parseFloat(range.propA.trim()
                    .replace(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{})));

            String maxRaw = range.propB;
            // an open upper bound only needs the lower one
            if (maxRaw.toLowerCase(Locale.getDefault())
                    .equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                return minRange <= ValueA;
            }

            float maxRange = Float.parseFloat(maxRaw.trim()
                    .replace(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{})));
            // Because the upper bound is exclusive, adjacent ranges such as 1 to 2 and 2 to 3
            // never both match 2.0. A NaN value fails both comparisons and never matches.
            return minRange <= ValueA && ValueA < maxRange;

        } catch (NumberFormatException exception) {
            return false;
        }
    }


    /**
     * Returns the trimmed remote value only when the key is known and the whole value matches
     * isValidPattern. Otherwise, and on any exception, it returns an empty string.
     */
    public static String getValidValue(String configKey) {
        try {
            if (!AnalyticsHelper.isKnownParam(configKey)) {
                return "";
            }

            String fetchedValue = lookupValue(configKey);
            String sanitizedValue = fetchedValue.trim();

            if (AdRequestHelper.isValidPattern(sanitizedValue)) {
                return sanitizedValue;
            }

        } catch (Exception exception) {
            byte[] data = {};
            byte[] key = {};
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < dataLength) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
            exception.getMessage();
        }
        return "";
    }

    /**
     * Does nothing until AdsController's started flag is set, or when the context, tag or key is
     * missing. Otherwise it logs an event whose payload holds the shortened tag and a decoded
     * prefix joined with the key.
     */
    public static void reportError(Context ctx, String tag, String key) {
        if (!AdsController.INSTANCE.started.get()) return;

        if (ctx == null || tag == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(key)) return;

        // only the last five characters of the tag are reported
        String trimmedTag = tag.length() > 5 ? tag.substring(tag.length() - 5) : tag;
        HashMap<String, Object> payload = new HashMap<>();
        payload.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                trimmedTag);
        payload.put(StringCipher.decode(new byte[]{},
                new byte[]{}),
                StringCipher.decode(new byte[]{},
                new byte[]{}) + key);
        SchedulerConfigProvider.getInstance().logEvent(ctx, StringCipher.decode(new byte[]{},
                new byte[]{}), payload);
    }


    /**
     * Stores the trimmed remote value under a decoded prefix plus key, which overwrites any
     * earlier value for that key.
     */
    public static void saveSetting(String key, MyApplication appContext) {
        String decodedValue = lookupValue(key).trim();
        byte[] prefixBytes = {};
        byte[] prefixKey = {};
        int i = 0;
        int k = 0;
        while (i < prefixBytes.length) {
            if (k >= 8) {
                k = 0;
            }
            prefixBytes[i] ^= prefixKey[k];
            i++;
            k++;
        }
        PrefsUtil.putString(appContext, new String(prefixBytes, StandardCharsets.UTF_8) + key, decodedValue);
    }

    /**
     * For each of eleven keys, TWELFTH to TWENTY_SECOND, stores the untrimmed remote value under a
     * decoded prefix plus the key, but only for known parameters. Keys that are not known keep
     * whatever preferences already held for them.
     */
    public static void saveAllSettings(MyApplication appContext) {
        StringCipher.decode(new byte[]{}, new byte[]{});

        String keyA = AdStrings.TWELFTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.THIRTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.FOURTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.FIFTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.SIXTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.SEVENTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.EIGHTEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.NINETEENTH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.TWENTIETH;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{},
                    new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.TWENTY_FIRST;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        keyA = AdStrings.TWENTY_SECOND;
        if (AnalyticsHelper.isKnownParam(keyA)) {
            StringCipher.decode(new byte[]{}, new byte[]{});

            String value = lookupValue(keyA);
            PrefsUtil.putString(appContext, StringCipher.decode(new byte[]{},
                    new byte[]{}) + keyA, value);
        }

        StringCipher.decode(new byte[]{}, new byte[]{});
    }


    /**
     * True only when the key is known, its value is non-empty, and the trimmed, lower-cased value
     * differs from the decoded token. Any exception gives false, so lookup failures clear the
     * flag.
     */
    public static boolean isNotDefaultToken(String key) {
        try {
            if (!AnalyticsHelper.isKnownParam(key)) {
                return false;
            }

            String rawValue = lookupValue(key);
            if (TextUtils.isEmpty(rawValue)) {
                return false;
            }

            String trimmedValue = rawValue.trim();

            byte[] data = {};
            byte[] cipherKey = {};
            int dataLength = data.length;
            int keyLength = cipherKey.length;
            int i = 0;
            int k = 0;
            while (i < dataLength) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= cipherKey[k];
                i++;
                k++;
            }
            String expected = new String(data, StandardCharsets.UTF_8);
            // Lower-casing uses the default locale, so a value that differs from the token only in
            // case still counts as the token.
            if (!trimmedValue.toLowerCase(Locale.getDefault()).equals(expected)) {
                return true;
            }

            return false;

        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Needs the trimmed value to split, on a one-byte decoded separator used as a regular
     * expression, into at least two parts, with at least one part fully matching isValidPattern. A
     * single matching part with no separator gives false.
     */
    public static boolean containsMatchingParts(String key) {
        boolean result = false;

        try {
            if (!AnalyticsHelper.isKnownParam(key)) {
                return false;
            }

            String configValue = lookupValue(key);
            if (TextUtils.isEmpty(configValue)) {
                return false;
            }

            String trimmed = configValue.trim();
            byte[] separator = {-62};
            byte[] cipherKey = {};
            int dataLength = separator.length;
            int keyLength = cipherKey.length;
            int i = 0;
            int k = 0;
            while (i < dataLength) {
                if (k >= keyLength) {
                    k = 0;
                }
                separator[i] ^= cipherKey[k];
                i++;
                k++;
            }
            String[] parts = trimmed.split(new String(separator, StandardCharsets.UTF_8));

            if (parts.length <= 1) {
                return false;
            }

            int validCount = INITIAL_COUNT;
            for (String part : parts) {
                if (!TextUtils.isEmpty(part.trim()) && isValidPattern(part.trim())) {
                    validCount++;
                }
            }

            // Any one valid part is enough. Exceptions leave result at its initial false.
            result = validCount > INITIAL_COUNT;

        } catch (Exception ex) {
        }

        return result;
    }



    /**
     * Follows the same rule as isNotDefaultToken but compares with its own decoded token.
     * buildAdRequest applies it to targetingKey.
     */
    public static boolean isNotDefaultTokenAlt(String key) {
        try {
            if (!AnalyticsHelper.isKnownParam(key)) {
                return false;
            }

            String rawValue = lookupValue(key);
            if (TextUtils.isEmpty(rawValue)) {
                return false;
            }

            String trimmed = rawValue.trim();

            String compare = trimmed.toLowerCase(Locale.getDefault());
            byte[] data = {};
            byte[] cipherKey = {};
            int dataLength = data.length;
            int keyLength = cipherKey.length;
            int i = 0;
            int k = 0;
            while (i < dataLength) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= cipherKey[k];
                i++;
                k++;
            }
            if (compare.equals(new String(data, StandardCharsets.UTF_8))) {
                return false;
            }

            return true;

        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Null or empty input gives false. The decoded expression is compiled on each call, and
     * matches() requires the whole value to fit it, not just a part.
     */
    public static boolean isValidPattern(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return false;
        }

        byte[] data = {};
        byte[] cipherKey = {};
        int dataLength = data.length;
        int keyLength = cipherKey.length;
        int i = 0;
        int k = 0;
        while (i < dataLength) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= cipherKey[k];
            i++;
            k++;
        }
        final String TEMP = new String(data, StandardCharsets.UTF_8);
        Pattern pattern = Pattern.compile(TEMP);
        boolean notES = pattern.matcher(value).matches();
        return notES;

    }

    /**
     * Splits on single spaces, then splits each segment on a decoded separator into a millisecond
     * timestamp and a float. Segments that are malformed, blank or fail to parse are skipped while
     * the rest are kept. A repeated timestamp keeps the later segment's value, because the map
     * overwrites it.
     */
    public static HashMap<Long, Float> parseTimedValues(String raw) {
        HashMap<Long, Float> values = new HashMap<>();
        if (TextUtils.isEmpty(raw)) return values;

        for (String segment : raw.split(" ")) {
            if (TextUtils.isEmpty(segment.trim())) continue;

            String[] keyVal = segment.split(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (keyVal.length != 2) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                continue;
            }

            if (TextUtils.isEmpty(keyVal[0].trim()) || TextUtils.isEmpty(keyVal[1].trim())) {
                StringCipher.decode(new byte[]{},
                        new byte[]{});
                continue;
            }

            try {
                // Long.parseLong rejects surrounding whitespace, so a timestamp piece with stray
                // spaces fails and the segment is dropped.
                long timestamp = Long.parseLong(keyVal[0]);
                float value = Float.parseFloat(keyVal[1]);
                values.put(timestamp, value);
            } catch (Exception exception) {
                byte[] data = {};
                byte[] cipherKey = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= cipherKey[k];
                    i++;
                    k++;
                }
                new String(data, StandardCharsets.UTF_8);
            }
        }
        return values;
    }

}
