package app.lifecycle;

import app.events.TopicListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The listener an update prompt's settings may name; the prompt only checks that one is set. As a topic
 * listener (ServiceHub type 16 hands it the messaging topic changes) it keeps the subscribed topics.
 */
public final class UpdateCallbacks implements TopicListener {
    public final int kind;

    public final Set<String> topics = new LinkedHashSet<>();

    public UpdateCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTopicAdded(String topic) {
        topics.add(topic);
    }

    @Override
    public void onTopicRemoved(String topic) {
        topics.remove(topic);
    }

    @Override
    public void onTopicChanged(String topic) {
        topics.add(topic);
    }
}
