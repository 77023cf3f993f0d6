/*
 * Callback that receives an Activity and a tagged callback once the activity is ready.
 */
package app.billing.ui;

import android.app.Activity;

import library.version.TaggedCallback;

public interface ActivityCallback {
    void onActivityReady(Activity activity, TaggedCallback callback);
}
