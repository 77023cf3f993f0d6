package a2;

/** The event transport JsonWriter.log sends Play Billing's log events to (not served here). */
public interface d {
    void f(P2.a_2 event);
}
