/*
 * Sets a bitmap into an ImageView as a drawable sized to the view's current width and height, with
 * the smaller of the two as the last argument. The sizes are read when run() executes, so running
 * it before the view is laid out would pass zeros. The kind only chooses which object is handed
 * over as the context.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.util.ActivityChecker;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class ImageScaleRunnable implements Runnable {

    // region Fields
    public final int kind;
    public final HowToUseActivity activity;
    public final Bitmap bitmap;
    public final ImageView imageView;

    // endregion

    // region Constructor

    public ImageScaleRunnable(HowToUseActivity howToUseActivity, ImageView imageView, Bitmap bitmap, int i) {
        this.kind = i;
        this.activity = howToUseActivity;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }
    // endregion

    // region Display Scaling

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        BaseActivity baseActivity = this.activity;
        ImageView imageView = this.imageView;
        switch (this.kind) {
            case 0:
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                int i = HowToUseActivity.sStatus;
                // Kind 0 passes the activity's stored activity field as the context. For example,
                // a 300 by 200 view gives width 300, height 200 and a final argument of 200.
                imageView.setImageDrawable(ActivityChecker.createDrawable(baseActivity.activity, bitmap, width, height, Math.min(width, height)));
                return;
            default:
                int width2 = imageView.getWidth();
                int height2 = imageView.getHeight();
                // Other kinds pass the HowToUseActivity itself as the context; the sizes are
                // computed the same way.
                imageView.setImageDrawable(ActivityChecker.createDrawable(baseActivity, bitmap, width2, height2, Math.min(width2, height2)));
        }
    }

    // endregion
}
