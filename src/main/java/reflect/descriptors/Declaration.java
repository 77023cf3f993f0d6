/*
 * Joins Kotlin's declaration container and classifier types without adding members.
 */
package reflect.descriptors;

public interface Declaration extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KClassifier {}
