// Stand-in for AndroidX privacysandbox's coroutine-to-future adapter: only the completer hook (a) is called.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {
    private CoroutineAdapterKt() {
    }

    /** Completes the completer with the deferred's outcome once it is done; returns the tag. */
    public static Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
