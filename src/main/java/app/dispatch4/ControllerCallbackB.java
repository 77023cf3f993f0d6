/*
 * Implements the l.b_2 callback, forwarding each om result to um.f when kind is 0, or to e_2.c
 * otherwise.
 */
package app.dispatch4;

import com.ironsource.om;
import com.ironsource.um;

public final class ControllerCallbackB implements com.ironsource.sdk.controller.l.b_2 {
   public final int kind;
   public final Object target;

   public ControllerCallbackB(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a(om result) {
      // The untyped target is cast per kind, so it must be a um for kind 0 and an e_2 for every
      // other kind.
      switch(this.kind) {
      case 0:
         um.f((um)this.target, result);
         break;
      default:
         com.ironsource.sdk.controller.e_2.c((com.ironsource.sdk.controller.e_2)this.target, result);
      }

   }
}
