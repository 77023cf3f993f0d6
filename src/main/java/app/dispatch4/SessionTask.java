/*
 * Runnable that applies one of five static x5 methods to its stored x5, chosen by kind.
 */
package app.dispatch4;

import com.ironsource.x5;

public final class SessionTask implements Runnable {
   public final int kind;
   public final x5 session;

   public SessionTask(x5 session, int kind) {
      this.kind = kind;
      this.session = session;
   }

   @Override
   public final void run() {
      // Kinds 0 to 3 select L, M, N and K; every other value selects I.
      switch(this.kind) {
      case 0:
         x5.L(this.session);
         break;
      case 1:
         x5.M(this.session);
         break;
      case 2:
         x5.N(this.session);
         break;
      case 3:
         x5.K(this.session);
         break;
      default:
         x5.I(this.session);
      }

   }
}
