/*
 * Runnable that applies one of three static p6 methods to its stored p6.
 */
package app.dispatch4;

import com.ironsource.p6;

public final class PlayerActionTask implements Runnable {
   public final int kind;
   public final p6 player;

   public PlayerActionTask(p6 player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void run() {
      // Kind 0 calls e, kind 1 calls d, and any other value calls f.
      switch(this.kind) {
      case 0:
         p6.e(this.player);
         break;
      case 1:
         p6.d(this.player);
         break;
      default:
         p6.f(this.player);
         break;
      }

   }
}
