/*
 * Runnable that passes its mr to xr.d when kind is 0, or to xr$b.c for every other kind.
 */
package app.dispatch4;

import com.ironsource.mr;
import com.ironsource.xr;
import com.ironsource.xr$b;

public final class ReportTask implements Runnable {
   public final int kind;
   public final mr session;

   public ReportTask(mr session, int kind) {
      this.kind = kind;
      this.session = session;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         xr.d(this.session);
         break;
      default:
         xr$b.c(this.session);
      }

   }
}
