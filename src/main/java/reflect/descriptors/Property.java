/*
 * Receiver-free property: get() takes no argument, matching its Function0 base.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function0;

public interface Property extends PropertyModifiers, Function0 {

    PropertyGetter getGetter();

    Object get();

    Object getDelegate();
}
