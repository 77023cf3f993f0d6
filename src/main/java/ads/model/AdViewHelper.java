package ads.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a banner container's place while its banner is taken away: attach puts a plain placeholder of the
 * container's height in it, detach takes the placeholder out again.
 */
public final class AdViewHelper {
    private static final String PLACEHOLDER = "banner_placeholder";

    private AdViewHelper() {
    }

    public static void attach(Context context, ViewGroup container) {
        detach(container);
        View placeholder = new View(context);
        placeholder.setTag(PLACEHOLDER);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, container.getHeight()));
    }

    public static void detach(ViewGroup container) {
        View placeholder = container.findViewWithTag(PLACEHOLDER);
        if (placeholder != null) {
            container.removeView(placeholder);
        }
    }
}
