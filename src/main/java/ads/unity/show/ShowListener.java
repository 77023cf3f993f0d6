/*
 * Relays Unity Ads show events for one request to an AdShowListener delegate and updates the
 * controller's per-placement bookkeeping. A show start stores adListener in owner.listeners under
 * the placement and calls requestQuaternary. A click calls requestTertiary, and a COMPLETED show
 * calls requestSecondary and then sends event 22 to the placement's listener. Completion and
 * failure both clear owner.pendingCallback and remove the placement from owner.listeners, so an
 * entry lasts from start until one of those ends it. Every access to owner.listeners synchronizes
 * on the map itself, because ArrayMap does no locking of its own.
 */
package ads.unity.show;

import ads.base.SchedulerConfigProvider;

import app.ads.startup.AdController;

import app.ads4.AdShowListener;

import app.billing.AdPlacement;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.unity.AdEventHandler;
import ads.unity.UnityShowParams;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ShowListener implements IUnityAdsShowListener {
  public final UnityAdsController owner;
  public final UnityShowParams request;
  public final AdEventHandler adListener;
  public final AdShowListener delegate;

  public ShowListener(UnityAdsController owner, WeakReference activityRef, UnityShowParams request, AdEventHandler adListener) {
    this.owner = owner;
    this.request = request;
    this.adListener = adListener;
    // activityRef must still hold an Activity when this runs. If the reference has been cleared,
    // get() returns null and this line throws NullPointerException. Only the application context
    // is kept, through a new weak reference, so the listener does not hold on to the Activity.
    Context ctx = ((Activity)activityRef.get()).getApplicationContext();

    WeakReference contextRef = new WeakReference<>(ctx);
    this.delegate = new AdShowListener(owner, request, contextRef, adListener);
  }

  @Override
  public final void onUnityAdsShowClick(String placementId) {
    // The context comes from the AdController singleton rather than from the activity captured at
    // construction.
    Context ctx = AdController.INSTANCE.getContext();
    UnityShowParams params = this.request;
    AdPlacement placement = (AdPlacement)params.placement;
    String adUnitId = (String)params.adUnitId;
    // The controller is notified before the delegate, so its handling runs first for each click.
    owner.requestTertiary(ctx, placement, adUnitId);
    this.delegate.onUnityAdsShowClick(placementId);
  }

  @Override
  public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      // Only COMPLETED counts. Any other completion state skips requestSecondary and event 22, but
      // still runs the cleanup below.
      boolean completed = state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED);
      UnityShowParams params = this.request;
      if (completed) {
          owner.requestSecondary(AdController.INSTANCE.getContext(), (AdPlacement)params.placement, (String)params.adUnitId);
          // XOR-decodes an obfuscated string; the result is unused
          byte[] data = {-22, 98, -76, 64, -108, -108, -76, -39, -7, 99, -29, 70, -125, -124, -15, -49, -35, 112, -94,
                  83, -126, -48, -94, -56, -37, 100, -90, 82, -107, -106, -92, -47, -44, 126};
          byte[] mask = {-72, 7, -61, 33, -26, -16, -47, -67};
          int i = 0;
          int m = 0;
          while (i < 34) {
              if (m >= 8) {
                  m = 0;
              }
              data[i] ^= mask[m];
              i++;
              m++;
          }
          Charset charset = StandardCharsets.UTF_8;
          new String(data, charset);

          // Completion is reported to the placement's listener as SchedulerConfigProvider 22.
          if (owner.getListener2((AdPlacement) params.placement) != null) {
              owner.getListener2((AdPlacement) params.placement).handleEvent(new SchedulerConfigProvider(22));
          }
      }

      // Cleared for every completion state, before the delegate is told, so a showAd call made
      // from inside the delegate does not find the old callback.
      owner.pendingCallback = null;
      this.delegate.onUnityAdsShowComplete(placementId, state);
      AdPlacement placement = (AdPlacement) params.placement;

      // This removes the entry that onUnityAdsShowStart put under the same placement.
      synchronized (owner.listeners) {
          owner.listeners.remove(placement);
      }
  }

  @Override
  public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    // Cleanup runs first, so the delegate and the placement listener see a state in which this
    // show is already finished.
    owner.pendingCallback = null;
    this.delegate.onUnityAdsShowFailure(placementId, error, message);
    AdPlacement placement = (AdPlacement) this.request.placement;

    synchronized (owner.listeners) {
      owner.listeners.remove(placement);
    }
    if (owner.getListener2((AdPlacement) this.request.placement) != null) {
      // The placement listener first hears onAdFailed(null), then visibility false, in that order.
      owner.getListener2((AdPlacement) this.request.placement).onAdFailed(null);
      owner.getListener2((AdPlacement) this.request.placement).onAdVisibilityChanged(false);
    }
  }

  @Override
  public final void onUnityAdsShowStart(String placementId) {
    this.delegate.onUnityAdsShowStart(placementId);
    AdPlacement placement = (AdPlacement) this.request.placement;
    synchronized (owner.listeners) {
      // put replaces any listener already stored for this placement, so a second start for the
      // same placement keeps only the newest adListener.
      owner.listeners.put(placement, this.adListener);
    }
    owner.requestQuaternary(AdController.INSTANCE.getContext(), (AdPlacement) this.request.placement, (String) this.request.adUnitId);
  }
}
