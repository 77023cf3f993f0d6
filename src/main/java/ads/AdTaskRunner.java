/*
 * Runnable that performs one of six ad actions on a ConfiguredAd. The action is chosen by an
 * integer kind fixed at construction, so one class can serve as several scheduled tasks.
 */
package ads;

public final class AdTaskRunner implements Runnable {
    public final int kind;
    public final ConfiguredAd target;

    public AdTaskRunner(ConfiguredAd configuredAd, int i) {
        this.kind = i;
        this.target = configuredAd;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 map to load, play, close, start and pause; every other value, for example 5
        // or -1, runs onEndTask.
        switch (this.kind) {
            case 0:
                AdTaskActions.onLoadTask(this.target);
                return;
            case 1:
                AdTaskActions.onPlayTask(this.target);
                return;
            case 2:
                AdTaskActions.onCloseTask(this.target);
                return;
            case 3:
                AdTaskActions.onStartTask(this.target);
                return;
            case 4:
                AdTaskActions.onPauseTask(this.target);
                return;
            default:
                AdTaskActions.onEndTask(this.target);
                return;
        }
    }
}
