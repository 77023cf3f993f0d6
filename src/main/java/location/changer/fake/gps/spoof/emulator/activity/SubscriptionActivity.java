package location.changer.fake.gps.spoof.emulator.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billing.pay.db.PriceDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.billing.AdEventHandler;
import app.billing.ui.ActivityCallbacks;
import app.callbacks.AdShowBase;
import app.callbacks.SkuDetailsObserver;
import app.callbacks2.DialogDismissListener;
import app.callbacks2.RetainCountdownTimer;
import app.callbacks2.SubscriptionClickListener;
import app.dialog.PageDialog;
import app.purchase.BillingCache;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

/**
 * The VIP subscription page: the yearly, monthly and weekly plans of "premium_a" with their
 * prices, buying the chosen plan, restoring, and a one-time retain offer with a countdown when
 * leaving. It is opened with "from where" naming the place that sent the user here.
 */
public class SubscriptionActivity extends BaseActivity {

    /** Length of the retain offer's countdown, in seconds. */
    public static final int COUNTDOWN_SECONDS = 1800;
    /** The adapter row of the chosen plan: 0 yearly, 1 monthly, 2 weekly. */
    public static int selectedIndex;
    /** Set once a purchase went through. */
    public static boolean subscribed;

    public Binding binding;
    public SubscriptionAdapter adapter;
    public PriceDetails yearlyDetails;
    public PriceDetails quarterlyDetails;
    public PriceDetails monthlyDetails;
    public PriceDetails weeklyDetails;
    public PriceDetails selectedDetails;
    /** The plan bought: 1 yearly, 2 weekly, 3 monthly (see PlanUtils). */
    public int selectedPlan = 1;
    public String currency = "";
    public float yearlyPrice;
    public String fromSource;
    public boolean fromMockLocation;

    public PageDialog retainDialog;
    public RetainCountdownTimer countDownTimer;
    public long remainingMillis;
    public Date remainingDate;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private boolean retainShown;

    /** The views of activity_subscription. */
    public static final class Binding {
        public RecyclerView rvSubscription;
        public TextView tvCountdown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        fromSource = getIntent().getStringExtra("from where");
        fromMockLocation = "FROM_UNLOCK_DIALOG".equals(fromSource);
        binding = new Binding();
        binding.rvSubscription = findViewById(R.id.rv_subscription);
        binding.tvCountdown = findViewById(R.id.tv_countdown);
        findViewById(R.id.iv_back).setOnClickListener(new SubscriptionClickListener(this, 0));
        findViewById(R.id.tv_restore).setOnClickListener(new SubscriptionClickListener(this, 1));
        findViewById(R.id.btn_subscribe).setOnClickListener(new SubscriptionClickListener(this, 2));
        adapter = new SubscriptionAdapter();
        // The plan rows, in the order the price observer fills them: 0 yearly, 1 monthly, 2 weekly.
        adapter.items.add(new SubscriptionBean(getString(R.string.plan_yearly)));
        adapter.items.add(new SubscriptionBean(getString(R.string.plan_monthly)));
        adapter.items.add(new SubscriptionBean(getString(R.string.plan_weekly)));
        adapter.itemCallback = new AdShowBase(this, 7);
        binding.rvSubscription.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubscription.setAdapter(adapter);
        BillingCache.INSTANCE.getSkuDetails().observe(this, new SkuDetailsObserver(this, 1));
    }

    /** Buys the chosen plan; ActivityCallbacks gets the outcome. */
    public static void startPurchase(SubscriptionActivity activity) {
        if (activity.selectedDetails == null) {
            activity.showToast(R.string.subscription_failed);
            return;
        }
        BillingCache.INSTANCE.launchBilling(activity, activity.selectedDetails, new ActivityCallbacks(activity, 0));
    }

    @Override
    public void onBackPressed() {
        // The first time the page is left without buying, the retain offer is shown once.
        if (!subscribed && !retainShown) {
            retainShown = true;
            retainDialog = new PageDialog(this, 1);
            retainDialog.setOwnerActivity(this);
            retainDialog.setOnDismissListener(new DialogDismissListener(this, 1));
            retainDialog.show();
            new SourceObservable(new AdShowBase(this, 7)).subscribeOn(WorkerSchedulers.background).subscribe();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown goes on from where it stopped next time.
        if (countDownTimer != null) {
            new SourceObservable(new AdEventHandler(this, 0)).subscribeOn(WorkerSchedulers.background).subscribe();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
