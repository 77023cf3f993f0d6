package ads.model;

import app.billing.y;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ads.listener.AdEventListener;
import ads.host.AdHost;

/**
 * Extends AdHost with a bind step taking placement, tag and event listener.
 */
public interface ViewBinder extends AdHost {
    void bind(ComponentActivity componentActivity, ViewGroup viewGroup, y adPlacement, String tag, AdEventListener adEventListener);
}
