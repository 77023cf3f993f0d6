/*
 * Runnable that carries one LevelPlayAdInfo and one dl and, when run, hands both to one of six
 * static dl methods. The kind is fixed at construction, so a given task always makes the same
 * call.
 */
package app.dispatch4;

import com.ironsource.dl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoTask implements Runnable {
   public final LevelPlayAdInfo adInfo;
   public final dl dispatcher;
   public final int kind;

   public AdInfoTask(dl dispatcher, LevelPlayAdInfo adInfo, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.adInfo = adInfo;
   }

   @Override
   public final void run() {
      // Kinds 0 to 4 each map to one method; any other value, whether negative or above 4, falls
      // through to dl.g.
      switch(this.kind) {
      case 0:
         dl.l(this.dispatcher, this.adInfo);
         break;
      case 1:
         dl.u(this.dispatcher, this.adInfo);
         break;
      case 2:
         dl.i(this.dispatcher, this.adInfo);
         break;
      case 3:
         dl.v(this.dispatcher, this.adInfo);
         break;
      case 4:
         dl.p(this.dispatcher, this.adInfo);
         break;
      default:
         dl.g(this.dispatcher, this.adInfo);
      }

   }
}
