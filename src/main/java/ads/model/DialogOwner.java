/*
 * Declares no members of its own, so any implementation is simply also an AdHandle.
 */
package ads.model;

import ads.config.AdHandle;

public interface DialogOwner extends AdHandle {
}
