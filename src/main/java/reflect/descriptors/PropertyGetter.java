package reflect.descriptors;

import functions.NullaryFunction;

public interface PropertyGetter extends AccessorFlags, NullaryFunction {}
