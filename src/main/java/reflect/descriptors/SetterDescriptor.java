/*
 * One-argument setter shape, as returned by MutableProperty.getSetter.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function1;

public interface SetterDescriptor extends SimpleFunctionFlags, Function1 {}
