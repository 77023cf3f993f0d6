package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens the links of cross-promotion cards: store pages of promoted apps, or plain web links. */
public final class PromoItemHelper {

    private static final Pattern PACKAGE_ID = Pattern.compile("[?&]id=([\\w.]+)");

    private PromoItemHelper() {
    }

    /** The package name in a store link (its id parameter), or an empty string. */
    public static String extractMatch(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = PACKAGE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Opens a link that names no app, in the browser. */
    public static void fireTracking(Context context, String url, String referrer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app can show the link.
        }
    }

    /** Opens the store page of the package, in the store app or else on the web. */
    public static void openStore(Activity activity, String packageName, String referrer) {
        String query = "details?id=" + packageName + (TextUtils.isEmpty(referrer) ? "" : "&referrer=" + Uri.encode(referrer));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
            } catch (ActivityNotFoundException ignored) {
                // No app can show the page.
            }
        }
    }
}
