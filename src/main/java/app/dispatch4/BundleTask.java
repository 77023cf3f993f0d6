/*
 * Runnable that, when run, passes its stored bj to one of four static bj methods chosen by the
 * kind fixed at construction.
 */
package app.dispatch4;

import com.ironsource.bj;

public final class BundleTask implements Runnable {
   public final bj bundle;
   public final int kind;

   public BundleTask(bj bundle, int kind) {
      this.kind = kind;
      this.bundle = bundle;
   }

   @Override
   public final void run() {
      // Kinds 0, 1 and 2 select f, e and g; every other value calls h.
      switch(this.kind) {
      case 0:
         bj.f(this.bundle);
         break;
      case 1:
         bj.e(this.bundle);
         break;
      case 2:
         bj.g(this.bundle);
         break;
      default:
         bj.h(this.bundle);
      }

   }
}
