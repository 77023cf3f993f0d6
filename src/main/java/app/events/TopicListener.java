package app.events;

/**
 * Told when a messaging topic subscription changes.
 */
public interface TopicListener {
    void onTopicAdded(String topic);

    void onTopicRemoved(String topic);

    void onTopicChanged(String topic);
}
