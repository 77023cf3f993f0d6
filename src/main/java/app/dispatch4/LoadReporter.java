/*
 * Static hook that only null-checks the rj instance and the load-parameter map. The y0 reporter is
 * unused, and an empty map passes.
 */
package app.dispatch4;

import com.ironsource.rj;
import com.ironsource.y0;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadReporter {
   public static void reportLoad(y0 reporter, rj adInstance, Map loadParams) {
      Intrinsics.checkNotNull(adInstance, "adInstance");
      Intrinsics.checkNotNull(loadParams, "loadParams");
   }
}
