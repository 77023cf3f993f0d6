/*
 * Defers one of six static calls on id with the captured owner. The mode chooses the call: 0 goes
 * to M, 1 to I, 2 to N, 3 to K, 4 to L, and any other value to H.
 */
package app.dispatch4;

import com.ironsource.id;

public final class FullscreenAdTask implements Runnable {
   public final int mode;
   public final id owner;

   public FullscreenAdTask(final id owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * The mode is read on every run, so running the same task again repeats the same call.
    */
   public final void run() {
      switch (this.mode) {
         case 0:
            id.M(this.owner);
            break;
         case 1:
            id.I(this.owner);
            break;
         case 2:
            id.N(this.owner);
            break;
         case 3:
            id.K(this.owner);
            break;
         case 4:
            id.L(this.owner);
            break;
         default:
            id.H(this.owner);
      }
   }
}
