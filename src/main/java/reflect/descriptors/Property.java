package reflect.descriptors;

import functions.NullaryFunction;

public interface Property extends PropertyModifiers, NullaryFunction {

    PropertyGetter getGetter();

    Object get();

    Object getDelegate();
}
