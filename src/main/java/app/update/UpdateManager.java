/*
 * Shows and runs the app's in-app update prompt from a single shared instance. attach installs the
 * event handler whose AdHolder supplies the delegate callbacks and registers a lifecycle handler
 * that checks the prompt on each resumed activity. shouldUpdate compares the installed versionCode
 * with rules in updateInfo, showUpdateDialog builds the AlertDialog from UpdateTextHelper texts,
 * and its button listeners lead to handleUpdateAction, which opens a store link, launches a
 * package or views a URL. The dismissing flag is shared with UpdateTask and is reset on every
 * dismissal or aborted show.
 */
package app.update;

import app.dialog.DismissAction;

import app.ads.display.ActivityLifecycleHandler;
import app.ads.display.DismissListener;
import app.ads.display.ShowActionListener;
import app.billing.AdEventHandler;
import app.lifecycle.UpdateCallbacks;
import app.nn.TensorOps;
import ads.base.SchedulerConfigProvider;
import cipher.StringCipher;
import data.AdHolder;
import app.packages.PackageUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UpdateManager {

    public static final UpdateManager instance = new UpdateManager();

    /**
     * Null until attach runs; getDelegate and handleUpdateAction both treat null as nothing
     * attached.
     */
    public AdEventHandler eventHandler;

    /**
     * Read by UpdateTask to skip its callback while true; every exit path of dismissDialog and an
     * aborted showUpdateDialog set it back to false.
     */
    public final AtomicBoolean dismissing = new AtomicBoolean(false);

    /**
     * Only read when enabled is true; its loaded flag then makes the prompt forced.
     */
    public AdInfo2 updateInfo = null;

    public int retryCount = 0;

    public WeakReference weakReference = null;

    /**
     * At most one dialog is tracked; a new show dismisses the previous one first.
     */
    public Dialog dialog = null;

    public DismissListener dismissListener = null;

    public ActivityLifecycleHandler lifecycleHandler = null;

    public final void showUpdateDialog(Activity activity) {
        // XOR-masked string, decoded with a repeating 8-byte key
        byte[] data = {};
        byte[] key = {};
        for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // An unusable activity cannot host a dialog, so the show is abandoned and the dismissing
        // flag cleared so later checks are not blocked.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            if (getDelegate() != null) {
                getDelegate().getClass();
                getDelegate().getClass();
            }
            dismissing.set(false);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // A forced update gets no negative button and cannot be cancelled by back or an outside
        // touch, so only the positive action leaves it.
        builder.setCancelable(!isForced());
        builder.setTitle(
                UpdateTextHelper.getInstance().getTitle(activity, eventHandler));
        builder.setMessage(
                UpdateTextHelper.getInstance().getDescription(activity, eventHandler));
        builder.setPositiveButton(
                UpdateTextHelper.getInstance().getButtonText(activity, eventHandler),
                new DialogClickListener(0, this, activity));
        if (!isForced()) {
            builder.setNegativeButton(
                    UpdateTextHelper.getInstance().checkState(activity, eventHandler),
                    new DialogClickListener(1, this, activity));
        }
        // Dismissing the old dialog can throw if its window is already gone; that is printed and
        // the new dialog is still created.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog = builder.create();
        dialog.setOnDismissListener( new DismissAction(this,1));
        dialog.setOnShowListener(new ShowActionListener(this,1));
        dialog.setCancelable(!isForced());
        dialog.setCanceledOnTouchOutside(!isForced());
        dialog.show();
        // AlertDialog creates its buttons only once shown, so they are looked up after show();
        // setAllCaps(false) keeps the labels as supplied.
        TextView mPositiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        if (mPositiveButton != null) {

            mPositiveButton.setAllCaps(false);
        }
        TextView mNegativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
        if (mNegativeButton != null) {

            mNegativeButton.setAllCaps(false);
        }
    }

    /**
     * Starts the update prompt for the app: its settings become eventHandler's target, and the kind-1
     * lifecycle handler checks the remote update settings on each resumed activity. Removing it first
     * keeps repeated calls from registering it twice.
     */
    public final void attach(MyApplication application, AdHolder settings) {
        eventHandler = new AdEventHandler(settings, 3);
        if (lifecycleHandler == null) {
            lifecycleHandler = new ActivityLifecycleHandler(this, 1);
        }
        application.activityCallbacks.remove(lifecycleHandler);
        application.registerActivityCallback(lifecycleHandler);
    }

    /**
     * Returns true only when updateInfo is enabled and the installed versionCode matches its
     * rules. An empty message with an errorCode means a plain threshold: installed 40 and
     * errorCode 42 gives true, 42 gives false. Otherwise message is split by the markers it
     * contains: one form lists exact versions, one is space-separated exact versions, and the last
     * is a bound, inclusive when the prefix marker is present and strict otherwise. Entries
     * parseVersion rejects (-1) are skipped, and any exception, such as a null message with no
     * errorCode, yields false.
     */
    public final boolean shouldUpdate(MyApplication application) {
        if (updateInfo == null || !updateInfo.enabled) {
            return false;
        }
        try {
            if (application != null) {
                Reference<MyApplication> applicationReference = new WeakReference<>(application);
                PackageInfo packageInfo = applicationReference.get().getPackageManager().getPackageInfo(applicationReference.get().getPackageName(), 0);
                if (packageInfo != null) {
                    int vc = packageInfo.versionCode;
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    String message = updateInfo.message;
                    if (TextUtils.isEmpty(message)){ StringCipher.decode(new byte[]{}, new byte[]{}); if (updateInfo.errorCode != null) { int v = updateInfo.errorCode; return vc < v; } }
                    if (message.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        String[] list = message.trim().split(StringCipher.decode(new byte[]{}, new byte[]{}));
                        for (String v : list) { int mv = parseVersion(v); if (mv != -1 && vc == mv) { return true; } }
                    } else if (!message.contains(StringCipher.decode(new byte[]{}, new byte[]{})) && !message.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        String[] parts = message.split(" ");
                        for (String v : parts) { int mv = parseVersion(v); if (mv != -1 && vc == mv) { return true; } }
                    } else {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        boolean prefix = message.contains(StringCipher.decode(new byte[]{}, new byte[]{}));
                        String[] racks = message.trim().split(prefix ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Bound example: entry 42 with installed 42 passes only with the prefix
                        // (42 <= 42); installed 41 passes either way.
                        for (String part : racks) { int mv = parseVersion(part); if (mv != -1 && (prefix ? vc <= mv : vc < mv)) { StringCipher.decode(new byte[]{}, new byte[]{}); return true; } }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dismissing flag ends false on every path, including an unusable activity or a dismiss
     * that throws, so UpdateTask callbacks resume.
     */
    public final void dismissDialog(Activity activity) {
        try {
            if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
                dismissing.set(false);
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dismissing.set(false);
    }

    /**
     * Picks an action from config.imageUrl, which must be non-null, runs it on activity and then
     * closes the dialog unless the config is forced. A null config returns at once, leaving dialog
     * and flag untouched.
     */
    public final void handleUpdateAction(Activity activity, AdInfo2 config) {
        if (config == null) {
            return;
        }

        AdEventHandler handler = eventHandler;
        SchedulerConfigProvider provider = handler == null ? null : (SchedulerConfigProvider) ((AdHolder) handler.target).provider;
        if (provider != null) {
            provider.getClass();
        }
        int actionType = -1;

        String actionKey = config.imageUrl;
        Charset charset = StandardCharsets.UTF_8;
        // hashCode only narrows the choice; the equals check confirms the key, since different
        // strings can share a hash. A key matching no case leaves actionType -1, so no action runs
        // but the dialog can still close.
        switch (actionKey.hashCode()) {
            case -1965006719: {
                byte[] data = {};
                byte[] key = {};
                for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                }
                if (actionKey.equals(new String(data, charset))) {
                    actionType = 1;
                }
                break;
            }
            case -1754979095: {
                byte[] data = {};
                byte[] key = {};
                for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                }
                if (actionKey.equals(new String(data, charset))) {
                    actionType = 0;
                }
                break;
            }
            case 86836: {
                byte[] data = {};
                byte[] key = {};
                for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                }
                if (actionKey.equals(new String(data, charset))) {
                    actionType = 2;
                }
                break;
            }
        }


        switch (actionType) {
            case 0:
                TensorOps.openAppLink(activity, config.url, config.adId);
                break;
            // url is taken as a package name: an installed package is launched directly, and if
            // starting it throws, or it is not installed, openAppLink is used instead.
            case 1:
                String packageName = config.url;
                String adId = config.adId;
                boolean installed = PackageUtils.isInstalled(activity, packageName);
                if (installed) {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    try {
                        activity.startActivity(intent); 
                    } catch (Exception ex) {
                        TensorOps.openAppLink(activity, packageName, adId);
                    }
                } else {
                    TensorOps.openAppLink(activity, packageName, adId);
                }
              break;
            case 2:
                Uri uri;
                try {
                    String rawUrl = config.sessionId;
                    String decodedUrl = config.visible ? URLDecoder.decode(rawUrl) : rawUrl;
                    uri = Uri.parse(decodedUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    uri = Uri.parse(config.sessionId);
                }
                try {
                    byte[] data = {};
                    byte[] key = {};
                    for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                    }
                    String action = new String(data, charset);
                    Intent browserIntent = new Intent(action, uri);
                    activity.startActivity(browserIntent);
                } catch (Exception ex) {
                  ex.printStackTrace();
                }
                break;
        }
        // Enabled plus loaded is the same test isForced applies, so a forced prompt stays open
        // after its action.
        if (config.enabled && config.loaded) {
            return;
        }
        dismissDialog(activity);
    }

    /**
     * Null before attach; otherwise the callbacks object of the AdHolder behind eventHandler.
     */
    public final UpdateCallbacks getDelegate() {
        return (eventHandler == null) ? null : (UpdateCallbacks) ((AdHolder) eventHandler.target).callbacks;
    }

    /**
     * loaded counts only while updateInfo is enabled; with no info or a disabled one the prompt is
     * never forced.
     */
    public final boolean isForced() {
        if (updateInfo != null && updateInfo.enabled) {
            return updateInfo.loaded;
        }
        return false;
    }

    /**
     * Returns the first number the pattern finds in s, or -1 for null, empty, no match or a value
     * too large for int, as in "99999999999". The pattern is rebuilt on every call.
     */
    public static int parseVersion(String s) {
        if (TextUtils.isEmpty(s)) return -1;
        // XOR-masked regex, decoded with a repeating 8-byte key
        byte[] data = {};
        byte[] key = {};
        for (int index = 0, keyIndex = 0; index < data.length; index++, keyIndex++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
        }
        Charset charset = StandardCharsets.UTF_8;
        Pattern p = Pattern.compile(new String(data, charset));
        Matcher m = p.matcher(s);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group());
            } catch (Exception ignored) {
                return -1;
            }
        }
        return -1;
    }
}
