package app.ui;

import app.rx.Action;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;

/**
 * Screen steps run once other work is done; kind picks the step and the class target is cast to.
 * 1: the ads are set up, the splash moves on. 5: a search-history row was deleted, the list is
 * reloaded.
 */
public final class ActivityAction implements Runnable, Action {
    public final int kind;
    public final Object target;

    public ActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((SplashActivity) this.target).proceed();
                return;
            default:
                ((SearchAddressActivity) this.target).loadSearchHistory();
        }
    }

    @Override
    public void accept(Object result) {
        run();
    }
}
