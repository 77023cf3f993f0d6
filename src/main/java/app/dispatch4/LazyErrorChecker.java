/*
 * Throws an or exception that wraps an IronSourceError when a condition is false.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;


public abstract class LazyErrorChecker {
   public static void checkOrThrow(final lv owner, final boolean condition, final Function0 lazyError) {
      Intrinsics.checkNotNullParameter(lazyError, "lazyError");
      if (!condition) {
         // The supplier runs only on failure, so the error is never built when the condition
         // holds. Its result must be an IronSourceError, or the cast throws ClassCastException.
         IronSourceError error = (IronSourceError)lazyError.invoke();
         throw new or(error);
      }
   }
}
