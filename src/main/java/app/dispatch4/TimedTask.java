/*
 * Runnable that hands a w2_2 and a long timestamp, both fixed at construction, to one of four
 * static w6_2$a methods.
 */
package app.dispatch4;

import com.ironsource.w2_2;
import com.ironsource.w6_2$a;

public final class TimedTask implements Runnable {
   public final int kind;
   public final w2_2 session;
   public final long timestamp;

   public TimedTask(w2_2 session, long timestamp, int kind) {
      this.kind = kind;
      this.session = session;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      // Kinds 0, 1 and 2 select g, f and h; any other kind selects e. The stored timestamp is
      // passed as it is, not read again at run time.
      switch(this.kind) {
      case 0:
         w6_2$a.g(this.session, this.timestamp);
         break;
      case 1:
         w6_2$a.f(this.session, this.timestamp);
         break;
      case 2:
         w6_2$a.h(this.session, this.timestamp);
         break;
      default:
         w6_2$a.e(this.session, this.timestamp);
      }

   }
}
