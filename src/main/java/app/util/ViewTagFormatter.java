/*
 * Strips digits, decimal separators and spaces from a price string and returns what is left as its
 * currency text.
 */
package app.util;

/**
 * Reads the currency out of a formatted price such as "$9.99" or "9,99 €".
 */
public final class ViewTagFormatter {

    public static String getCurrency(String price) {
        if (price == null) {
            return "";
        }
        StringBuilder currency = new StringBuilder();
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (!Character.isDigit(c) && c != '.' && c != ',' && !Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                currency.append(c);
            }
        }
        return currency.toString();
    }
}
