/*
 * Plain holder for an enabled flag and an untyped item list.
 */
package app.config2;

import java.util.ArrayList;

public final class FeatureToggles {
    public boolean enabled;
    public ArrayList items;
}
