package consent;

import androidx.core.util.Consumer;

/** A bundled library's consent source that hands its state to a consumer, reached through CallbackTask 3. */
public interface ConsentHandler {
    void deliver(Consumer consumer);

    static void notifyConsumer(ConsentHandler handler, Consumer consumer) {
        handler.deliver(consumer);
    }
}
