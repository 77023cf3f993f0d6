/*
 * Getter callable with no arguments, matching the Function0 shape of Property.
 */
package reflect.descriptors;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter extends AccessorFlags, Function0 {}
