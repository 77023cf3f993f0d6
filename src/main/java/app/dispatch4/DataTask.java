/*
 * Runnable that passes a qr and an mr to xr.e when kind is 0, or to yr$a.c for any other kind.
 */
package app.dispatch4;

import com.ironsource.mr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr$a;

public final class DataTask implements Runnable {
   public final int kind;
   public final mr session;
   public final qr source;

   /**
    * The source comes before the session here, the same order both static calls take them in.
    */
   public DataTask(qr source, mr session, int kind) {
      this.kind = kind;
      this.source = source;
      this.session = session;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         xr.e(this.source, this.session);
         break;
      default:
         yr$a.c(this.source, this.session);
      }

   }
}
