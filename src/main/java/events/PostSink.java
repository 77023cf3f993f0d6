package events;

/** Where JoystickTask 12 hands a queued post on: the bus that delivers it to its subscriber. */
public interface PostSink {
    void submit(PendingPost post);
}
