/*
 * Runnable that forwards a kr and a qr to one of three static handlers chosen by kind. Every
 * handler takes the kr first, even though the three-argument constructor takes the qr first.
 */
package app.dispatch4;

import com.ironsource.kr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr;
import com.ironsource.yr$a;

public final class WaterfallTask implements Runnable {
   public final int kind;
   public final kr instance;
   public final qr source;

   public WaterfallTask(qr source, kr instance, int kind) {
      this.kind = kind;
      this.source = source;
      this.instance = instance;
   }

   /**
    * This two-argument form fixes kind at 2, which routes to yr$a.b.
    */
   public WaterfallTask(kr instance, qr source) {
      this.kind = 2;
      this.instance = instance;
      this.source = source;
   }

   @Override
   public final void run() {
      // Kind 0 calls xr.f and kind 1 calls yr.j; kind 2 and any other value reach yr$a.b.
      switch(this.kind) {
      case 0:
         xr.f(this.instance, this.source);
         break;
      case 1:
         yr.j(this.instance, this.source);
         break;
      default:
         yr$a.b(this.instance, this.source);
      }

   }
}
