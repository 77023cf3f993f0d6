package app.ads2;

import ads.config.AdHandle;
import ads.config.AdTextSource;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;

import settings.SettingsHolder;

public final class AdSettings implements AdHandle {
    public String networkName;
    public String placement;
    public String format;
    public String sessionId;
    public boolean paused;
    public final SettingsHolder settings;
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

    public AdSettings() {
        this.retryCount = 0;
        SettingsHolder holder = new SettingsHolder(3);
        holder.primary = "";
        holder.secondary = "";
        holder.tertiary = "";
        holder.quaternary = "";
        this.settings = holder;
    }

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

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.ready);
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.networkName);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.placement);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.format);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.sessionId);
        sb.append(new String(new byte[]{39}, StandardCharsets.UTF_8));
        sb.append(StringCipher.decode(new byte[0], new byte[0]));
        sb.append(this.settings);
        sb.append(new String(new byte[]{125}, StandardCharsets.UTF_8));
        return sb.toString();
    }
}
