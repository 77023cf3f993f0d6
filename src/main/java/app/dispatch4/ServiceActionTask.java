/*
 * Defers one of seven static calls on gl with only the captured owner. The mode chooses the call:
 * 0 goes to h, 1 to o, 2 to l, 3 to q, 4 to j, 5 to n, and any other value to p.
 */
package app.dispatch4;

import com.ironsource.gl;

public final class ServiceActionTask implements Runnable {
   public final int mode;
   public final gl owner;

   public ServiceActionTask(final gl owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * For example, mode 5 calls gl.n(owner), while 6 or any other value outside 0 to 5 calls gl.p.
    */
   public final void run() {
      switch (this.mode) {
         case 0:
            gl.h(this.owner);
            break;
         case 1:
            gl.o(this.owner);
            break;
         case 2:
            gl.l(this.owner);
            break;
         case 3:
            gl.q(this.owner);
            break;
         case 4:
            gl.j(this.owner);
            break;
         case 5:
            gl.n(this.owner);
            break;
         default:
            gl.p(this.owner);
      }
   }
}
