/*
 * Defers a static call on ol with only the captured owner. Mode 0 calls ol.h, and any other mode
 * calls ol.i.
 */
package app.dispatch4;

import com.ironsource.ol;

public final class AdNotifyTask implements Runnable {
   public final int mode;
   public final ol owner;

   public AdNotifyTask(final ol owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            ol.h(this.owner);
            break;
         default:
            ol.i(this.owner);
      }
   }
}
