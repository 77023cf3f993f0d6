package backends;

/**
 * A transport backend that events are sent to, registered under its name.
 */
public interface Backend {
}
