/*
 * Adds no members to FunctionFlags; both getter interfaces here extend it.
 */
package reflect.descriptors;

public interface AccessorFlags extends FunctionFlags {}
