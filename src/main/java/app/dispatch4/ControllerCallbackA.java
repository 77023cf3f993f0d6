/*
 * Implements the l.a_2 callback by routing each received f_2.a_2 message to a static method for a
 * stored target, whose expected type depends on kind.
 */
package app.dispatch4;

import com.ironsource.um;

public final class ControllerCallbackA implements com.ironsource.sdk.controller.l.a_2 {
   public final int kind;
   public final Object target;

   public ControllerCallbackA(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a(com.ironsource.sdk.controller.f_2.a_2 message) {
      // Kinds 0 and 1 cast the target to um; any other kind casts it to e_2, so a target of the
      // other type throws ClassCastException.
      switch(this.kind) {
      case 0:
         um.c((um)this.target, message);
         break;
      case 1:
         um.e((um)this.target, message);
         break;
      default:
         com.ironsource.sdk.controller.e_2.a((com.ironsource.sdk.controller.e_2)this.target, message);
      }

   }
}
