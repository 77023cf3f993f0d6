// Stand-in for an internal IronSource SDK exception (R8 name or) that the bundled LazyErrorChecker throws with the error it is given.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class or extends RuntimeException {
    public final IronSourceError error;

    public or(IronSourceError error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
