/*
 * Checks that a VipStatus carries a valid signature over its original JSON, using a public key
 * held as Base64 text. verifyPurchase rejects empty data, builds the key from its X.509 encoding
 * and hands it to verifySignature, which runs a java.security.Signature check. verifySignature
 * turns every failure into false instead of an exception.
 */
package app.verify;

import kotlin.jvm.internal.Intrinsics;
import app.billing.pay.TextCodec;

import app.billing.pay.config.BillingLogs;

import android.text.TextUtils;
import android.util.Base64;


import cipher.StringCipher;

import com.billing.pay.db.VipStatus;

import contract.VipVerifier;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier implements VipVerifier {
    /**
     * The key and signature algorithm names are fixed at construction from values decoded through
     * TextCodec, not taken from callers.
     */
    public final String keyAlgorithm;

    /**
     * Base64 text of the X.509-encoded public key; the constructor requires it to be non-null.
     */
    public final String publicKey;
    public final String sign_algorithm;

    public SignatureVerifier(String str) {
        Intrinsics.checkNotNullParameter(str, TextCodec.decode(new byte[]{}, new byte[]{}));
        this.publicKey = str;
        this.keyAlgorithm = TextCodec.decode(new byte[]{}, new byte[]{});
        this.sign_algorithm = TextCodec.decode(new byte[]{}, new byte[]{});
    }

    public final boolean verifySignature(PublicKey key, String source, String signature) {
        boolean z = false;
        // A null key, such as after key parsing failed in verifyPurchase, or a null source gives
        // false without attempting verification.
        if (key != null && source != null) {
            try {
                // Flag 0 is Base64.DEFAULT.
                byte[] bArrDecode = Base64.decode(signature, 0);
                Signature signature2 = Signature.getInstance(this.sign_algorithm);
                signature2.initVerify(key);
                // The signature is checked over the UTF-8 bytes of the source, so signing must
                // have used the same encoding.
                byte[] bytes = source.getBytes(kotlin.text.Charsets.UTF_8);
                byte[] bArr = {};
                TextCodec.instance.getClass();
                Intrinsics.checkNotNullExpressionValue(bytes, StringCipher.decode(bArr, new byte[]{}));
                signature2.update(bytes);
                z = signature2.verify(bArrDecode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    @Override // contract.VipVerifier
    public boolean verifyPurchase(VipStatus vipStatus) {
        PublicKey publicKey = null;
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(vipStatus, StringCipher.decode(bArr, bArr2));
        String originalJson = vipStatus.getOriginalJson();
        String signature = vipStatus.getSignature();
        String str = this.publicKey;
        // Both the JSON and the signature must be non-empty; TextUtils.isEmpty also treats null as
        // empty.
        if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(signature)) {
            try {
                byte[] bArrDecode = Base64.decode(str, 0);
                publicKey = KeyFactory.getInstance(this.keyAlgorithm).generatePublic(new X509EncodedKeySpec(bArrDecode));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e2) {
                e2.printStackTrace();
            }
            return verifySignature(publicKey, originalJson, signature);
        }
        // Missing data is logged as a warning and reported as not verified.
        logging.BillingLogger billingLogsInstance = BillingLogs.getLogger();
        byte[] bArr3 = {};
        byte[] bArr4 = {};
        billingLogsInstance.warn(StringCipher.decode(bArr3, bArr4));
        return false;
    }
}
