/*
 * Holds string constants for the ad code, each produced by a StringCipher call when the class is
 * loaded; it declares only static members. Two groups exist. The fields initialised in their
 * declarations use decode, and the FIRST to TWENTY_SECOND fields assigned inside the static block
 * use decrypt. Java runs these steps in textual order, so every declaration initialiser completes
 * before the static block starts. Any exception thrown by a StringCipher call at this stage fails
 * class initialisation with ExceptionInInitializerError and leaves every constant unusable.
 */
package ads.config;

import cipher.StringCipher;

public abstract class AdStrings {

    /**
     * These finals have no initialisers, so each must be assigned exactly once in the static
     * block; removing or duplicating an assignment there is a compile error.
     */
    public static final String FIRST;
    public static final String SECOND;
    public static final String THIRD;
    public static final String FOURTH;
    public static final String FIFTH;
    public static final String SIXTH;
    public static final String SEVENTH;
    public static final String EIGHTH;
    public static final String NINTH;
    public static final String TENTH;
    public static final String ELEVENTH;
    public static final String TWELFTH;
    public static final String THIRTEENTH;
    public static final String FOURTEENTH;
    public static final String FIFTEENTH;
    public static final String SIXTEENTH;
    public static final String SEVENTEENTH;
    public static final String EIGHTEENTH;
    public static final String NINETEENTH;
    public static final String TWENTIETH;
    public static final String TWENTY_FIRST;
    public static final String TWENTY_SECOND;

    // The per-format key pairs the ad managers hand to AdAdapterBase.storeResolvedValue, and the request
    // source of AdRequestHelper.buildRequest; hidden like the others (empty here).
    public static final String REQUEST_SOURCE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_LABEL = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String constantE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String constantP = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * These are not compile-time constants, so reading any of them from another class triggers
     * initialisation of AdStrings, including the whole static block.
     */
    public static final String primaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String reloadPrimaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String reloadSecondaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String primaryValue = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String secondaryValue = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String HIGH_PRIORITY_KEY = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String HIGH_PRIORITY_FALLBACK = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String NORMAL_KEY = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String NORMAL_FALLBACK = StringCipher.decode(new byte[]{}, new byte[]{});

    // Some entries are decoded at class load without being kept.
    static {
        // These run before FIRST is assigned, so a failure in any of them stops every named field
        // below from being set.
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The named fields are assigned in declaration order; the only interruption is two calls
        // between EIGHTH and NINTH whose results are dropped.
        FIRST = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        SECOND = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        THIRD = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        FOURTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        FIFTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        SIXTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        SEVENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        EIGHTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        // This result and the next are not stored, so NINTH receives the value of the call after
        // them.
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        StringCipher.decrypt(new byte[]{},
                new byte[]{});
        NINTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        TENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        ELEVENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        TWELFTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        THIRTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        FOURTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        FIFTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        SIXTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        SEVENTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        EIGHTEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        NINETEENTH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        TWENTIETH = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        TWENTY_FIRST = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        TWENTY_SECOND = StringCipher.decrypt(new byte[]{},
                new byte[]{});
    }
}
