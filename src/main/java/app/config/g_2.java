package app.config;

/** Error reported by the bundled Facebook SDK fragment, e.g. to a dialog's completion listener. */
public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
