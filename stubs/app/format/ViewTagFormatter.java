// Stand-in for the resource-name outline (R8 class app.format.ViewTagFormatter) that the bundled view-indexing fragment (ViewTagReader) calls.
package app.format;

import android.content.res.Resources;

public final class ViewTagFormatter {
    private ViewTagFormatter() {
    }

    /** The entry name of the resource id; throws Resources.NotFoundException for an id with none. */
    public static String resourceName(Resources resources, int id) {
        return resources.getResourceEntryName(id);
    }
}
