/*
 * Singleton that requests a Unity Ads load for one placement and reports the outcome to an
 * AdLoadCallback2. showAd answers onError(null) for a null context, low storage, a cleared context
 * reference or an empty slot-4 unit id. Otherwise, under lock, it reports an already-loaded
 * placement at once, parks the callback when the request is not loaded and slot-4 state is 0, or
 * resets that state and registers a fresh AdLoadListener keyed by placement. State shared with
 * LoadListener and ShowListener consists of pendingCallback, which they clear, and the listeners
 * map, which ShowListener fills and empties while synchronizing on it.
 */
package ads.unity.show;

import ads.config.AdEligibility;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.BaseAdController;

import app.ads.startup.AdController;

import app.ads4.AdLoadListener;
import app.ads4.InterstitialShowHelper;

import app.billing.AdPlacement;

import app.callbacks2.AdEventListener;

import app.device.util.StorageChecker;

import ads.unity.AdRequestConfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UnityAdsController extends InterstitialShowHelper {
  public static final UnityAdsController INSTANCE;

  static {
    UnityAdsController controller = new UnityAdsController();
    // The map is assigned before INSTANCE is published, so any code that reaches the controller
    // through INSTANCE never sees a null listeners map.
    controller.listeners = new ArrayMap<>();
    INSTANCE = controller;
  }

  @Override
  public final int getFormat() {
    return 5;
  }


  @Override
  public final AdEligibility createConfig() {
    return AdController.INSTANCE.getAdUnit();
  }

  @Override
  public final AdFlags createRequest(AdPlacement p) {
    // Each call builds a new request object, so its loaded flag starts from what the constructor
    // sets rather than from an earlier request.
    return new AdRequestConfig(p, true, false);
  }

  @Override
  public final void showAd(Context ctx, AdFlags baseParams, AdLoadCallback2 impressionEventListener) {
    AdRequestConfig request = (AdRequestConfig)baseParams;
    // This cast requires an AdEventListener or null. Any other AdLoadCallback2 throws
    // ClassCastException.
    AdLoadCallback2 impressionEventListener2 = (AdEventListener)impressionEventListener;
    BaseAdController services = AdController.INSTANCE;
    services.isAdsEnabled();

      // A null context ends the call with onError(null), without registering anything or touching
      // pendingCallback.
      if (ctx == null) {
          if (impressionEventListener2 != null) {
              impressionEventListener2.onError(null);
          }
      } else if (!StorageChecker.hasEnoughStorage()) {
          // XOR-decodes an obfuscated string; the result is unused
          byte[] data = {114, -97, 47, -26, -11, 11, 112, 74, 65, -98, 120, -21, -24, 14, 113, 14, 101, -120, 42, -24,
                  -11, 67, 53, 79, 118, -101, 49, -21, -26, 13, 121, 75, 32, -119, 40, -26, -28, 10, 53, 64, 111,
                  -114, 120, -30, -23, 0, 96, 73, 104, 21, -28, 6, 104, -45, -108};
          byte[] mask = {0, -6, 88, -121, -121, 111, 21, 46};
          int i = 0;
          int m = 0;
          while (i < 55) {
              if (m >= 8) {
                  m = 0;
              }
              data[i] ^= mask[m];
              i++;
              m++;
          }
          Charset charset = StandardCharsets.UTF_8;
          new String(data, charset);

          if (impressionEventListener2 != null) {
              impressionEventListener2.onError(null);
          }
      } else {
          // The replacement happens before the unit-id check below, so that check sees the
          // replaced value rather than the configured one.
          if (services.getSpoofSettings().isMockEnabled()) {
              // Replaces the ad unit id in slot 4 with a decoded one
              byte[] data = {14, -36, -99, 59, -39, -84, -96, 85, 3, -8, -124, 62, -39, -89, -84, 85};
              byte[] mask = {92, -71, -22, 90, -85, -56, -59, 49};
              int i = 0;
              int m = 0;
              while (i < 16) {
                  if (m >= 8) {
                      m = 0;
                  }
                  data[i] ^= mask[m];
                  i++;
                  m++;
              }
              Charset charset = StandardCharsets.UTF_8;
              String adUnitId = new String(data, charset);
              ((AdPlacement) request.placement).setUnitId(4, adUnitId);
          }

          Context appCtx = ctx.getApplicationContext();
          Reference weakCtx2 = new WeakReference<>(appCtx);
          // If either condition fails, control falls to the final else branch, which reports
          // onError(null).
          if (weakCtx2.get() != null && !TextUtils.isEmpty(((AdPlacement) request.placement).getUnitId(4))) {
              ((AdPlacement) request.placement).setTimeout(4, services.getAdUnit() == null ? 3000000L : services.getAdUnit().timeoutMillis);
              if (services.getAdUnit() != null) {
                  ((AdPlacement) request.placement).setTimeout(4, services.getAdUnit().timeoutMillis);
              }

              Object lock = this.lock;
              // Holding lock makes the check of request.loaded, the state test, the parking and
              // the reset one step relative to other showAd calls.
              synchronized(lock) {
                  if (!request.loaded) {
                      // A placement that is already loaded is reported at once with a new token.
                      // No load starts, and pendingCallback stays untouched.
                      if (isLoaded((AdPlacement) request.placement)) {
                          // XOR-decodes an obfuscated string; the result is unused
                          byte[] data = {87, -87, 60, -94, 118, 123, -77, -51, 68, -88, 107, -84, 106, 94, -78, -27,
                                  106, -83, 47, -90, 96};
                          byte[] mask = {5, -52, 75, -61, 4, 31, -42, -87};
                          int i = 0;
                          int m = 0;
                          while (i < 21) {
                              if (m >= 8) {
                                  m = 0;
                              }
                              data[i] ^= mask[m];
                              i++;
                              m++;
                          }
                          Charset charset = StandardCharsets.UTF_8;
                          new String(data, charset);

                          if (impressionEventListener2 != null) {
                              impressionEventListener2.onLoaded(new AdUnitToken(((AdPlacement) request.placement).getUnitId(4)));
                          }
                          return;
                      }

                      // With slot-4 int 0, the listener is parked as pendingCallback and nothing
                      // loads. An earlier pending callback that is replaced hears of an error.
                      if (((AdPlacement) request.placement).getState(4) == 0) {
                          // XOR-decodes an obfuscated string; the result is unused
                          byte[] data = {44, 89, 30, 109, 78, 121, 88, -21, 63, 88, 73, 96, 83, 124, 89, -50, 26, 28, 7,
                                  99, 72, 61, 83, -22, 27, 88, 73, 126, 89, 113, 82, -18, 26};
                          byte[] mask = {126, 60, 105, 12, 60, 29, 61, -113};
                          int i = 0;
                          int m = 0;
                          while (i < 33) {
                              if (m >= 8) {
                                  m = 0;
                              }
                              data[i] ^= mask[m];
                              i++;
                              m++;
                          }
                          Charset charset = StandardCharsets.UTF_8;
                          new String(data, charset);

                          pendingCallback = AdLoadCallback2.park(pendingCallback, impressionEventListener2);
                          return;
                      }
                  }

                  ((AdPlacement) request.placement).setState(4, 0);
                  // Reaching this point means the request was marked loaded or its slot-4 state
                  // was non-zero. Trace: the first call finds state 1, sets it to 0 and starts a
                  // load. A second call before anything changes the state finds 0 and is parked.
                  request.loaded = false;
              }

              // Storage is checked again outside the lock. A failure here still leaves slot-4
              // state at 0 from the block above.
              if (!StorageChecker.hasEnoughStorage()) {
                  // XOR-decodes an obfuscated string; the result is unused
                  byte[] data = {10, -114, 60, 26, -27, 13, -63, -115, 57, -113, 107, 23, -8, 8, -64, -55, 29, -103, 57,
                          20, -27, 69, -124, -120, 14, -118, 34, 23, -10, 11, -56, -116, 88, -104, 59, 26, -12, 12,
                          -124, -121, 23, -97, 107, 30, -7, 6, -47, -114, 16, 4, -9, -6, 120, -43, 37};
                  byte[] mask = {120, -21, 75, 123, -105, 105, -92, -23};
                  int i = 0;
                  int m = 0;
                  while (i < 55) {
                      if (m >= 8) {
                          m = 0;
                      }
                      data[i] ^= mask[m];
                      i++;
                      m++;
                  }
                  Charset charset = StandardCharsets.UTF_8;
                  new String(data, charset);

                  if (impressionEventListener2 != null) {
                      impressionEventListener2.onError(null);
                  }
              } else {
                  // Old listeners for this placement are removed before the new one is registered,
                  // so callbacks from an earlier attempt can no longer be reached through the
                  // controller.
                  this.loadingFlags.put((AdPlacement) request.placement, Boolean.FALSE);
                  removeListener((AdPlacement) request.placement);
                  removeLoadListener((AdPlacement) request.placement);
                  // XOR-decodes an obfuscated string; the result is unused
                  byte[] data = {-95, -38, -93, 115, 58, 120, 25, -75, -78, -37, -12, 126, 39, 125, 24, -112, -105};
                  byte[] mask = {-13, -65, -44, 18, 72, 28, 124, -47};
                  int i = 0;
                  int m = 0;
                  while (i < 17) {
                      if (m >= 8) {
                          m = 0;
                      }
                      data[i] ^= mask[m];
                      i++;
                      m++;
                  }
                  Charset charset = StandardCharsets.UTF_8;
                  new String(data, charset);

                  ((AdPlacement) request.placement).setLoadedAt(4, System.currentTimeMillis());
                  AdPlacement placement = (AdPlacement) request.placement;
                  // The referent can have been cleared since the check above, so AdLoadListener
                  // may receive a reference that is already empty.
                  Context loadCtx = (Context) weakCtx2.get();
                  AdUnitToken token = new AdUnitToken(((AdPlacement) request.placement).getUnitId(4));
                  WeakReference loadCtxRef = new WeakReference<>(loadCtx);
                  // putLoadListener is keyed by placement, so this AdLoadListener is the one that
                  // LoadListener.getLoadListener later forwards to.
                  putLoadListener(placement, new AdLoadListener(this, request, token, impressionEventListener2, loadCtxRef));
                  ((AdPlacement) request.placement).getUnitId(4);
                  new LoadListener(this, request);
              }
          } else if (impressionEventListener2 != null) {
              // Reached when the weak context is already gone or the slot-4 unit id is null or
              // empty.
              impressionEventListener2.onError(null);
          }
      }
  }
}
