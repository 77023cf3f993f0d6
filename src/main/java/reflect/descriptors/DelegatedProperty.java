/*
 * Property read through a receiver: get and getDelegate each take that object as their one
 * argument.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function1;

public interface DelegatedProperty extends PropertyModifiers, Function1 {

    DelegatedPropertyGetter getGetter();

    Object get(Object kProperty0);

    Object getDelegate(Object obj);
}
