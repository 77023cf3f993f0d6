/*
 * Runnable whose behavior is picked by type. TYPE_FINISH shows a rewarded-unlock interstitial when
 * a network is available, or a retry dialog when not. TYPE_SET_STATE sets a StateHolder's enabled
 * flag and notifies its listener on change. TYPE_UPDATE_PARAMS only clears flag. target is cast to
 * a different class in each case, so type and target must be paired to match. RewardAdCallback
 * reads target and flag from this instance after the ad.
 */
package app.callbacks2;

import app.ads.startup.AdsController;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import app.analytics.AnalyticsTracker;
import app.common.StateHolder;
import app.state.ListenerHolder;
import app.state.StateListener;
import app.dialog.PageDialog;
import ads.unity.ServiceHub;
import app.tasks.DeferredAction;
import app.util.ThreadUtils;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class JoystickTask2 implements Runnable {

    public static final int TYPE_FINISH = 0;
    public static final int TYPE_SET_STATE = 1;
    public static final int TYPE_UPDATE_PARAMS = 2;
    public final int type;
    public final Object target;
    /**
     * Not final because the update case clears it. RewardAdCallback also reads it as the autoStart
     * value passed to startServiceWithDelay.
     */
    public boolean flag;

    public JoystickTask2(int type, Object target, boolean flag)  {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    /**
     * flag keeps its default false here.
     */
    public JoystickTask2(AspectRatioFrameLayout container) {
        this.type = TYPE_UPDATE_PARAMS;
        this.target = container;
    }

    @Override
    public final void run() {
        switch (type) {
            case TYPE_FINISH               :{
                JoystickActivity activityFinish = (JoystickActivity) target;
                Context context = activityFinish.activity;
                // Any missing piece falls through to the retry dialog below: a null context, a
                // null manager, null network info, or a network that is not available.
                if(context != null) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if(manager != null) {
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        if(info != null && info.isAvailable()) {
                            ServiceHub.getInstance().showAd(activityFinish.activity, "Inter_JoystickReward", new RewardAdCallback(this));
                            ServiceHub.getInstance().load(activityFinish.activity, AdsController.INSTANCE.getAdUnit().adListener, new AdEventListener());
                            return ;
                        }
                    }
                }
                AnalyticsTracker.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                // The retry dialog's confirm action wraps this same task in a DeferredAction with
                // code 7.
                DeferredAction retryAction = new DeferredAction(this, 7);
                PageDialog dialog = new PageDialog(activityFinish.activity, 2);
                dialog.confirmAction = retryAction;
                dialog.show();
                return ;
            }
            case TYPE_SET_STATE               :{
                ListenerHolder holderState = (ListenerHolder) target;
                ThreadUtils.assertMainThread();
                StateHolder stateHolder = holderState.state;
                boolean wasEnabled = stateHolder.enabled;
                stateHolder.enabled = flag;
                // Example: enabled false and flag true calls onStateChanged(true). Setting the
                // same value again makes no call.
                if(wasEnabled != flag) {
                    ((StateListener) stateHolder.listener).onStateChanged(flag);
                    return;
                }
                return ;
            }
            default                :{
                // the pending update has been handled
                this.flag = false;
                return ;
            }
        }

    }
}
