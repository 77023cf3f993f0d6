package app.ads2;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ads.bridge.AdTypeResolver;
import cipher.StringCipher;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * The house (cross-promotion) ads of the banner slots: the banner managers register each banner
 * container with the resolver of its pending request, pause it while the container is hidden and
 * clear it once their own banner shows or is dropped. It also keeps the state of the promo list
 * that is stored encrypted in the preferences (TaskRunnable case 25, FetchTask).
 */
public final class UpdateInstaller {
    public static final UpdateInstaller INSTANCE = new UpdateInstaller();

    /** 0 not read yet, 2 read (also when there was nothing to read). */
    public final AtomicInteger state = new AtomicInteger(0);
    /** The preference the encrypted promo list is stored under (a hidden string). */
    public final String prefsKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /** The promo list changed while no promo banner was on screen; the next draw refreshes. */
    public boolean dirty = false;

    private final Map<ViewGroup, AdTypeResolver> resolvers = new WeakHashMap<>();
    private final Set<ViewGroup> paused = Collections.newSetFromMap(new WeakHashMap<ViewGroup, Boolean>());

    /** A banner container waits for its banner; the resolver tells which request it waits for. */
    public final synchronized void register(ViewGroup container, AdTypeResolver resolver) {
        if (container != null) {
            resolvers.put(container, resolver);
        }
    }

    /** The container's own banner is on screen or gone: it no longer needs a house ad. */
    public final synchronized void clear(ViewGroup container) {
        resolvers.remove(container);
        paused.remove(container);
    }

    public final synchronized void pause(ViewGroup container) {
        if (container != null) {
            paused.add(container);
        }
    }

    public final synchronized void resume(ViewGroup container) {
        paused.remove(container);
    }

    public static boolean isPaused(ViewGroup container) {
        synchronized (INSTANCE) {
            return INSTANCE.paused.contains(container);
        }
    }

    /**
     * The promo list or the screen changed: containers that left the window are forgotten, so only
     * the banner slots on screen keep waiting for a house ad.
     */
    public final synchronized void refresh() {
        resolvers.keySet().removeIf(container -> !container.isAttachedToWindow());
        paused.removeIf(container -> !container.isAttachedToWindow());
    }

    /** Reads the decrypted promo list (a JSON array of records); an empty or unreadable text gives none. */
    public final ArrayList parse(String text, MyApplication application) {
        ArrayList records = new ArrayList();
        if (!TextUtils.isEmpty(text)) {
            try {
                ResultRecord[] parsed = new Gson().fromJson(text, ResultRecord[].class);
                if (parsed != null) {
                    records.addAll(Arrays.asList(parsed));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        state.set(2);
        if (!records.isEmpty()) {
            dirty = true;
        }
        return records;
    }

    /** The name a downloaded promo file is cached under: the last path segment of its URL. */
    public static String fileNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
