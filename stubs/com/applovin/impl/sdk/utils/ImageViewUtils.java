// Stand-in for an internal AppLovin SDK class (R8 name ImageViewUtils): only the members the app's merged dispatchers call; the SDK work behind them is not rebuilt, so they do nothing.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void d(com.applovin.impl.sdk.j_2 sdk, String url, ImageView view, Uri uri) {
    }
}
