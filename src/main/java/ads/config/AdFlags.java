/*
 * Adds loaded, shown and failed flags to AdBase, all starting false.
 */
package ads.config;

import ads.core.AdBase;

public abstract class AdFlags extends AdBase {
    public boolean loaded = false;
    public boolean shown = false;
    public boolean failed = false;
}
