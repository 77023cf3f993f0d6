/*
 * Plain holder for a name, a value and an untyped entry list.
 */
package app.config2;

import java.util.ArrayList;

public final class NamedValues {
    public String name;
    public String value;
    public ArrayList entries;
}
