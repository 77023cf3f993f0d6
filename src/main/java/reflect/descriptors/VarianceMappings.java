/*
 * Builds a table from each Variance ordinal to a case number starting at 1, so a switch on
 * Variance can use dense integer cases. Any slot that is not set stays 0.
 */
package reflect.descriptors;

/**
 * Switch indices for the Variance constants.
 */
public abstract class VarianceMappings {
    public static final int[] $SwitchMap$reflect$Variance;

    static {
        int[] mapping = new int[Variance.values().length];
        // If a constant is absent at run time, catching NoSuchFieldError leaves its slot 0 instead
        // of failing class initialization.
        try {
            mapping[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$reflect$Variance = mapping;
    }
}
