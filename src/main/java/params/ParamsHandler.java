package params;

import java.util.Map;

/** A bundled library's receiver of a parameter map, reached through CallbackTask 2. */
public interface ParamsHandler {
    void onParams(Map params);

    static void apply(ParamsHandler handler, Map params) {
        handler.onParams(params);
    }
}
