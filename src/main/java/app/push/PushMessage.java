package app.push;

/** A received push message; ServiceHub's type 14 keeps its payload. */
public final class PushMessage {
    public Object payload;
}
