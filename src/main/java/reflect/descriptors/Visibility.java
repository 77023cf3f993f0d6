/*
 * Four visibility levels with no behaviour beyond the order of the constants.
 */
package reflect.descriptors;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
