// Helper beside lifecycle-process 2.1.0 (no stand-in): the delayed ON_PAUSE/ON_STOP dispatch DispatchRunnable 10 runs.
package androidx.lifecycle;

public final class ProcessLifecycleDispatch {
   private ProcessLifecycleDispatch() {
   }

   /** Sends the process-wide pause and stop once no activity is resumed or started any more. */
   public static void dispatchDelayedPause(ProcessLifecycleOwner owner) {
      owner.dispatchPauseIfNeeded();
      owner.dispatchStopIfNeeded();
   }
}
