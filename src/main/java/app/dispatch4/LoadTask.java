/*
 * Runnable that forwards a LevelPlay init listener, an ib and an mr to ul$a.b for kind 0, or to
 * ul$b.b for any other kind.
 */
package app.dispatch4;

import com.ironsource.ib;
import com.ironsource.mr;
import com.ironsource.ul$a;
import com.ironsource.ul$b;
import com.unity3d.mediation.LevelPlayInitListener;

public final class LoadTask implements Runnable {
   public final mr adapterData;
   public final ib instance;
   public final int kind;
   public final LevelPlayInitListener listener;

   /**
    * The arguments come in the order listener, instance, adapter data, which is the same order
    * both static calls receive them in.
    */
   public LoadTask(LevelPlayInitListener listener, ib instance, mr adapterData, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.instance = instance;
      this.adapterData = adapterData;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ul$a.b(this.listener, this.instance, this.adapterData);
         break;
      default:
         ul$b.b(this.listener, this.instance, this.adapterData);
      }

   }
}
