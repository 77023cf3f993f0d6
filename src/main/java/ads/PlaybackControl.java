/*
 * Declares start and stop, both without arguments or results.
 */
package ads;

public interface PlaybackControl {
    void start();

    void stop();
}
