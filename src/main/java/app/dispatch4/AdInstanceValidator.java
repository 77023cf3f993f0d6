package app.dispatch4;

import com.ironsource.id;
import com.ironsource.j0_2;
import com.ironsource.x5;
import com.ironsource.xm;

import c8.k_2;

/**
 * Each method passes only the instance and its parameter name to k_2.e. Owner is never examined.
 */
public abstract class AdInstanceValidator {
   public static void validateFullscreen(final j0_2 owner, final id fullscreenAdInstance) {
      k_2.e(fullscreenAdInstance, "fullscreenAdInstance");
   }

   public static void validateBanner(final j0_2 owner, final x5 bannerAdInstance) {
      k_2.e(bannerAdInstance, "bannerAdInstance");
   }

   public static void validateNative(final j0_2 owner, final xm nativeAdInstance) {
      k_2.e(nativeAdInstance, "nativeAdInstance");
   }
}
