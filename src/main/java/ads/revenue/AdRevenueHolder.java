package ads.revenue;

import android.content.Context;

import ads.base.AdAdapterBase;
import ads.config.AdHandle;

import app.dispatch2.SwitchTask;
import app.scheduler.TaskScheduler;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** Told what one shown ad earned; records the value for the ad's unit off the main thread. */
public final class AdRevenueHolder implements OnPaidEventListener {
    public AdAdapterBase adapter;
    public Context context;
    public AdHandle ad;
    public String tag;

    @Override
    public void onPaidEvent(AdValue adValue) {
        String unitId = ad == null ? null : ad.getAdUnitId();
        TaskScheduler.getInstance().post(new SwitchTask(this, adValue, unitId, context));
    }
}
