package app.util;

/**
 * Subscription plans are kept as int values from 1 (yearly, weekly, monthly); ordinal gives the
 * position from 0.
 */
public final class PlanUtils {

    public static int ordinal(int plan) {
        if (plan == 0) {
            throw new NullPointerException("plan not selected");
        }
        return plan - 1;
    }
}
