/*
 * Null-checks adUnitCallback through Kotlin's Intrinsics, throwing when it is null. handleAdUnit
 * has an empty body, and neither method uses adUnit.
 */
package app.dispatch4;

import kotlin.jvm.internal.Intrinsics;
import com.ironsource.m2_2;
import com.ironsource.t1_2;


public abstract class AdUnitCallbackValidator {
   public static void validateAdUnitCallback(final m2_2 adUnit, final t1_2 adUnitCallback) {
      Intrinsics.checkNotNullParameter(adUnitCallback, "adUnitCallback");
   }

   public static void handleAdUnit(final m2_2 adUnit) {
   }
}
