package location.changer.fake.gps.spoof.emulator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.config.AdMarker;
import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.InterstitialRequest;
import app.callbacks.SplashViewClickListener;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The launcher. It counts the launch and caches the subscription prices in the background; the
 * consent and ad start-up (SplashPreDrawListener, attached because this is an AdMarker) end in
 * proceed(), which shows the "Inter_Enter" interstitial and then opens HowToUseActivity.
 */
public class SplashActivity extends BaseActivity implements AdMarker {
    /** The "pref launch count", counted up on every start. */
    public static int launchCount;
    /** Set after a purchase. */
    public static boolean vipChanged;

    private boolean proceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btn_start).setOnClickListener(new SplashViewClickListener(this, 0));
        findViewById(R.id.tv_skip).setOnClickListener(new SplashViewClickListener(this, 1));
        new SourceObservable(new DelegatingAdapter(this, 2)).subscribeOn(WorkerSchedulers.background).subscribe();
    }

    /** The ads are ready (or consent is done): show the enter interstitial, then move on. */
    public void proceed() {
        if (proceeded || isFinishingOrDestroyed()) {
            return;
        }
        proceeded = true;
        InterstitialManager manager = InterstitialManager.getInstance();
        manager.showAd(this, new InterstitialRequest(manager.createConfig().placement), new ActionDispatcher(this, 2));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_start) {
            proceed();
        } else if (id == R.id.tv_skip) {
            Intent intent = new Intent(this, HowToUseActivity.class);
            intent.putExtra("isSplashJump", true);
            startActivity(intent);
            finish();
        }
    }
}
