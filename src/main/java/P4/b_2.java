package P4;

/** A width x height grid of on/off modules (ZXing's BitMatrix under its R8 name). */
public final class b_2 {
    private final int width;
    private final int height;
    private final boolean[] bits;

    public b_2(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    /** Switches on the region of the given size whose top-left module is (left, top). */
    public void c(int left, int top, int regionWidth, int regionHeight) {
        if (left < 0 || top < 0 || regionWidth < 1 || regionHeight < 1 || left + regionWidth > width || top + regionHeight > height) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < top + regionHeight; y++) {
            for (int x = left; x < left + regionWidth; x++) {
                bits[y * width + x] = true;
            }
        }
    }
}
