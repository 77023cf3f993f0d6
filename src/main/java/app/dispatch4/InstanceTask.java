/*
 * Runnable that applies one of three static a0 methods to its stored a0 when run.
 */
package app.dispatch4;

import com.ironsource.a0;

public final class InstanceTask implements Runnable {
   public final a0 instance;
   public final int kind;

   public InstanceTask(a0 instance, int kind) {
      this.kind = kind;
      this.instance = instance;
   }

   @Override
   public final void run() {
      // Kind 0 runs h, kind 1 runs i, and every other kind runs f.
      switch(this.kind) {
      case 0:
         a0.h(this.instance);
         break;
      case 1:
         a0.i(this.instance);
         break;
      default:
         a0.f(this.instance);
      }

   }
}
