package app.vip;

import app.billing.pay.TextCodec;

import c8.k_2;
import c8.l;

import cipher.StringCipher;

import com.billing.pay.db.PriceDetails;

public final class PriceDetailsFormatter extends l implements b8.l {
    public static final PriceDetailsFormatter INSTANCE = new PriceDetailsFormatter();

    public PriceDetailsFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PriceDetails priceDetails = (PriceDetails) obj;
        byte[] bArr = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        k_2.e(priceDetails, StringCipher.decode(bArr, new byte[]{}));
        return priceDetails.toLocalString();
    }
}
