/*
 * Three static checks cover fullscreen, banner and native ad instances. Each throws through
 * Kotlin's Intrinsics when its instance is null and otherwise does nothing. None of them uses the
 * j0_2 owner.
 */
package app.dispatch4;

import kotlin.jvm.internal.Intrinsics;
import com.ironsource.id;
import com.ironsource.j0_2;
import com.ironsource.x5;
import com.ironsource.xm;


public abstract class AdInstanceValidator {
   public static void validateFullscreen(final j0_2 owner, final id fullscreenAdInstance) {
      Intrinsics.checkNotNullParameter(fullscreenAdInstance, "fullscreenAdInstance");
   }

   public static void validateBanner(final j0_2 owner, final x5 bannerAdInstance) {
      Intrinsics.checkNotNullParameter(bannerAdInstance, "bannerAdInstance");
   }

   public static void validateNative(final j0_2 owner, final xm nativeAdInstance) {
      Intrinsics.checkNotNullParameter(nativeAdInstance, "nativeAdInstance");
   }
}
