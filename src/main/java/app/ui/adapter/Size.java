/*
 * Immutable width and height pair, passed as the item of a map-style row click.
 */
package app.ui.adapter;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
