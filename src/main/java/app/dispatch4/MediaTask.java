/*
 * Defers one of five static calls on mq with the captured owner. The mode chooses the call: 0 goes
 * to g, 1 to f, 2 to j, 3 to k, and any other value to h.
 */
package app.dispatch4;

import com.ironsource.mq;

public final class MediaTask implements Runnable {
   public final int mode;
   public final mq owner;

   public MediaTask(final mq owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            mq.g(this.owner);
            break;
         case 1:
            mq.f(this.owner);
            break;
         case 2:
            mq.j(this.owner);
            break;
         case 3:
            mq.k(this.owner);
            break;
         default:
            mq.h(this.owner);
      }
   }
}
