/*
 * One Dialog class draws four screens, chosen by the mode field: 0 a map style picker, 1 a
 * subscription retention offer, 2 an upgrade prompt, and any other mode (3 from the update
 * constructor) an update prompt. onCreate inflates the matching layout and checks every required
 * child view. It then builds a view binding or sets plain content, sizes the window centred or
 * bottom-anchored, and wires click listeners that receive this dialog. The untyped binding and
 * payload fields mean different things per mode, so the constructor used must fit the screen
 * shown.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.callbacks.ClickHandler;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.functions.DefaultSchedulers;
import app.update.DialogButtonListener;
import app.update.UpdateManager;
import app.update.UpdateTextHelper;
import app.ads.display.ShowActionListener;
import app.ads.response.AdResponse;
import library.version.TaggedCallback;
import app.analytics.AnalyticsTracker;
import app.map.MapStyleListener;
import app.util.ScreenUtils;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.DialogMapStyleBinding;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;
import location.changer.fake.gps.spoof.emulator.databinding.DialogUpgradeBinding;

public final class PageDialog extends Dialog {
    /**
     * Set once by a constructor and read by onCreate and onBackPressed to pick the screen.
     */
    public final int mode;
    /**
     * Modes 0 to 2 store the generated view binding here during onCreate; the update mode stores
     * the host Activity via the constructor and casts it back in onCreate.
     */
    public Object binding;
    /**
     * Holds the MapStyleListener in mode 0 and the UpdateManager in the update mode; null after
     * the (Context, int) constructor.
     */
    public Object payload;

    /** Mode 2: what the upgrade button runs after the dialog closes. */
    public Runnable confirmAction;

    /**
     * Map style constructor; it logs the display event at construction, before onCreate runs or
     * the dialog is shown.
     */
    public PageDialog(Context context, MapStyleListener mapStyleListener) {
        super(context);
        this.mode = 0;
        this.payload = mapStyleListener;
        AnalyticsTracker.logEvent("map_style_dialog_display");
    }

    /**
     * Every mode runs the framework back handling first; modes 0 to 2 then log a close or back
     * event and other modes log nothing.
     */
    @Override
    public void onBackPressed() {
        switch (this.mode) {
            case 0:
                super.onBackPressed();
                AnalyticsTracker.logEvent("map_style_dialog_click", "close");
                return;
            case 1:
                super.onBackPressed();
                AnalyticsTracker.logEvent("subscribe_retain_page_click", "back");
                return;
            case 2:
                super.onBackPressed();
                AnalyticsTracker.logEvent("upgrade_dialog_click", "close");
                return;
            default:
                super.onBackPressed();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Cases 0 to 2 call super.onCreate before inflating, while the update case styles the
        // window first and then calls it.
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                // Inflated with no parent, so the view gets its layout parameters when it becomes
                // the dialog content.
                View inflate = getLayoutInflater().inflate(R.layout.dialog_map_style, (ViewGroup) null, false);
                // i tracks the ID under check, so if a lookup returns null the exception below
                // names the missing view.
                int i = R.id.iv_close;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                if (appCompatImageView != null) {
                    i = R.id.rv_style;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_style);
                    if (recyclerView != null) {
                        i = R.id.tv_map_style;
                        // The title must exist, though the binding keeps only the root, close icon
                        // and style list.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_map_style);
                        if (appCompatTextView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new DialogMapStyleBinding(constraintLayout, appCompatImageView, recyclerView);
                            setContentView(constraintLayout);
                            // Runs the TaggedCallback source on the background scheduler and
                            // delivers its result on the main thread to MapStyleLoadedConsumer;
                            // errors go to DefaultSchedulers.errorHandler.
                            new SourceObservable(new TaggedCallback(this, 12)).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread()).subscribe(new MapStyleLoadedConsumer(this), DefaultSchedulers.errorHandler);
                            ((DialogMapStyleBinding) this.binding).ivClose.setOnClickListener(new ClickHandler(this, 6));
                            // Outside taps do not close the picker; the close icon's ClickHandler
                            // and back still do.
                            setCanceledOnTouchOutside(false);
                            // Width is 76.1% of screen width, truncated: a 1080 px screen gives
                            // 821 px (821.88 becomes 821).
                            int intValue = Float.valueOf(ScreenUtils.getScreenWidth() * 0.761f).intValue();
                            Window window = getWindow();
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // 17 is Gravity.CENTER; height -2 is WRAP_CONTENT.
                            attributes.gravity = 17;
                            attributes.width = intValue;
                            attributes.height = -2;
                            window.setAttributes(attributes);
                            return;
                        }
                    }
                }
                // Reached when any required view is absent; the message names the resource of the
                // last ID tried.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                super.onCreate(bundle);
                View inflate2 = getLayoutInflater().inflate(R.layout.dialog_subscribe_retain, (ViewGroup) null, false);
                int i4 = R.id.cl_bg;
                // Background, decoration, space and description views are only checked for
                // presence; the binding keeps the close icon, the line and five text views.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.cl_bg)) != null) {
                    i4 = R.id.iv_close;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_close);
                    if (appCompatImageView2 != null) {
                        i4 = R.id.iv_discount_bg;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_discount_bg)) != null) {
                            i4 = R.id.iv_top;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_top)) != null) {
                                i4 = R.id.line;
                                View findChildViewById = ViewBindings.findChildViewById(inflate2, R.id.line);
                                if (findChildViewById != null) {
                                    i4 = R.id.space_discount;
                                    if (((Space) ViewBindings.findChildViewById(inflate2, R.id.space_discount)) != null) {
                                        i4 = R.id.space_discount_end;
                                        if (((Space) ViewBindings.findChildViewById(inflate2, R.id.space_discount_end)) != null) {
                                            i4 = R.id.space_discount_start;
                                            if (((Space) ViewBindings.findChildViewById(inflate2, R.id.space_discount_start)) != null) {
                                                i4 = R.id.tv_des;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_des)) != null) {
                                                    i4 = R.id.tv_discount;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_discount);
                                                    if (appCompatTextView2 != null) {
                                                        i4 = R.id.tv_discount_price;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_discount_price);
                                                        if (appCompatTextView3 != null) {
                                                            i4 = R.id.tv_get_vip;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_get_vip);
                                                            if (appCompatTextView4 != null) {
                                                                i4 = R.id.tv_original_price;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_original_price);
                                                                if (appCompatTextView5 != null) {
                                                                    i4 = R.id.tv_time;
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_time);
                                                                    if (appCompatTextView6 != null) {
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                                                        // Binding arguments follow lookup order: root, close
                                                                        // icon, line, discount, discount price, get-VIP,
                                                                        // original price, time.
                                                                        this.binding = new DialogSubscribeRetainBinding(constraintLayout2, appCompatImageView2, findChildViewById, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                                        setContentView(constraintLayout2);
                                                                        // Logged in onCreate, so once per creation rather
                                                                        // than once per show.
                                                                        AnalyticsTracker.logEvent("subscribe_retain_page_display");
                                                                        setCanceledOnTouchOutside(false);
                                                                        // With cancelable false, neither outside taps nor
                                                                        // back close this screen; onBackPressed still logs
                                                                        // the back event even though the framework ignores
                                                                        // it.
                                                                        setCancelable(false);
                                                                        Window window2 = getWindow();
                                                                        window2.setBackgroundDrawableResource(R.color.color_transparent);
                                                                        // Width is 77.8% of screen width, truncated: 1080 px
                                                                        // gives 840 px. The layout is set before the
                                                                        // attributes are read, so the gravity update below
                                                                        // keeps this width.
                                                                        window2.setLayout((int) (ScreenUtils.getScreenWidth() * 0.778f), -2);
                                                                        WindowManager.LayoutParams attributes2 = window2.getAttributes();
                                                                        attributes2.gravity = 17;
                                                                        window2.setAttributes(attributes2);
                                                                        ((DialogSubscribeRetainBinding) this.binding).ivClose.setOnClickListener(new SubscribeRetainClickListener(this, 0));
                                                                        ((DialogSubscribeRetainBinding) this.binding).tvGetVip.setOnClickListener(new SubscribeRetainClickListener(this, 1));
                                                                        // The close icon and get-VIP button were given
                                                                        // SubscribeRetainClickListener modes 0 and 1 just
                                                                        // above.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
            case 2:
                super.onCreate(bundle);
                // Same lookup pattern; i5 holds the ID for the error message.
                View inflate3 = getLayoutInflater().inflate(R.layout.dialog_upgrade, (ViewGroup) null, false);
                int i5 = R.id.bg_upgrade;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate3, R.id.bg_upgrade);
                if (findChildViewById2 != null) {
                    i5 = R.id.iv_close;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.iv_close);
                    if (appCompatImageView3 != null) {
                        i5 = R.id.iv_top;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.iv_top)) != null) {
                            i5 = R.id.iv_vip;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.iv_vip)) != null) {
                                i5 = R.id.tv_title;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate3, R.id.tv_title)) != null) {
                                    i5 = R.id.tv_upgrade;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate3, R.id.tv_upgrade)) != null) {
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate3;
                                        // The binding keeps the root, the bg_upgrade view and the
                                        // close icon; the title, images and upgrade text are only
                                        // checked.
                                        this.binding = new DialogUpgradeBinding(constraintLayout3, findChildViewById2, appCompatImageView3);
                                        setContentView(constraintLayout3);
                                        AnalyticsTracker.logEvent("upgrade_dialog_display");
                                        // A fixed 280 dp width, so unlike modes 0 and 1 it does
                                        // not scale with screen width.
                                        int e2 = ScreenUtils.dpToPx(280.0f);
                                        Window window3 = getWindow();
                                        window3.setBackgroundDrawableResource(android.R.color.transparent);
                                        WindowManager.LayoutParams attributes3 = window3.getAttributes();
                                        attributes3.gravity = 17;
                                        attributes3.width = e2;
                                        attributes3.height = -2;
                                        window3.setAttributes(attributes3);
                                        // Outside taps do not close it; below, bg_upgrade gets
                                        // UpgradeClickListener mode 0 and the close icon mode 1.
                                        setCanceledOnTouchOutside(false);
                                        ((DialogUpgradeBinding) this.binding).bgUpgrade.setOnClickListener(new UpgradeClickListener(this, 0));
                                        ((DialogUpgradeBinding) this.binding).ivClose.setOnClickListener(new UpgradeClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i5)));
            default:
                // The update screen spans full width with wrap height at the bottom (80 is
                // Gravity.BOTTOM) over a transparent background.
                Window window4 = getWindow();
                // When no window exists, only this styling is skipped.
                if (window4 != null) {
                    WindowManager.LayoutParams attributes4 = window4.getAttributes();
                    attributes4.width = -1;
                    attributes4.height = -2;
                    attributes4.gravity = 80;
                    window4.setAttributes(attributes4);
                    window4.setGravity(80);
                    window4.setBackgroundDrawableResource(android.R.color.transparent);
                    // 2054 combines SYSTEM_UI_FLAG_IMMERSIVE (2048), FULLSCREEN (4) and
                    // HIDE_NAVIGATION (2).
                    window4.getDecorView().setSystemUiVisibility(2054);
                }
                super.onCreate(bundle);
                // Plain layout with no binding; each view is looked up by ID and skipped if
                // absent.
                setContentView(R.layout.dialog_update_pro);
                // Requires the four-argument constructor; with a null payload this line's later
                // use throws.
                UpdateManager updateManager = (UpdateManager) this.payload;
                // A forced update can be closed neither by outside taps nor by back; a normal one
                // allows both.
                setCanceledOnTouchOutside(!updateManager.isForced());
                setCancelable(!updateManager.isForced());
                // Dismiss and show events go to DismissAction and ShowActionListener, both with
                // mode 2.
                setOnDismissListener(new DismissAction(this, 2));
                setOnShowListener(new ShowActionListener(this, 2));
                TextView textView = (TextView) findViewById(R.id.tv_update_title);
                // The activity stored by the constructor; every text below is built from it and
                // the manager's eventHandler.
                Activity activity = (Activity)this.binding;
                if (textView != null) {
                    textView.setText(UpdateTextHelper.getInstance().getTitle(activity, updateManager.eventHandler));
                }
                TextView textView2 = (TextView) findViewById(R.id.tv_update_desc);
                if (textView2 != null) {
                    textView2.setText(UpdateTextHelper.getInstance().getDescription(activity, updateManager.eventHandler));
                }
                // cl_upgrade is cast to TextView here, so it must be a TextView subclass or this
                // cast throws ClassCastException.
                TextView textView3 = (TextView) findViewById(R.id.cl_upgrade);
                if (textView3 != null) {
                    textView3.setText(UpdateTextHelper.getInstance().getButtonText(activity, updateManager.eventHandler));
                }
                View findViewById = findViewById(R.id.cl_upgrade);
                if (findViewById != null) {
                    // This DialogButtonListener is the imported app.update class, whose
                    // single-type import shadows the same-named class in this package; upgrade
                    // gets mode 0 and later gets mode 1.
                    findViewById.setOnClickListener(new DialogButtonListener(this, activity, 0));
                }
                TextView textView4 = (TextView) findViewById(R.id.tv_later);
                if (textView4 != null) {
                    textView4.setText(UpdateTextHelper.getInstance().checkState(activity, updateManager.eventHandler));
                    // 8 is View.GONE and 0 is VISIBLE, so a forced update removes the later option
                    // entirely.
                    textView4.setVisibility(updateManager.isForced() ? 8 : 0);
                }
                View findViewById2 = findViewById(R.id.tv_later);
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new DialogButtonListener(this, activity, 1));
                    findViewById2.setVisibility(updateManager.isForced() ? 8 : 0);
                    return;
                }
                return;
        }
    }

    /**
     * Generic constructor for the retention and upgrade screens; payload and binding stay null, so
     * the update screen, which reads both, needs the four-argument constructor.
     */
    public PageDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Update constructor: ownerActivity supplies the context with the UpdateDialog theme, the
     * manager becomes payload and activity becomes binding.
     */
    public PageDialog(UpdateManager updateManager, Activity ownerActivity, AdResponse tracker, Activity activity) {
        super(ownerActivity, R.style.UpdateDialog);
        this.mode = 3;
        payload = updateManager;
        binding = activity;
    }
}
