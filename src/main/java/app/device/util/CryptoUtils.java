/*
 * Turns a passphrase into a symmetric key and uses it to decrypt either Base64 text or an
 * encrypted image file. hashKey digests the passphrase and keeps 16 bytes as Base64 text. buildKey
 * decodes that text back into a SecretKeySpec. decrypt and decryptBitmap both run hashKey and then
 * buildKey before they initialise a Cipher in decrypt mode. The algorithm, digest and
 * transformation names are built at run time from byte arrays, and packageHash is computed once,
 * when the class loads.
 */
package app.device.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public abstract class CryptoUtils {

    public static final String packageHash;

    static {
        // MyApplication.instance must already be set when this class first loads, because this
        // static initializer reads it.
        packageHash = z2.b_2.d(MyApplication.instance.getPackageName());
    }

    /**
     * Decodes the Base64 text without padding and uses every resulting byte as key material, so
     * hashKey output always yields a 16-byte key.
     */
    public static SecretKeySpec buildKey(String hashKey) {
        byte[] rawKey = Base64.decode(hashKey, Base64.NO_PADDING);
        int keyLen = rawKey.length;
        // XOR-decodes the key algorithm name
        byte[] algorithm = {};
        byte[] mask = {};
        int algorithmLength = algorithm.length;
        int maskLength = mask.length;
        int i = 0;
        int j = 0;
        // The mask index j restarts at 0 once it reaches the mask length, so a shorter mask
        // repeats across the name.
        while (i < algorithmLength) {
            if (j >= maskLength) {
                j = 0;
            }
            algorithm[i] ^= mask[j];
            i++;
            j++;
        }
        return new SecretKeySpec(rawKey, 0, keyLen, new String(algorithm, StandardCharsets.UTF_8));
    }

    public static String hashKey(String source) throws NoSuchAlgorithmException {
        // XOR-decodes the digest algorithm name
        byte[] digestName = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < digestName.length) {
            // In this method j restarts after 8 bytes, so the mask repeats every 8 bytes.
            if (j >= 8) {
                j = 0;
            }
            digestName[i] ^= mask[j];
            i++;
            j++;
        }
        MessageDigest md = MessageDigest.getInstance(new String(digestName, StandardCharsets.UTF_8));

        byte[] fullHash = md.digest(source.getBytes(StandardCharsets.UTF_8));

        // Arrays.copyOf keeps the first 16 bytes of the digest and pads with zeros if the digest
        // is shorter. Example: 16 bytes are 128 bits, and 128 / 6 rounds up to 22 Base64
        // characters, because NO_PADDING drops the trailing "==".
        byte[] finalHash = Arrays.copyOf(fullHash, 16);

        return Base64.encodeToString(finalHash, Base64.NO_PADDING);
    }

    public static String decrypt(String cipherText, String key) {
        try {
            // Any passphrase length works: it is hashed to 16 bytes before the key is built.
            SecretKeySpec secretKey = buildKey(hashKey(key));
            // XOR-decodes the cipher transformation
            byte[] transformation = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < transformation.length) {
                if (j >= 8) {
                    j = 0;
                }
                transformation[i] ^= mask[j];
                i++;
                j++;
            }
            Cipher cipher = Cipher.getInstance(new String(transformation, StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The ciphertext must be Base64 text without padding, the same encoding that hashKey
            // produces.
            byte[] decodedScript = Base64.decode(cipherText, Base64.NO_PADDING);
            byte[] decryptedBytes = cipher.doFinal(decodedScript);
            // Decodes the plaintext bytes with the platform default charset.
            return new String(decryptedBytes);
        } catch (Throwable t) {
            // Checked exceptions such as a bad key or padding reach the caller as they are,
            // unwrapped and undeclared.
            throw sneakyThrow(t);
        }
    }

    public static Bitmap decryptBitmap(File file, String key) {
        FileInputStream fis = null;
        Cipher cipher = null;
        try {
            SecretKeySpec secretKey = buildKey(hashKey(key));
            // XOR-decodes the cipher transformation
            byte[] transformation = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < transformation.length) {
                if (j >= 8) {
                    j = 0;
                }
                transformation[i] ^= mask[j];
                i++;
                j++;
            }
            cipher = Cipher.getInstance(new String(transformation, StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other setup exception aborts the method wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }

        try {
            // A missing file throws here, before the inner try, so the outer catch handles it and
            // the method returns null.
            fis = new FileInputStream(file);
            CipherInputStream cis = null;
            try {
                cis = new CipherInputStream(fis, cipher);
                // The image is decrypted while it is read through the cipher stream; decodeStream
                // returns null if the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeStream(cis);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the cipher stream also closes the file stream, so fis is closed directly
                // only when cis was never created.
                if (cis != null) {
                    try {
                        cis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the original throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)", although the
        // method never returns normally.
        throw (T) thrown;
    }
}
