package components;

/**
 * A registered component: the factory that makes its instance.
 */
public final class ComponentEntry {
    public final InstanceFactory factory;

    public ComponentEntry(InstanceFactory factory) {
        this.factory = factory;
    }
}
