/*
 * Runs one of three jobs chosen by kind, using only the values fixed in the constructor. Kinds 0
 * and 1 act only when the owner reports status 1 for the key; they then compare the elapsed time
 * on the timer in extra with a delay and either show the ad at once or schedule it. Kind 0 takes
 * that delay from DrawerAdManager's refresh interval, and kind 1 takes it from the retry delay in
 * DrawerOverlayGuard's config. Every other kind builds a feature vector and a text input for a
 * Classifier, runs Inference.classify, stores the first label under the extra string and records
 * any label other than "other".
 */
package ads.base;

import ads.banner.BannerAd;
import ads.config.AdRetryPolicy;
import ads.config.ElapsedTimer;
import ads.bridge.BannerAdHolder;
import ads.model.AdHolder;

import app.ads4.DrawerOverlayGuard;
import app.config.SdkSettings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import app.util.ActivityChecker;
import app.events.Classifier;
import app.events.ResultStore;

import app.nn.Inference;

import app.util.LocaleHelper;
import app.util.SdkInitializer;

import app.crash.CrashReporter;

// 异步任务
public final class ActionTask implements Runnable {

    /**
     * Picks the branch in run: 0 for a DrawerAdManager target, 1 for a DrawerOverlayGuard target,
     * and any other value for classification.
     */
    public final int kind;
    /**
     * The owner object: DrawerAdManager, DrawerOverlayGuard or Classifier, depending on kind.
     */
    public final Object target;
    /**
     * An AdHolder for kinds 0 and 1, or the JSONObject that features are extracted from otherwise.
     */
    public final Object data;
    /**
     * Used as the status lookup key in kinds 0 and 1, and as the record key in classification.
     */
    public final String key;
    /**
     * The timer holder (BannerAdHolder or BannerAd) in kinds 0 and 1, or the String key that
     * ResultStore saves the label under otherwise.
     */
    public final Object extra;

    /**
     * The key comes second among the parameters but is stored fourth among the fields, so callers
     * must follow this parameter order.
     */
    public ActionTask(int kind, String key, Object target, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object extra = this.extra;
        String key = this.key;
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            case 0: {
                DrawerAdManager manager = (DrawerAdManager) target;
                // getClass() dereferences the target, so a null target throws NullPointerException
                // before the holder is checked.
                manager.getClass();
                AdHolder holder = (AdHolder) data;
                if (holder != null) {
                    // A null extra silently ends the branch, and an extra of any other type throws
                    // ClassCastException.
                    ElapsedTimer timer = (BannerAdHolder) extra;
                    if (timer != null) {
                        // Only status 1 for this key goes on to the timing check; for any other
                        // status the branch only runs the block below.
                        if (manager.getStatusCode(key) != 1) {
                            // 解密内置字符串(结果未使用)
                            byte[] encoded = {};
                            byte[] mask = {};
                            int i = 0;
                            int j = 0;
                            while (i < encoded.length) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                encoded[i] ^= mask[j];
                                i++;
                                j++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(encoded, charset);
                        } else {
                            // Example: with an interval of 30000 ms, an elapsed time of 31000
                            // shows the ad now, while 12000 schedules it instead.
                            long delay = manager.fetchRefreshInterval();
                            // 检查是否应该立即展示广告
                            if (timer.getElapsedTime() >= delay) {
                                manager.resetAndShow(holder, key, timer);
                            } else {
                                // 解密内置字符串(结果未使用)
                                byte[] encoded = {};
                                byte[] mask = {};
                                int i = 0;
                                int j = 0;
                                while (i < encoded.length) {
                                    if (j >= 8) {
                                        j = 0;
                                    }
                                    encoded[i] ^= mask[j];
                                    i++;
                                    j++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                new String(encoded, charset);
                                // 时间未到：安排延迟展示
                                manager.scheduleAdLoad(holder, key, timer);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                DrawerOverlayGuard guard = (DrawerOverlayGuard) target;
                guard.getClass();
                AdHolder holder = (AdHolder) data;
                // Here extra must be a BannerAd, unlike kind 0, which expects a BannerAdHolder.
                ElapsedTimer timer = (BannerAd) extra;
                if (timer != null) {
                    if (guard.getState(key) != 1) {
                        // 解密内置字符串(结果未使用)
                        byte[] encoded = {};
                        byte[] mask = {};
                        int i = 0;
                        int j = 0;
                        while (i < encoded.length) {
                            if (j >= 8) {
                                j = 0;
                            }
                            encoded[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(encoded, charset);
                    } else {
                        // The threshold is retryDelayMillis from a config built on each run, so
                        // config changes take effect on the next task.
                        AdRetryPolicy config = (AdRetryPolicy) guard.createConfig();
                        long delay = config.retryDelayMillis;
                        // Example: a retry delay of 5000 ms with 7000 ms elapsed calls showNow;
                        // with 2000 ms elapsed it calls scheduleShow.
                        if (timer.getElapsedTime() >= delay) {
                            guard.showNow(holder, key, timer);
                        } else {
                            // 解密内置字符串(结果未使用)
                            byte[] encoded = {};
                            byte[] mask = {};
                            int i = 0;
                            int j = 0;
                            while (i < encoded.length) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                encoded[i] ^= mask[j];
                                i++;
                                j++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(encoded, charset);
                            // 延迟展示广告
                            guard.scheduleShow(holder, key, timer);
                        }
                    }
                }
                return;
            }
            default:
                // Membership is tested on this task instance, so a task that CrashReporter has
                // disabled does nothing.
                if (CrashReporter.disabledObjects.contains(this)) {
                    return;
                }
                // Any Exception inside this block is dropped silently; only other Throwables, such
                // as Errors, reach CrashReporter, keyed by this task.
                try {
                    HashSet dedupSet = SdkSettings.loggingBehaviors;
                    // Initialization must happen before applicationContext is read on the next
                    // line.
                    SdkInitializer.ensureInitialized();
                    android.content.Context locale = SdkSettings.applicationContext;
                    String format = LocaleHelper.format(locale);
                    // The lower-cased string feeds both feature extraction and buildInput, so the
                    // two inputs stay consistent.
                    String settingsName = format.toLowerCase();
                    // 特征数组
                    float[] features =
                            ActivityChecker.extractFeatures(settingsName, (JSONObject) data);
                    String key1 = key;
                    Classifier classifier = (Classifier) target;
                    Set<?> reportedErrors = CrashReporter.disabledObjects;
                    String modelNameAttr = null;
                    // modelName is read only while Classifier is not disabled; if the read throws,
                    // the failure is reported and null is passed to buildInput.
                    if (!reportedErrors.contains(Classifier.class)) {
                        try {
                            modelNameAttr = classifier.modelName;
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(Classifier.class, th);
                        }
                    }
                    String inputString =
                            ActivityChecker.buildInput(key1, modelNameAttr, settingsName);
                    // The input string is built even when extraction yields null, but
                    // classification runs only with features present.
                    if (features == null) {
                        return;
                    }
                    // 分类(传入特征数组和文本输入)
                    String[] results =
                            Inference.classify(2, new float[][]{features}, new String[]{inputString});
                    if (results == null) {
                        return;
                    }
                    String code = results[0];
                    // The label is saved before the "other" filter, so ResultStore receives every
                    // label, including "other".
                    ResultStore.save((String) extra, code);
                    if (code.equals("other")) {
                        return;
                    }
                    // Recording is skipped when Classifier has been disabled, including when that
                    // happened during the modelName read above.
                    if (CrashReporter.disabledObjects.contains(Classifier.class)) {
                        return;
                    }
                    // 记录结果和特征
                    try {
                        // Errors from record are reported against Classifier.class, not against
                        // this task.
                        Classifier.record(code, key, features);
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(Classifier.class, th);
                    }
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    // 异常上报
                    CrashReporter.handleThrowable(this, th);
                }
        }
    }
}
