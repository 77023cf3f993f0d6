/*
 * Runnable that pairs a vl with a callback Runnable and, when run, hands both to vl.c or vl.e,
 * depending on the constructor's kind.
 */
package app.dispatch4;

import com.ironsource.vl;

public final class CompletionTask implements Runnable {
   public final Runnable callback;
   public final int kind;
   public final vl service;

   public CompletionTask(vl service, Runnable callback, int kind) {
      this.kind = kind;
      this.service = service;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // Only kind 0 selects c; any other value goes to e.
      switch(this.kind) {
      case 0:
         vl.c(this.service, this.callback);
         break;
      default:
         vl.e(this.service, this.callback);
      }

   }
}
