package reflect.descriptors;

import functions.UnaryFunction;

public interface DelegatedProperty extends PropertyModifiers, UnaryFunction {

    DelegatedPropertyGetter getGetter();

    Object get(Object kProperty0);

    Object getDelegate(Object obj);
}
