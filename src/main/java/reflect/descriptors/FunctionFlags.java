package reflect.descriptors;

/**
 * Flags for functions.
 */
public interface FunctionFlags extends kotlin.reflect.KCallable, kotlin.Function {
    /**
     * Returns if the function is declared as external.
     */
    boolean isExternal();

    /**
     * Returns if the function is declared as infix.
     */
    boolean isInfix();

    /**
     * Returns if the function is declared as inline.
     */
    boolean isInline();

    /**
     * Returns if the function is declared with "operator" keyword.
     */
    boolean isOperator();

    /**
     * Returns if the function is declared as suspend.
     */
    @Override
    boolean isSuspend();
}
