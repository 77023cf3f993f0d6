/*
 * Defers one of five static calls on gl, each given the captured owner and ad info. The mode
 * chooses the call: 0 goes to m, 1 to y, 2 to t, 3 to v, and any other value to s.
 */
package app.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoTask2 implements Runnable {
   public final int mode;
   public final gl owner;
   public final LevelPlayAdInfo adInfo;

   public AdInfoTask2(final gl owner, final LevelPlayAdInfo adInfo, final int mode) {
      this.mode = mode;
      this.owner = owner;
      this.adInfo = adInfo;
   }

   /**
    * For example, new AdInfoTask2(owner, info, 3).run() calls gl.v(owner, info), while mode 7 or
    * -1 reaches gl.s.
    */
   public final void run() {
      switch (this.mode) {
         case 0:
            gl.m(this.owner, this.adInfo);
            break;
         case 1:
            gl.y(this.owner, this.adInfo);
            break;
         case 2:
            gl.t(this.owner, this.adInfo);
            break;
         case 3:
            gl.v(this.owner, this.adInfo);
            break;
         default:
            gl.s(this.owner, this.adInfo);
      }
   }
}
