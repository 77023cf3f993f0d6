package app.map;

/**
 * The map styles as int values: 1 automatic (normal map, satellite when zoomed in closely), then
 * the fixed styles. The stored pref "pref map style" is an index into createStyles.
 */
public final class MapFlags {

    public static int[] createStyles(int count) {
        int[] styles = new int[count];
        for (int i = 0; i < count; i++) {
            styles[i] = i + 1;
        }
        return styles;
    }

    /**
     * True when the style value is the given style.
     */
    public static boolean isSet(int style, int expected) {
        return style == expected;
    }
}
