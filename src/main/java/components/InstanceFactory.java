package components;

import core.DependencyContainer;

/**
 * Makes one component's instance from the container of its dependencies.
 */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
