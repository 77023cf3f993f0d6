/*
 * Hands a parsed result list to the ResultCallback stored in an UpdateCallbackTask, as a Runnable
 * that FetchTask posts once its work is done. Both modes behave the same: an empty list calls
 * onEmpty, any other list calls onResults, and the callback field is then set to null so that one
 * task delivers at most once.
 */
package app.ads2;

import app.update.UpdateCallbackTask;

import java.util.ArrayList;

public final class DeliverTask implements Runnable {
    public final int mode;
    public final UpdateCallbackTask task;
    public final ArrayList results;

    public DeliverTask(UpdateCallbackTask updateCallbackTask, ArrayList arrayList, int i) {
        this.mode = i;
        this.task = updateCallbackTask;
        this.results = arrayList;
    }

    @Override
    public final void run() {
        int i = this.mode;
        UpdateCallbackTask updateCallbackTask = this.task;
        ArrayList arrayList = this.results;
        switch (i) {
            case 0:
                // A null callback means no one is waiting, or an earlier delivery already cleared
                // it, so the task returns without effect.
                if (((ResultCallback) updateCallbackTask.callback) != null) {
                    ResultCallback resultCallback = (ResultCallback) updateCallbackTask.callback;
                    // results must not be null, because isEmpty is called on it directly.
                    if (arrayList.isEmpty()) {
                        resultCallback.onEmpty();
                    } else {
                        resultCallback.onResults(arrayList);
                    }
                    updateCallbackTask.callback = null;
                    return;
                }
                return;
            // Mode 1, and any other value, takes this branch, which repeats the case 0 steps.
            default:
                if (((ResultCallback) updateCallbackTask.callback) != null) {
                    ResultCallback resultCallback2 = (ResultCallback) updateCallbackTask.callback;
                    if (arrayList.isEmpty()) {
                        resultCallback2.onEmpty();
                    } else {
                        resultCallback2.onResults(arrayList);
                    }
                    updateCallbackTask.callback = null;
                    return;
                }
                return;
        }
    }
}
