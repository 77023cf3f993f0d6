/*
 * Holds buffer position, limit and name, plus a shared default size that is set once when the
 * class initializes.
 */
package app.config2;

import app.runtime.RuntimeFlags;

public final class BufferConfig {
    public int limit;
    public String name;
    public int position;
    public static int defaultBufferSize;

    static {
        // Both branches give 65,536 bytes (64 KiB), so the flag does not change the result.
        if (RuntimeFlags.isEnabled()) {
            defaultBufferSize = 65536;
        } else defaultBufferSize = 65536;
    }
}
