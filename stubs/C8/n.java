// Stand-in for kotlinx-serialization's JSON names map (R8 class C8.n) in the one-argument form the bundled
// DescriptorFunction calls: the served 1.7 release builds it from the Json instance as well.
package C8;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

public final class n {
    private n() {
    }

    /** Each alternative name (@JsonNames) of the descriptor's elements, to the element's index. */
    public static Map<String, Integer> e(SerialDescriptor descriptor) {
        Map<String, Integer> names = new HashMap<>();
        for (int index = 0; index < descriptor.getElementsCount(); index++) {
            for (Annotation annotation : descriptor.getElementAnnotations(index)) {
                if (annotation instanceof JsonNames) {
                    for (String name : ((JsonNames) annotation).names()) {
                        Integer other = names.put(name, index);
                        if (other != null) {
                            throw new SerializationException("The suggested name '" + name + "' for property "
                                    + descriptor.getElementName(index) + " is already one of the names for property "
                                    + descriptor.getElementName(other) + " in " + descriptor);
                        }
                    }
                }
            }
        }
        return names;
    }
}
