/*
 * Delegated property whose setter is typed as the two-argument SetterFlags.
 */
package reflect.descriptors;

public interface DelegatedMutableProperty extends DelegatedProperty, PropertyModifiers {

    SetterFlags getSetter();
}
