/*
 * Runnable that calls wu.j on its stored wu for kind 0, and wu.i for any other kind.
 */
package app.dispatch4;

import com.ironsource.wu;

public final class ShutdownTask implements Runnable {
   public final int kind;
   public final wu service;

   public ShutdownTask(wu service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         wu.j(this.service);
         break;
      default:
         wu.i(this.service);
      }

   }
}
