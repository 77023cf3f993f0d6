/*
 * Supplies the title, description, button label and an id string for an update dialog, preferring
 * a per-language entry from a shared config and otherwise choosing built-in string resources by a
 * version key. The singleton holds the config, and each getter first calls findLocaleText, which
 * picks an entry by device language and Base64-decodes its texts once per entry object. When no
 * entry is found, the getters compare getLatestVersion against XOR-encoded constants unpacked by
 * decode and read text from the application reached through the handler. Entry text can only come
 * back once a caller has assigned config on the singleton.
 */
package app.update;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.billing.AdEventHandler;
import data.AdHolder;
import core.AppContextHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UpdateTextHelper {
    /**
     * Volatile so the unsynchronized first check in getInstance never sees a half-built helper.
     */
    public static volatile UpdateTextHelper instance;
    public String language;
    /**
     * Null until a caller assigns it; every getter then skips entry lookup and uses the fallback
     * path.
     */
    public AdInfo2 config;
    /** Entries whose texts have already been Base64-decoded in place. */
    private final Set<AdCreative> decodedEntries =
            Collections.newSetFromMap(new IdentityHashMap<AdCreative, Boolean>());

    static {
        // Decoded once when the class loads; the value is not kept
        decode(new byte[]{-87, -80, -121, -1, 98, -68, -45, 17, -111, -81, -105, -5, 94, -68, -19, 4, -103, -78}, new byte[]{-4, -64, -29, -98, 22, -39, -127, 116});
    }

    /**
     * Double-checked locking: only the first caller takes the lock, and later calls return the
     * stored helper directly.
     */
    public static UpdateTextHelper getInstance() {
        if (instance == null) {
            synchronized (UpdateTextHelper.class) {
                if (instance == null) {
                    UpdateTextHelper helper = new UpdateTextHelper();
                    helper.language = "";
                    helper.config = null;
                    // Published last, after language and config are set, so other threads see the
                    // finished object.
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Picks the entry for the device language, falling back to the default language entry,
     * and Base64-decodes its texts when the config says they are encoded.
     */
    public AdCreative findLocaleText(Context context) {
        // A missing or empty event list yields null, which makes each getter fall back to its
        // resource texts.
        if(this.config == null || this.config.events == null || this.config.events.isEmpty()) {
            return null;
        }
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        AdCreative t = null;
        // An entry matching the fixed tag is kept but the loop continues; a device-language match
        // ends it. With entries [tag, fr, de] and device language de, t becomes the tag entry and
        // then de. With device language it, the tag entry is returned, and if several carry the
        // tag the last one wins.
        for (AdCreative txt : this.config.events) {
            if (txt.headline.equalsIgnoreCase(decode(new byte[]{-102, 111}, new byte[]{-1, 1, -30, -67, -84, -46, -32, 68}))) {
                t = txt;
            }
            if (txt.headline.equalsIgnoreCase(lang)) {
                t = txt;
                break;
            }
        }
        // Texts are decoded only when the config flags them as encoded, and the identity set stops
        // a second decode of the same object on later calls.
        if(t != null && this.config.visible && !this.decodedEntries.contains(t)) {
            try {
                // All four fields are decoded into locals before any is assigned, so a bad field
                // leaves the entry unchanged and unrecorded, and the next call tries again.
                String link = new String(Base64.decode(t.link, Base64.NO_PADDING));
                String body = new String(Base64.decode(t.body, Base64.NO_PADDING));
                String label = new String(Base64.decode(t.label, Base64.NO_PADDING));
                String id = new String(Base64.decode(t.id, Base64.NO_PADDING));
                t.link = link;
                t.body = body;
                t.label = label;
                t.id = id;
                this.decodedEntries.add(t);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return t;
    }
    /**
     * Uses the entry body as the title.
     */
    public String getTitle(Context context, AdEventHandler handler) {
        AdCreative c = this.findLocaleText(context);
        if(c!=null){
            return c.body;
        }
        String title = "";
        if(handler != null) {
            // Requires handler.target to be an AdHolder, its contextHolder an AppContextHolder and
            // its delegate a MyApplication; any other type throws ClassCastException.
            AppContextHolder cacheService = (AppContextHolder) ((AdHolder) handler.target).contextHolder;
            if(cacheService!= null) {
                MyApplication applicationContext = (MyApplication) cacheService.delegate;
                String version = this.getLatestVersion();
                if (version.equals(decode(new byte[]{-38, 103, 48, 110, -30, 34}, new byte[]{-108, 2, 71, 47, -110, 82, 64, 77}))) {
                    title = applicationContext.getString(R.string.title_for_dialog_new_app);
                } else if (version.equals(decode(new byte[]{-66, -123, -55, 36, -14, -42}, new byte[]{-21, -11, -83, 69, -122, -77, -124, -59}))) {
                    title = applicationContext.getString(R.string.title_for_dialog_update_pro);
                } else if (!version.equals(decode(new byte[]{40, -75, -9}, new byte[]{127, -48, -107, -38, 74, -38, 49, -121}))) {
                    // Any other version falls back to the update text; the one excluded above gets none
                    title = applicationContext.getString(R.string.title_for_dialog_update_pro);
                }
            }
        }
        return title;
    }

    /**
     * The version key is the config's imageUrl, but only while the config is enabled; otherwise it
     * is empty.
     */
    public String getLatestVersion() {
        if(this.config != null && this.config.enabled) {
            return this.config.imageUrl;
        }
        return "";
    }

    /**
     * Uses the entry link as the description.
     */
    public String getDescription(Context context, AdEventHandler handler) {
        AdCreative c = this.findLocaleText(context);
        if(c!=null){
            return c.link;
        }
        String description = "";
        if(handler != null){
            AppContextHolder cacheService = (AppContextHolder) ((AdHolder)handler.target).contextHolder;
            if(cacheService!= null) {
                MyApplication applicationContext = (MyApplication) cacheService.delegate;
                String version = this.getLatestVersion();
                if (version.equals(decode(new byte[]{-70, -57, 58, -76, -126, 76}, new byte[]{-12, -94, 77, -11, -14, 60, 100, -110}))) {
                    description = applicationContext.getString(R.string.desc_for_dialog_new_app);
                } else if (version.equals(decode(new byte[]{22, 115, -53, 28, 31, 98}, new byte[]{67, 3, -81, 125, 107, 7, 60, -23}))) {
                    description = applicationContext.getString(R.string.desc_for_dialog_update_pro);
                } else if (!version.equals(decode(new byte[]{75, -128, 41}, new byte[]{28, -27, 75, 7, -36, 90, 37, -107}))) {
                    // Any other version falls back to the update text; the one excluded above gets none
                    description = applicationContext.getString(R.string.desc_for_dialog_update_pro);
                }
            }
        }
        return description;
    }

    /**
     * Returns the entry id; on the fallback path the result is "" whichever branch the version
     * matches.
     */
    public String checkState(Context context, AdEventHandler handler){
        AdCreative c = this.findLocaleText(context);
        if(c!=null){
            return c.id;
        }
        // The cast still runs, so a handler whose target is not an AdHolder throws even though
        // nothing is used.
        if(handler != null && (AppContextHolder) ((AdHolder)handler.target).contextHolder != null) {
            String version = this.getLatestVersion();
            if (version.equals(decode(new byte[]{22, 121, -118, 36, -61, -110}, new byte[]{88, 28, -3, 101, -77, -30, -70, 90}))
                    || version.equals(decode(new byte[]{-15, 78, -67, 108, -25, 125}, new byte[]{-92, 62, -39, 13, -109, 24, 74, 75}))
                    || version.equals(decode(new byte[]{116, -52, 100}, new byte[]{35, -87, 6, 95, -6, 39, -60, 53}))) {
                // No text is defined for these versions
            }
        }
        return "";
    }

    /**
     * Uses the entry label as the button text.
     */
    public String getButtonText(Context context, AdEventHandler handler) {
        AdCreative c = this.findLocaleText(context);
        if(c!=null){
            return c.label;
        }
        String buttonText = "";
        if(handler != null) {
            AppContextHolder cacheService = (AppContextHolder) ((AdHolder)handler.target).contextHolder;
            if(cacheService!= null) {
                MyApplication applicationContext = (MyApplication) cacheService.delegate;
                String version = this.getLatestVersion();
                // The first two constants and any unmatched key all give the same upgrade string;
                // only the third constant leaves the text empty.
                if (version.equals(decode(new byte[]{103, 97, 9, -31, -47, 71}, new byte[]{41, 4, 126, -96, -95, 55, -85, -72}))) {
                    buttonText = applicationContext.getString(R.string.upgrade);
                } else if (version.equals(decode(new byte[]{48, 21, 43, -120, -109, -21}, new byte[]{101, 101, 79, -23, -25, -114, -76, -109}))) {
                    buttonText = applicationContext.getString(R.string.upgrade);
                } else if (!version.equals(decode(new byte[]{-57, -26, 33}, new byte[]{-112, -125, 67, -37, -120, 40, 1, 94}))) {
                    // Any other version falls back to the upgrade text; the one excluded above gets none
                    buttonText = applicationContext.getString(R.string.upgrade);
                }
            }
        }
        return buttonText;
    }

    /** XORs the bytes with the repeating key and reads them as UTF-8. */
    private static String decode(byte[] data, byte[] key) {
        // The key index wraps to zero at the key's end, so with 18 data bytes and an 8-byte key,
        // data[8] is XORed with key[0] again.
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            // Overwrites the caller's array; each call site builds a new array literal, so
            // repeated calls always start from the same bytes.
            data[i] ^= key[k];
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
