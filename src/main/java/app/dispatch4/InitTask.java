/*
 * Runnable that captures everything one initialization call needs: the LevelPlay init request, a
 * kr, an Android Context, an ib and the init listener. When run, it passes them to ul$a.c for kind
 * 0, or to ul$b.c for any other kind.
 */
package app.dispatch4;

import android.content.Context;

import com.ironsource.ib;
import com.ironsource.kr;
import com.ironsource.ul$a;
import com.ironsource.ul$b;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class InitTask implements Runnable {
   public final ib adapter;
   public final kr connector;
   public final Context context;
   public final int kind;
   public final LevelPlayInitListener listener;
   public final LevelPlayInitRequest request;

   /**
    * The constructor takes the arguments in the same order the static calls receive them and
    * stores each one as given.
    */
   public InitTask(LevelPlayInitRequest request, kr connector, Context context, ib adapter, LevelPlayInitListener listener, int kind) {
      this.kind = kind;
      this.request = request;
      this.connector = connector;
      this.context = context;
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ul$a.c(this.request, this.connector, this.context, this.adapter, this.listener);
         break;
      default:
         ul$b.c(this.request, this.connector, this.context, this.adapter, this.listener);
      }

   }
}
