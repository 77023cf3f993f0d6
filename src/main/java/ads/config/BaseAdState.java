/*
 * Adds a paused flag, initially false, and an attempt count starting at 1.
 */
package ads.config;

import ads.core.AdBase;

public abstract class BaseAdState extends AdBase {
    public boolean paused = false;
    public int attempts = 1;
}
