/*
 * Stopwatch that sums running time in wall-clock milliseconds across repeated start and stop
 * calls. Example: start at 1000 and stop at 1500 gives 500; start again at 2000 and read at 2300
 * gives 800.
 */
package ads.config;

public abstract class ElapsedTimer {
    public long startTime = 0;
    public long accumulatedTime = 0;
    public boolean running = false;

    public final long getElapsedTime() {
        // A startTime of 0 means no interval is open, so only the stored sum is returned.
        if (this.running && this.startTime > 0) {
            return this.accumulatedTime + (System.currentTimeMillis() - this.startTime);
        }
        return this.accumulatedTime;
    }

    public final void start() {
        // A second start while running is ignored, keeping the first start time.
        if (!this.running) {
            this.startTime = System.currentTimeMillis();
            running = true;
        }
    }

    public final void stop() {
        if (this.running && this.startTime > 0) {
            this.accumulatedTime += System.currentTimeMillis() - this.startTime;
            this.running = false;
            this.startTime = 0;
        }
    }
}
