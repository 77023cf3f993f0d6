package reflect.descriptors;

import functions.UnaryFunction;

public interface SetterDescriptor extends SimpleFunctionFlags, UnaryFunction {}
