/*
 * Defers a static call on ol with the captured owner and ad info. Mode 0 calls ol.g, and any other
 * mode calls ol.f.
 */
package app.dispatch4;

import com.ironsource.ol;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoNotifyTask implements Runnable {
   public final int mode;
   public final ol owner;
   public final LevelPlayAdInfo adInfo;

   public AdInfoNotifyTask(final ol owner, final LevelPlayAdInfo adInfo, final int mode) {
      this.mode = mode;
      this.owner = owner;
      this.adInfo = adInfo;
   }

   /**
    * The mode is fixed at construction, so each run of the same task makes the same call.
    */
   public final void run() {
      switch (this.mode) {
         case 0:
            ol.g(this.owner, this.adInfo);
            break;
         default:
            ol.f(this.owner, this.adInfo);
      }
   }
}
