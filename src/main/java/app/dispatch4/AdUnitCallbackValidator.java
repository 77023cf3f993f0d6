package app.dispatch4;

import com.ironsource.m2_2;
import com.ironsource.t1_2;

import c8.k_2;

public abstract class AdUnitCallbackValidator {
   /**
    * Only adUnitCallback goes to k_2.e. adUnit is not examined.
    */
   public static void validateAdUnitCallback(final m2_2 adUnit, final t1_2 adUnitCallback) {
      k_2.e(adUnitCallback, "adUnitCallback");
   }

   public static void handleAdUnit(final m2_2 adUnit) {
   }
}
