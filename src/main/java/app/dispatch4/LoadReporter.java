package app.dispatch4;

import com.ironsource.rj;
import com.ironsource.y0;

import java.util.Map;

import app.util.Checks;

public abstract class LoadReporter {
   public static void reportLoad(y0 reporter, rj adInstance, Map loadParams) {
      Checks.checkNotNull(adInstance, "adInstance");
      Checks.checkNotNull(loadParams, "loadParams");
   }
}
