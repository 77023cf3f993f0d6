package rendering;

import android.app.Activity;
import android.app.Dialog;

import ads.config.AdListener2;

import app.dispatch3.DelegatingAdapter;

/** Shows the loaded interstitial of an ad network on a screen, at once or after a dialog. */
public interface AdRenderer {
    void show(Activity activity, String tag, DelegatingAdapter callback);

    void showWithDialog(Activity activity, String tag, Dialog dialog, long delay, int mode, int flags, boolean enabled, boolean unused, AdListener2 callback);
}
