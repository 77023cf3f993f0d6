/*
 * Holds one house promo as an AdHandle: its link, image, format, referrer and text, plus flags for
 * a custom image, readiness and a retry count. The AdHandle accessors give neither a unit id nor
 * an ad object, since both return null. toString lists the item's fields in one line.
 */
package app.ads2;

import ads.config.AdHandle;
import ads.config.AdTextSource;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;

import content.PromoText;

public final class PromoItem implements AdHandle {
    /**
     * These fields are public and mutable; this class never assigns url, imageUrl, format,
     * referrer or customImage itself, and it reads the first four only in toString.
     */
    public String url;
    public String imageUrl;
    public String format;
    public String referrer;
    public boolean customImage;
    public final PromoText text;
    /**
     * The constructor starts retryCount at zero, and nothing in this class changes it or ready
     * afterwards.
     */
    public int retryCount;
    public boolean ready;

    // Decodes an obfuscated string and discards the result.
    static {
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
        new String(data, StandardCharsets.UTF_8);
    }

    public PromoItem() {
        this.retryCount = 0;
        // The text holder is created once with an empty title, description and button text, so
        // none of them is null at construction. The field is final, so later content goes into the
        // holder's fields rather than into a new holder.
        PromoText holder = new PromoText();
        holder.title = "";
        holder.description = "";
        holder.buttonText = "";
        this.text = holder;
    }

    /**
     * This always returns null, whatever the item holds, so a caller asking for a unit id gets
     * none.
     */
    @Override
    public final String getAdUnitId() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        return null;
    }

    /**
     * This is also always null, because the item keeps no separate ad object for the text source.
     */
    @Override
    public final AdTextSource getAd() {
        return null;
    }

    @Override
    public final void show() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public final void load() {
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
        new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public final void destroy() {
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
        new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Builds one line in which each value follows a label from StringCipher.decode and each string
     * field is closed by a one-byte character, with a final closing byte after text.
     * StringBuilder.append prints null fields as "null" and renders text through PromoText's
     * toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.ready);
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.url);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.imageUrl);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.format);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.referrer);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.text);
        sb.append(new String(new byte[]{125}, StandardCharsets.UTF_8));
        return sb.toString();
    }
}
