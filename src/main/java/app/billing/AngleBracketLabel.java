/*
 * Renders its text wrapped in angle brackets, so "a" becomes "<a>", when built with a string (code
 * 1); the no-argument form has code 0 and uses Object.toString.
 */
package app.billing;

import text.StringUtils;

public final class AngleBracketLabel {
    public final int type;
    public String text;

    public AngleBracketLabel() {
        this.type = 0;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return StringUtils.appendClosing(new StringBuilder("<"), this.text, '>');
            default:
                return super.toString();
        }
    }

    public AngleBracketLabel(String str) {
        this.type = 1;
        this.text = str;
    }
}
