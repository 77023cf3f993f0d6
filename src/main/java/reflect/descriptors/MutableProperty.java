/*
 * Property with a one-argument SetterDescriptor plus a direct set(value) method.
 */
package reflect.descriptors;

public interface MutableProperty extends Property, PropertyModifiers {

    SetterDescriptor getSetter();

    void set(Object value);
}
