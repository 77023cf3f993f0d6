/*
 * Extends Kotlin's classifier type and declares nothing of its own.
 */
package reflect.descriptors;

public interface Declared extends kotlin.reflect.KClassifier {}
