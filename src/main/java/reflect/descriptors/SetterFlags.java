package reflect.descriptors;

import functions.BinaryFunction;

public interface SetterFlags extends SimpleFunctionFlags, BinaryFunction {}
