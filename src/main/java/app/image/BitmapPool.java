/*
 * Pooled bitmaps fetched by size and config, returned for reuse, and freed under memory pressure.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Reusable bitmaps for image decoding.
 */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
