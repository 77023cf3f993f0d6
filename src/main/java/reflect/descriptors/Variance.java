/*
 * Three variance kinds whose ordinals index the table in VarianceMappings.
 */
package reflect.descriptors;

public enum Variance {
    INVARIANT,
    IN,
    OUT;
}
