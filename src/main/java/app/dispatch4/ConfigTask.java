/*
 * Runnable that hands its nk to v3_2.f when kind is 0, and to v3_2.e for any other kind.
 */
package app.dispatch4;

import com.ironsource.nk;
import com.ironsource.v3_2;

public final class ConfigTask implements Runnable {
   public final nk config;
   public final int kind;

   public ConfigTask(nk config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         v3_2.f(this.config);
         break;
      default:
         v3_2.e(this.config);
      }

   }
}
