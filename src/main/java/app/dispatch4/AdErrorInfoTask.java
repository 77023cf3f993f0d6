/*
 * Defers one of two static callbacks on gl until run. Mode 0 calls gl.i, and every other mode
 * calls gl.k, each with the captured owner, error and ad info.
 */
package app.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdErrorInfoTask implements Runnable {
   public final int mode;
   public final gl owner;
   public final LevelPlayAdError error;
   public final LevelPlayAdInfo adInfo;

   public AdErrorInfoTask(final gl owner, final LevelPlayAdError error, final LevelPlayAdInfo adInfo, final int mode) {
      this.mode = mode;
      this.owner = owner;
      this.error = error;
      this.adInfo = adInfo;
   }

   /**
    * Any mode other than 0 falls through to gl.k, including negative values. For example, a task
    * built with mode 5 calls gl.k(owner, error, adInfo).
    */
   public final void run() {
      switch (this.mode) {
         case 0:
            gl.i(this.owner, this.error, this.adInfo);
            break;
         default:
            gl.k(this.owner, this.error, this.adInfo);
      }
   }
}
