// Stand-in for kotlinx-serialization's JsonBuilder as the bundled JsonConfigurer lambda names it (serialization.JsonOptions): the three settings it sets, as fields.
package serialization;

public class JsonOptions {
    public boolean ignoreUnknownKeys;
    public boolean encodeDefaults;
    public boolean explicitNulls = true;
}
