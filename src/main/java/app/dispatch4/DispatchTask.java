/*
 * Runnable that calls one of five single-argument static dl methods on its stored dl, selected by
 * the kind given at construction.
 */
package app.dispatch4;

import com.ironsource.dl;

public final class DispatchTask implements Runnable {
   public final dl dispatcher;
   public final int kind;

   public DispatchTask(dl dispatcher, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      // Kinds 0 to 3 map to s, m, t and n; every other value, including negatives, runs r.
      switch(this.kind) {
      case 0:
         dl.s(this.dispatcher);
         break;
      case 1:
         dl.m(this.dispatcher);
         break;
      case 2:
         dl.t(this.dispatcher);
         break;
      case 3:
         dl.n(this.dispatcher);
         break;
      default:
         dl.r(this.dispatcher);
      }

   }
}
