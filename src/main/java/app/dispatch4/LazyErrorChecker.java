package app.dispatch4;

import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;

import b8.a_2;
import c8.k_2;

public abstract class LazyErrorChecker {
   /**
    * The error is built only when condition is false, so the supplier costs nothing when the check
    * passes.
    */
   public static void checkOrThrow(final lv owner, final boolean condition, final a_2 lazyError) {
      k_2.e(lazyError, "lazyError");
      if (!condition) {
         IronSourceError error = (IronSourceError)lazyError.invoke();
         throw new or(error);
      }
   }
}
