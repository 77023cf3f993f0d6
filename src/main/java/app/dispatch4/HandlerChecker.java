package app.dispatch4;

import com.ironsource.te;
import com.ironsource.ue;

import app.util.Checks;

public abstract class HandlerChecker {
   public static void checkHandler(te te, ue handler) {
      Checks.checkNotNull(handler, "handler");
   }
}
