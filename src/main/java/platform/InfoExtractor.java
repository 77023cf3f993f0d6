package platform;

/**
 * Which platform detail a version entry reports (22 target SDK, 23 min SDK, 24 device type, other installer).
 */
public final class InfoExtractor {
    public final int kind;

    public InfoExtractor(int kind) {
        this.kind = kind;
    }
}
