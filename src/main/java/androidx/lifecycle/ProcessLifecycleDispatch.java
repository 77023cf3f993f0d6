// The app's own helper for the delayed ON_PAUSE/ON_STOP dispatch that DispatchRunnable 10 runs; it sits in
// androidx.lifecycle to reach ProcessLifecycleOwner's package-private dispatch methods (lifecycle-process 2.1.0).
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
