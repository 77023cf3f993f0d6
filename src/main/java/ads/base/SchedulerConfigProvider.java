/*
 * One class whose instances serve several unrelated interfaces, with the int type choosing the
 * behaviour where it matters. It is a bitmap pool that always allocates and recycles on return,
 * and an Action that reports Throwables when type is 4. It is also an encoder step that packs
 * digit pairs and switches encoding modes, a listener that turns on a debug flag or a feature
 * module, and a supplier of a scheduler configuration with one rule per priority. logEvent
 * converts a map into a Bundle for analytics. Listeners in this package also create type 16
 * instances as error values.
 */
package ads.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.unity.AdEventListener;
import app.analytics.AnalyticsHelper;
import app.codec.Encoder;
import app.codec.EncoderContext;
import app.config.DebugHelper;
import app.digest.DigestUpdater;
import app.encoding.CodecUtils;
import app.errors.ReportedException;
import app.feature.FeatureModule;
import app.image.BitmapPool;
import app.listener.EnabledListener;
import app.provider.ConfigSupplier;
import app.rx.Action;
import app.crash.CrashReporter;
import app.scheduler.SchedulerConfig;
import app.scheduler.SchedulerFlag;
import app.scheduler.SchedulerRule;
import app.time.ClockSource;
import priority.Priority;
import app.errors.ExceptionHelper;

public class SchedulerConfigProvider implements BitmapPool, DigestUpdater, Action, Encoder, EnabledListener, ConfigSupplier, AdEventListener {

    /**
     * Created lazily by getInstance with type 0; that method is synchronized on the class, so only
     * one instance is ever stored.
     */
    public static SchedulerConfigProvider instance;

    /**
     * Read only by accept and onEnabledChanged; the other methods behave the same for every type.
     */
    public final int type;

    public SchedulerConfigProvider(int i) {
        this.type = i;
    }

    public static synchronized SchedulerConfigProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerConfigProvider(0);
        }
        return instance;
    }

    /**
     * Returns without logging when context is null or the event name is null or empty, and a null
     * map throws inside the try and is only printed. Branch order matters: a String goes to
     * putString before the CharSequence branch is checked. An Integer, Long or Boolean has no
     * branch of its own and ends up in putSerializable. Null values and types that fit no branch
     * are dropped.
     */
    public static void logEvent(Context context, String str, HashMap<String, Object> map) {
        if (context != null && !TextUtils.isEmpty(str)) {
            try {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Byte) {
                        bundle.putByte(key, (byte) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (char) value);
                    } else if (value instanceof Short) {
                        bundle.putShort(key, (short) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (float) value);
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (value instanceof ArrayList<?>) {
                        // Catches any ArrayList before the Serializable branch and stores it as a
                        // parcelable list, whatever element type it holds.
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else if (value instanceof SparseArray<?>) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                AnalyticsHelper.logEvent(context, str, bundle);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 4:
                // Wraps the error with its own message; a null argument gets a new
                // NullPointerException as cause and a null message.
                Throwable th = (Throwable) obj;
                ExceptionHelper.report(new ReportedException(th != null ? th.getMessage() : null, th == null ? new NullPointerException() : th));
                break;
            default:
                // Other types cast and discard the argument, so a non-Throwable argument throws
                // ClassCastException.
                Throwable ignored = (Throwable) obj;
                break;
        }
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        // Nothing is pooled: every request allocates a new bitmap.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so callers must not use it after putting it back.
        bitmap.recycle();
    }

    @Override
    public void trimMemory(int i) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Bitmap getDirty(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    /**
     * Builds one rule each for DEFAULT, HIGHEST and VERY_LOW. The first two take 30000 and 1000
     * with 86400000 and no flags; the last takes 86400000 twice and requires DEVICE_IDLE.
     */
    @Override
    public Object get() {
        ClockSource clock = new ClockSource(20);
        HashMap<Priority, SchedulerRule> rules = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        Set<SchedulerFlag> emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        rules.put(defaultPriority, new SchedulerRule(30000L, 86400000L, emptySet));
        Priority highestPriority = Priority.HIGHEST;
        Set<SchedulerFlag> emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        rules.put(highestPriority, new SchedulerRule(1000L, 86400000L, emptySet2));
        Priority veryLowPriority = Priority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        SchedulerFlag[] schedulerFlagArr = {SchedulerFlag.DEVICE_IDLE};
        Set<SchedulerFlag> unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(schedulerFlagArr)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        rules.put(veryLowPriority, new SchedulerRule(86400000L, 86400000L, unmodifiableSet));
        // Throws if any Priority constant has no rule, so a new priority needs its own put above.
        if (rules.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(clock, rules);
    }

    @Override
    public void encode(EncoderContext context) {
        // Counts the run of digits that starts at pos; only whether it reaches two matters.
        int pos = context.pos;
        String str = context.msg;
        int length = str.length();
        int digitCount;
        if (pos < length) {
            char charAt = str.charAt(pos);
            digitCount = 0;
            while (CodecUtils.isDigit(charAt) && pos < length) {
                digitCount++;
                pos++;
                if (pos < length) {
                    charAt = str.charAt(pos);
                }
            }
        } else {
            digitCount = 0;
        }
        if (digitCount >= 2) {
            // Two consecutive digits are packed into a single codeword.
            int charAt2 = str.charAt(context.pos);
            int charAt3 = str.charAt(context.pos + 1);
            if (!CodecUtils.isDigit((char) charAt2) || !CodecUtils.isDigit((char) charAt3)) {
                throw new IllegalArgumentException("not digits: " + ((char) charAt2) + ((char) charAt3));
            }
            // For example, "42" gives 4 * 10 + 2 + 130 = 172 as one codeword, and pos moves past
            // both digits.
            context.writeChar((char) (((charAt2 - 48) * 10) + (charAt3 - 48) + 130));
            context.pos += 2;
            return;
        }
        int currentChar = context.currentChar();
        // Chooses the mode for the text from pos onward, starting from mode 0.
        int mode = CodecUtils.lookupMode(str, context.pos, 0);
        switch (mode) {
            case 0:
                if (CodecUtils.isExtended((char) currentChar)) {
                    // Extended characters take two codewords, 0xEB and then the value minus 127,
                    // so char 200 becomes 0xEB, 73.
                    context.writeChar('\u00eb');
                    context.writeChar((char) (currentChar - 127));
                    context.pos++;
                    return;
                }
                // A plain character is written as its value plus one, so 'A' (65) becomes 66.
                context.writeChar((char) (currentChar + 1));
                context.pos++;
                return;
            case 1:
                // Modes 1 to 5 write a latch codeword and set encodingMode without consuming
                // input, so the next call encodes the same character in the new mode.
                context.writeChar('\u00e6');
                context.encodingMode = 1;
                return;
            case 2:
                context.writeChar('\u00ef');
                context.encodingMode = 2;
                return;
            case 3:
                context.writeChar('\u00ee');
                context.encodingMode = 3;
                return;
            case 4:
                context.writeChar('\u00f0');
                context.encodingMode = 4;
                return;
            case 5:
                context.writeChar('\u00e7');
                context.encodingMode = 5;
                return;
            default:
                throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(mode)));
        }
    }

    @Override
    public void onEnabledChanged(boolean z) {
        switch (this.type) {
            case 18:
                if (z) {
                    // Only true sets the flag; false never clears it.
                    DebugHelper.initialized = true;
                }
                return;
            default:
                if (z) {
                    boolean enabled = FeatureModule.enabled;
                    // init runs only while FeatureModule is absent from
                    // CrashReporter.disabledObjects. Its failures go to CrashReporter.handle instead of
                    // propagating. enabled stays true even if init throws.
                    if (!CrashReporter.disabledObjects.contains(FeatureModule.class)) {
                        try {
                            FeatureModule.enabled = true;
                            FeatureModule.init();
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(FeatureModule.class, th);
                        }
                    }
                }
                return;
        }
    }
}
