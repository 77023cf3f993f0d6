// Stand-in for kotlinx-serialization's JsonBuilder as the bundled JsonConfigurator lambda names it (json.JsonSettings): the three settings it sets, as fields.
package json;

public class JsonSettings {
    public boolean ignoreUnknownKeys;
    public boolean encodeDefaults;
    public boolean explicitNulls = true;
}
