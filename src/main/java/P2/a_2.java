package P2;

/** One event for the a2.d transport: the payload it carries. */
public final class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
