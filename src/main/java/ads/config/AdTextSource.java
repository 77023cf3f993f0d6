/*
 * Supplies ad text; redeclaring toString adds no obligation, since Object already provides it.
 */
package ads.config;

public interface AdTextSource {
    String getText();
    @Override
    String toString();
}
