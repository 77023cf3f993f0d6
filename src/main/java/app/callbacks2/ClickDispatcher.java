/*
 * Routes view clicks to one of several targets chosen by an integer kind, casting the stored
 * target to the type that kind expects. Kinds 0, 1 and 6 call into a screen, a back-press handler
 * and a banner, kind 2 runs a debounced action, and kinds 3 to 5 and the default hand the target
 * and the clicked view to static handlers. A kind paired with the wrong target type fails with
 * ClassCastException on click.
 */
package app.callbacks2;

import android.os.SystemClock;
import android.view.View;

import com.applovin.impl.a1_2;
import com.applovin.impl.i1_2;
import com.applovin.impl.p1_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads2.PromoBanner;
import kotlin.jvm.internal.Intrinsics;
import app.debounce.ActionDebouncer;
import app.dialog.BackPressHandler;
import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;

public final class ClickDispatcher implements View.OnClickListener {

    // region Fields
    public final int kind;
    public final Object target;

    // endregion

    // region Constructor

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    // endregion

    // region Click Routing

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = GuideDialogActivity.sStatus;
                ((GuideDialogActivity) obj).finish();
                return;
            case 1:
                ((BackPressHandler) obj).onBackPressed();
                return;
            case 2:
                ActionDebouncer debouncer = (ActionDebouncer) obj;
                // Kotlin null checks on the debouncer and the view; if either is null, an
                // exception is thrown before the action runs.
                Intrinsics.checkNotNullParameter(debouncer, "$actionDebouncer");
                Intrinsics.checkNotNull(view);
                // Ignore clicks that follow the previous one within 600 ms
                long currentTime = SystemClock.elapsedRealtime();
                // Dropped clicks do not move lastClickTime, and a gap of exactly 600 is also
                // dropped. For example, with the last click at 1000, a click at 1500 is ignored
                // and one at 1700 runs and becomes the new mark. elapsedRealtime keeps counting
                // through sleep and ignores wall-clock changes.
                if (currentTime - debouncer.lastClickTime > 600) {
                    debouncer.lastClickTime = currentTime;
                    debouncer.action.invoke(view);
                    return;
                }
                return;
            case 3:
                a1_2.h((a1_2) obj, view);
                return;
            case 4:
                i1_2.a((i1_2) obj, view);
                return;
            case 5:
                p1_2.i((p1_2) obj, view);
                return;
            case 6:
                PromoBanner promoBanner = (PromoBanner) obj;
                // Passes the banner's own current item, so the click acts on whichever item is
                // shown at click time.
                promoBanner.onItemClicked(promoBanner.currentItem);
                return;
            default:
                MaxNativeAdView.b((MaxNativeAd) obj, view);
        }
    }

    // endregion
}
