package rx;

/**
 * Default number of items an observeOn step buffers between its two threads.
 */
public final class BufferConfig {
    public static final int bufferSize = 128;

    private BufferConfig() {
    }
}
