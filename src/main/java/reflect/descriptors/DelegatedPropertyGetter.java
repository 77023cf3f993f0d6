package reflect.descriptors;

import functions.UnaryFunction;

public interface DelegatedPropertyGetter extends AccessorFlags, UnaryFunction {}
