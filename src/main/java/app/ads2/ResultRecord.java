/*
 * Holds one parsed result entry as public mutable fields, with a toString that builds a readable
 * dump. toString covers title, subtitle, flag, label, timestamp and items, and leaves out rank,
 * score, tag, visible and selected.
 */
package app.ads2;

import cipher.StringCipher;

import java.util.ArrayList;

public final class ResultRecord {
    public String title;
    public String subtitle;
    public boolean flag;
    public String label;
    public long timestamp;
    public int rank;
    public int score;
    public String tag;
    public boolean visible;
    public boolean selected;
    public ArrayList items;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // Each value follows a label string from StringCipher.lookup; the first four values are
        // followed by a closing quote, while timestamp and items are not.
        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        stringBuilder.append(this.title);

        stringBuilder.append("'");

        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        stringBuilder.append(this.subtitle);

        stringBuilder.append("'");

        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        stringBuilder.append(this.flag);

        stringBuilder.append("'");

        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        stringBuilder.append(this.label);

        stringBuilder.append("'");

        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        stringBuilder.append(this.timestamp);

        stringBuilder.append(StringCipher.lookup(new byte[0], new byte[0]));

        // StringBuilder prints the list with its own toString, and prints null as the text null.
        stringBuilder.append(this.items);

        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
