/*
 * Two static hooks that only check their reference arguments for null through Kotlin's Intrinsics
 * and do nothing else. The xo reporter and the name are never read.
 */
package app.dispatch4;

import com.ironsource.a0;
import com.ironsource.qk;
import com.ironsource.xo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class InstanceReporter {
   public static void reportInstance(xo reporter, a0 instance, String name, qk publisherDataHolder) {
      Intrinsics.checkNotNull(instance, "instance");
      Intrinsics.checkNotNull(publisherDataHolder, "publisherDataHolder");
   }

   /**
    * A null list or winner throws a NullPointerException naming the parameter; an empty list
    * passes.
    */
   public static void reportWaterfall(xo reporter, List waterfallInstances, a0 winnerInstance) {
      Intrinsics.checkNotNull(waterfallInstances, "waterfallInstances");
      Intrinsics.checkNotNull(winnerInstance, "winnerInstance");
   }
}
