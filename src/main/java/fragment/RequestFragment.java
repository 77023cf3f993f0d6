package fragment;

/**
 * A request fragment removes itself from its activity once the request is over.
 */
public interface RequestFragment {
    void removeSelf();
}
