/*
 * Two-argument setter shape, as returned by DelegatedMutableProperty.getSetter.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function2;

public interface SetterFlags extends SimpleFunctionFlags, Function2 {}
