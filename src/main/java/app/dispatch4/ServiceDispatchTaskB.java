/*
 * Runnable that passes an ev together with a gp to ev.f when kind is 0, or to ev.e for any other
 * kind.
 */
package app.dispatch4;

import com.ironsource.ev;
import com.ironsource.gp;

public final class ServiceDispatchTaskB implements Runnable {
   public final int kind;
   public final gp parameter;
   public final ev service;

   /**
    * The service comes first both in the constructor and in the static calls.
    */
   public ServiceDispatchTaskB(ev service, gp parameter, int kind) {
      this.kind = kind;
      this.service = service;
      this.parameter = parameter;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ev.f(this.service, this.parameter);
         break;
      default:
         ev.e(this.service, this.parameter);
      }

   }
}
