/*
 * Runnable that holds an Android Context, an rr and a qr and, when run, passes all three to yr.g
 * for kind 0 or to yr.e for any other kind.
 */
package app.dispatch4;

import android.content.Context;

import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.yr;

public final class ContextTask implements Runnable {
   public final Context context;
   public final qr data;
   public final int kind;
   public final rr session;

   /**
    * Arguments are stored as given; none is checked for null here.
    */
   public ContextTask(Context context, rr session, qr data, int kind) {
      this.kind = kind;
      this.context = context;
      this.session = session;
      this.data = data;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         yr.g(this.context, this.session, this.data);
         break;
      default:
         yr.e(this.context, this.session, this.data);
      }

   }
}
