/*
 * Adds to AdHost one call that binds for an activity, a view group, an ad placement and a tag,
 * passing the listener given.
 */
package ads.model;

import app.billing.AdPlacement;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ads.config.AdLoadAwareListener;
import ads.host.AdHost;

public interface ViewBinder extends AdHost {
    void bind(ComponentActivity componentActivity, ViewGroup viewGroup, AdPlacement adPlacement, String tag, AdLoadAwareListener adEventListener);
}
