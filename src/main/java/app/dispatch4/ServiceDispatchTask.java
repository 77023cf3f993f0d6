/*
 * Runnable that calls ev.d on its stored ev when kind is 0, and ev.c for any other kind.
 */
package app.dispatch4;

import com.ironsource.ev;

public final class ServiceDispatchTask implements Runnable {
   public final int kind;
   public final ev service;

   public ServiceDispatchTask(ev service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ev.d(this.service);
         break;
      default:
         ev.c(this.service);
      }

   }
}
