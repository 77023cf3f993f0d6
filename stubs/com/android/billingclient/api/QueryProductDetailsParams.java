// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated member names as called): the products to look up.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzai;

public final class QueryProductDetailsParams {
    /** The products asked for, all of one type. */
    public zzai<Product> a;

    public static final class Product {
        /** The product id. */
        public final String a;
        /** The product type ("subs" or "inapp"). */
        public final String b;

        public Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            /** The product id. */
            public String a;
            /** The product type. */
            public String b;
        }
    }
}
