/*
 * Executor whose dispatch target is fixed at construction by an integer mode. Mode 0 runs the task
 * inline, mode 1 posts it through AppLovin's UI-thread helper, and mode 2 and every other value
 * hand it to two different ArchTaskExecutor methods.
 */
package app.executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {

    public final int mode;

    public SwitchExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // Runs synchronously on the calling thread, so exceptions reach the caller of
                // execute.
                runnable.run();
                break;
            case 1:
                AppLovinSdkUtils.runOnUiThread(runnable);
                break;
            case 2:
                ArchTaskExecutor.a(runnable);
                break;
            default:
                ArchTaskExecutor.b(runnable);
                break;
        }
    }
}
