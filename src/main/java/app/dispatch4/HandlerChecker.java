/*
 * Static helper that only checks that the ue handler is non-null, through Kotlin's Intrinsics; the
 * te argument is never read.
 */
package app.dispatch4;

import com.ironsource.te;
import com.ironsource.ue;

import kotlin.jvm.internal.Intrinsics;

public abstract class HandlerChecker {
   public static void checkHandler(te te, ue handler) {
      Intrinsics.checkNotNull(handler, "handler");
   }
}
