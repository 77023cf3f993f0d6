/*
 * Hashes bytes with a named MessageDigest algorithm and returns the digest in lowercase hex.
 */
package utility;

import java.security.MessageDigest;

/** Hex digest of bytes; null when the algorithm is not available. */
public final class Hashing {
    private Hashing() {
    }

    public static String digest(String algorithm, byte[] input) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(input);
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two hex digits, negative ones included, so a SHA-256 digest
                // gives 64 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
