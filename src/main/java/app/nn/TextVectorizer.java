package app.nn;

import java.nio.charset.StandardCharsets;

/** Turns a text into the 128 token ids the model's embedding reads: its UTF-8 bytes, padded with 0. */
public final class TextVectorizer {
    private TextVectorizer() {
    }

    public static int[] vectorize(String text) {
        int[] tokens = new int[128];
        byte[] bytes = text.trim().getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < tokens.length && i < bytes.length; i++) {
            tokens[i] = bytes[i] & 0xff;
        }
        return tokens;
    }
}
