/*
 * Runnable that carries one untyped payload and, when run, casts it to the type its kind implies
 * and performs one action on it. Kinds 0 to 3 and 6 to 13 forward the payload to a static handler
 * or a single method call; kind 4 decides whether to load an ad or dismiss a dialog for an ad
 * session; kind 5 closes a session's loading dialog. Any other kind tears down a surface holder.
 * The caller must pair each kind with a payload of the matching type, or the cast throws
 * ClassCastException.
 */
package app.dispatch4;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.ls;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.qr;
import com.ironsource.sr;
import com.ironsource.xr;
import com.ironsource.yr;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import ads.PlacementAdBase;
import ads.callback.ActivityCallback;
import ads.session.AdSession;
import ads.session.AdSessionHolder;
import app.ads.startup.AdController;
import cipher.StringCipher;
import app.download.DownloadCallback;
import app.video.SurfaceHolderState;
import library.version.TaggedCallback;
import unsigned.ErrorListener;

public final class EventTask implements Runnable {
   /**
    * Fixed at construction and read only by run to pick the branch.
    */
   public final int kind;
   public final Object payload;

   public EventTask(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // Casts happen inside each branch, so a payload of the wrong type fails only when the task
      // runs, not when it is created.
      Object target = this.payload;
      switch(this.kind) {
      case 0:
         xr.c((sr)target);
         break;
      case 1:
         yr.f((ls)target);
         break;
      case 2:
         yr.k((IronSourceError)target);
         break;
      case 3:
         yr.h((qr)target);
         break;
      case 4: {
         // Kind 4 expects an AdSessionHolder and works on the session it holds.
         AdSession session = ((AdSessionHolder)target).session;
         // A visible session never triggers a load; at most the dialog is dismissed.
         if (session.visible.get()) {
            AdController controller = AdController.INSTANCE;
            // The dismiss callback is reached only when the settings supply one and the session
            // still has an activity reference; otherwise the branch does nothing.
            if (controller.getSettings().resumeCallback != null && session.activityRef != null) {
               ActivityCallback callback = controller.getSettings().resumeCallback;
               Activity activity = (Activity)session.activityRef.get();
               callback.dismissDialog();
            }
         } else {
            StringCipher.decode(new byte[]{}, new byte[]{});
            AdController controller = AdController.INSTANCE;
            // When the settings are not marked eligible, no load happens and only the dismiss is
            // attempted, under the same two null checks.
            if (!controller.getSettings().eligible) {
               StringCipher.decode(new byte[]{}, new byte[]{});
               if (controller.getSettings().resumeCallback != null && session.activityRef != null) {
                  ActivityCallback callback = controller.getSettings().resumeCallback;
                  Activity activity = (Activity)session.activityRef.get();
                  callback.dismissDialog();
               }
            } else {
               // This branch is reached only when the session is not visible and the settings are
               // eligible; the default placement's name becomes the load token.
               String token = controller.getSettings().defaultPlacement.name;
               // A displayable session loads an ad for its current activity with that token, and
               // no listener is passed.
               if (session.isDisplayable()) {
                  session.loadAd((Activity)session.activityRef.get(), token, null);
               } else {
                  byte[] data = {};
                  byte[] key = {};
                  int dataIndex = 0;
                  int keyIndex = 0;
                  // repeating-key xor over the data bytes
                  while (dataIndex < data.length) {
                     if (keyIndex >= 8) {
                        keyIndex = 0;
                     }
                     data[dataIndex] ^= key[keyIndex];
                     dataIndex++;
                     keyIndex++;
                  }

                  Charset charset = StandardCharsets.UTF_8;
                  new String(data, charset);
                  // When the session is not displayable, the dialog is dismissed instead of
                  // loading, with the same guards as the other branches.
                  AdController current = AdController.INSTANCE;
                  if (current.getSettings().resumeCallback != null && session.activityRef != null) {
                     ActivityCallback callback = current.getSettings().resumeCallback;
                     Activity activity = (Activity)session.activityRef.get();
                     callback.dismissDialog();
                  }
               }
            }
         }
         break;
      }
      case 5: {
         // Kind 5 expects a TaggedCallback whose target is the AdSession.
         AdSession session = (AdSession)((TaggedCallback)target).target;
         Dialog dialog = session.loadingDialog;
         // Only a dialog that is still showing is dismissed. An exception from dismiss is printed
         // and the field is cleared anyway, so later runs see null and skip it.
         if (dialog != null && dialog.isShowing()) {
            try {
               session.loadingDialog.dismiss();
            } catch (Exception e) {
               e.printStackTrace();
            }

            session.loadingDialog = null;
         }
         break;
      }
      case 6:
         // Kind 6 hands a CountDownLatch to the thread manager.
         IronSourceThreadManager.c((CountDownLatch)target);
         break;
      case 7:
         MaxNativeAdView.c((MaxNativeAdView)target);
         break;
      case 8:
         PlacementAdBase.flush((PlacementAdBase)target);
         break;
      case 9:
         MaxAdPlacer.c((MaxAdPlacer)target);
         break;
      case 10:
         LevelPlayNativeAd.c((LevelPlayNativeAd)target);
         break;
      case 11:
         ErrorListener.report((ErrorListener)target);
         break;
      case 12: {
         // Reading the static field forces DefaultTimeBar's class initialization before d runs on
         // the payload; the value read is not used.
         int ignored = DefaultTimeBar.J;
         ((DefaultTimeBar)target).d();
         break;
      }
      case 13:
         DownloadCallback.complete((DownloadCallback)target);
         break;
      default: {
         // The default branch expects a SurfaceHolderState and releases the rendering objects it
         // holds.
         SurfaceHolderState state = (SurfaceHolderState)target;
         Surface surface = state.surface;
         if (surface != null) {
            Iterator iterator = state.pending.iterator();
            if (iterator.hasNext()) {
               iterator.next().getClass();
               throw new ClassCastException();
            }
         }

         // The texture is released before the surface. Both fields are then nulled, so running the
         // task again releases nothing a second time.
         SurfaceTexture texture = state.texture;
         if (texture != null) {
            texture.release();
         }

         if (surface != null) {
            surface.release();
         }

         state.texture = null;
         state.surface = null;
      }
      }

   }
}
