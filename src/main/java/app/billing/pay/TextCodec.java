package app.billing.pay;

import cipher.StringCipher;

/**
 * The billing module's name for the app's string hider, cipher.StringCipher: its hidden texts are
 * not carried, so decode gives an empty string.
 */
public final class TextCodec {
    public static final TextCodec INSTANCE = new TextCodec();
    public static final TextCodec instance = INSTANCE;

    private TextCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringCipher.decode(data, key);
    }
}
