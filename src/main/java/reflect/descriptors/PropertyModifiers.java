package reflect.descriptors;

public interface PropertyModifiers extends kotlin.reflect.KCallable {
    /**
     * Returns true if the property is declared with "lateinit" modifier.
     */
    boolean isLateinit();

    /**
     * Returns true if the property is declared with "const" modifier.
     */
    boolean isConst();
}
