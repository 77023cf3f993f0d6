/*
 * Plain holder for a title, a description and an untyped item list.
 */
package app.config2;

import java.util.ArrayList;

public final class TextRecord {
    public String title;
    public String description;
    public ArrayList items;
}
