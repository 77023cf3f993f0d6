/*
 * Plain holder of five public String fields, with no methods or checks.
 */
package app.update;

public final class AdCreative {
    public String headline;
    public String body;
    public String link;
    public String label;
    public String id;
}
