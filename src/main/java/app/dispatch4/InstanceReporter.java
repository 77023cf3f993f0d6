package app.dispatch4;

import com.ironsource.a0;
import com.ironsource.qk;
import com.ironsource.xo;

import java.util.List;

import app.util.Checks;

public abstract class InstanceReporter {
   public static void reportInstance(xo reporter, a0 instance, String name, qk publisherDataHolder) {
      Checks.checkNotNull(instance, "instance");
      Checks.checkNotNull(publisherDataHolder, "publisherDataHolder");
   }

   public static void reportWaterfall(xo reporter, List waterfallInstances, a0 winnerInstance) {
      Checks.checkNotNull(waterfallInstances, "waterfallInstances");
      Checks.checkNotNull(winnerInstance, "winnerInstance");
   }
}
