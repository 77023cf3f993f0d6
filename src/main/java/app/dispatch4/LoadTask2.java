/*
 * Captures thirteen values at construction and, when run, passes them unchanged and in the same
 * order to p5$a.c. This lets that call be deferred to whatever executes this Runnable.
 */
package app.dispatch4;

import com.ironsource.d0_2;
import com.ironsource.m5_2;
import com.ironsource.p5;
import com.ironsource.p5$a;
import com.ironsource.yv;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LoadTask2 implements Runnable {
   public final p5 adConfig;
   public final d0_2 loader;
   public final yv dispatcher;
   public final List errors;
   public final Map extras;
   public final String adId;
   public final m5_2 reporter;
   public final JSONObject payload;
   public final JSONObject metadata;
   public final int retryCount;
   public final long timeoutMs;
   public final int flags;
   public final String tag;

   /**
    * The last parameter, adSize, is stored in tag and reaches p5$a.c as its thirteenth argument.
    * Only references are stored, so the list, map and JSON objects stay the caller's instances,
    * and changes made to them before run are seen by p5$a.c.
    */
   public LoadTask2(final p5 adConfig, final d0_2 loader, final yv dispatcher, final List errors, final Map extras, final String adId, final m5_2 reporter, final JSONObject payload, final JSONObject metadata, final int retryCount, final long timeoutMs, final int flags, final String adSize) {
      this.adConfig = adConfig;
      this.loader = loader;
      this.dispatcher = dispatcher;
      this.errors = errors;
      this.extras = extras;
      this.adId = adId;
      this.reporter = reporter;
      this.payload = payload;
      this.metadata = metadata;
      this.retryCount = retryCount;
      this.timeoutMs = timeoutMs;
      this.flags = flags;
      this.tag = adSize;
   }

   public final void run() {
      // The argument order must match p5$a.c's parameters exactly. Swapping same-typed values,
      // such as retryCount and flags or adId and tag, would compile without error.
      p5$a.c(this.adConfig, this.loader, this.dispatcher, this.errors, this.extras, this.adId, this.reporter, this.payload, this.metadata, this.retryCount, this.timeoutMs, this.flags, this.tag);
   }
}
