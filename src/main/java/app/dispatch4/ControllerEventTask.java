/*
 * Implements the l.a_2 callback for one um, passing each message to it together with a stored
 * argument whose expected type is set by kind.
 */
package app.dispatch4;

import android.app.Activity;

import com.ironsource.rh;
import com.ironsource.um;

public final class ControllerEventTask implements com.ironsource.sdk.controller.l.a_2 {
   public final Object argument;
   public final int kind;
   public final um manager;

   public ControllerEventTask(um manager, Object argument, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.argument = argument;
   }

   @Override
   public final void a(com.ironsource.sdk.controller.f_2.a_2 message) {
      // Kind 0 treats the argument as an Activity and calls um.d; any other kind treats it as an
      // rh and calls um.b.
      switch(this.kind) {
      case 0:
         um.d(this.manager, (Activity)this.argument, message);
         break;
      default:
         um.b(this.manager, (rh)this.argument, message);
      }

   }
}
