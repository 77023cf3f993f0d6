package ads.loader;

import app.callbacks.SkuDetailsObserver;
import app.prefs.PrefsUtil;
import app.rx.core.DbTask;
import app.rx.operators.SafeObserver;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/**
 * Kind 6, run off the main thread once the subscription page got the monthly plan's price: keeps the
 * price in micros under "premium-monthly", as the yearly and weekly prices are kept.
 */
public final class BackgroundAction implements DbTask {
    public final SkuDetailsObserver observer;
    public final int kind;

    public BackgroundAction(SkuDetailsObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        SubscriptionActivity activity = (SubscriptionActivity) observer.source;
        PrefsUtil.putLong(activity.activity, "premium-monthly", activity.monthlyDetails.getAmountMicros());
    }
}
