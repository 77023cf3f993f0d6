package events;

/** An event waiting to be handed to its subscriber (a bundled event bus's queued post). */
public final class PendingPost {
}
