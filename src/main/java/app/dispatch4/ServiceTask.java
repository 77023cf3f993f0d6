/*
 * Runnable that calls vu.i on its stored vu for kind 0, and vu.k for any other kind.
 */
package app.dispatch4;

import com.ironsource.vu;

public final class ServiceTask implements Runnable {
   public final int kind;
   public final vu service;

   public ServiceTask(vu service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         vu.i(this.service);
         break;
      default:
         vu.k(this.service);
      }

   }
}
