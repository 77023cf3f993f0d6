/*
 * Adds no members to FunctionFlags; both setter interfaces extend it.
 */
package reflect.descriptors;

public interface SimpleFunctionFlags extends FunctionFlags {}
