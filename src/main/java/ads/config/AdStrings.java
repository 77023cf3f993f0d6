package ads.config;

import cipher.StringCipher;

public abstract class AdStrings {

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

    // Some entries are decoded at class load without being kept.
    static {
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        FIRST = StringCipher.decode(new byte[]{},
                new byte[]{});
        SECOND = StringCipher.decode(new byte[]{},
                new byte[]{});
        THIRD = StringCipher.decode(new byte[]{},
                new byte[]{});
        FOURTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        FIFTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        SIXTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        SEVENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        EIGHTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{},
                new byte[]{});
        NINTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        TENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        ELEVENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        TWELFTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        THIRTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        FOURTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        FIFTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        SIXTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        SEVENTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        EIGHTEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        NINETEENTH = StringCipher.decode(new byte[]{},
                new byte[]{});
        TWENTIETH = StringCipher.decode(new byte[]{},
                new byte[]{});
        TWENTY_FIRST = StringCipher.decode(new byte[]{},
                new byte[]{});
        TWENTY_SECOND = StringCipher.decode(new byte[]{},
                new byte[]{});
    }
}
