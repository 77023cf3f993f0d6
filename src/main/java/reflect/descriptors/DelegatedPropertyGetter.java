/*
 * Getter for delegated properties, callable as a one-argument Kotlin function.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function1;

public interface DelegatedPropertyGetter extends AccessorFlags, Function1 {}
