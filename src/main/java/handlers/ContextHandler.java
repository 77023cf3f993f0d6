package handlers;

import android.content.Context;

/** Work that needs a context; handle() hands the context to it. */
public interface ContextHandler {
    void onContext(Context context);

    static void handle(Context context, ContextHandler handler) {
        handler.onContext(context);
    }
}
