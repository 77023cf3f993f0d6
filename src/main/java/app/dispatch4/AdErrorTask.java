/*
 * Wraps an error callback on gl as a Runnable. The constructor's argument order alone sets the
 * mode, and the mode picks which static method receives the owner and error.
 */
package app.dispatch4;

import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

public final class AdErrorTask implements Runnable {
   public final int mode;
   public final gl owner;
   public final LevelPlayAdError error;

   /**
    * Passing the error first sets mode 0, so run calls gl.w.
    */
   public AdErrorTask(final LevelPlayAdError error, final gl owner) {
      this.mode = 0;
      this.error = error;
      this.owner = owner;
   }

   /**
    * Passing the owner first sets mode 1, so run calls gl.x.
    */
   public AdErrorTask(final gl owner, final LevelPlayAdError error) {
      this.mode = 1;
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      switch (this.mode) {
         case 0:
            gl.w(this.owner, this.error);
            break;
         default:
            gl.x(this.owner, this.error);
      }
   }
}
