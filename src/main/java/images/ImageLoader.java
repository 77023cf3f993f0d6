package images;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

import ads.base.LoadTask;
import app.threads.ThreadHub;

/**
 * Loads a promo image into a view through the app's file cache (LoadTask kind 2), off the main
 * thread; the view is only held weakly.
 */
public final class ImageLoader {

    public static void load(String url, ImageView view) {
        ThreadHub.get().postToBackground(new LoadTask(new WeakReference<>(view), new WeakReference<>(view.getContext()), url));
    }
}
