/*
 * Shared Function1 that turns a PriceDetails into the text returned by its toLocalString method,
 * throwing if given null; the single INSTANCE can be passed wherever such a formatting function is
 * expected.
 */
package app.vip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.billing.pay.TextCodec;


import cipher.StringCipher;

import com.billing.pay.db.PriceDetails;

public final class PriceDetailsFormatter extends Lambda implements Function1 {
    public static final PriceDetailsFormatter INSTANCE = new PriceDetailsFormatter();

    public PriceDetailsFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if this is invoked with any other type.
        PriceDetails priceDetails = (PriceDetails) obj;
        byte[] bArr = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(priceDetails, StringCipher.decode(bArr, new byte[]{}));
        return priceDetails.toLocalString();
    }
}
