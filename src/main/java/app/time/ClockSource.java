package app.time;

/**
 * The clock a scheduler config measures with; kind names which one.
 */
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
