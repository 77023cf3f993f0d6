/*
 * Maps each HttpMethod ordinal to a switch case number: GET to 1, POST to 2, and every other
 * constant to 0.
 */
package app.dispatch;

import app.config.HttpMethod;

public abstract class HttpMethodSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length makes every ordinal a valid index, and Java sets the slots not
        // assigned below to 0.
        int[] mapping = new int[HttpMethod.values().length];
        mapping[HttpMethod.GET.ordinal()] = 1;
        mapping[HttpMethod.POST.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
