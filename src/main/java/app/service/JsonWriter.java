/*
 * Bundles several unrelated roles, each set up by a constructor or by assigning target: appending
 * JSON text to an r buffer, handling location-permission results for MockLocationActivity,
 * selecting a remove area from a vertical position for JoystickService, recycling Glide resources,
 * forwarding billing log events, and labelling kind 5 in toString. Every role keeps its
 * collaborator in target and one flag in active. Each method casts target to the type its own role
 * needs, so a method may only be called on an instance set up for that role. PrettyJsonWriter and
 * UnsignedJsonWriter extend the buffer role.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.StringOpsKt;
import C8.r;

import com.bumptech.glide.load.engine.Resource;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

import app.analytics.AnalyticsTracker;
import app.callbacks2.ViewTouchHandler;
import app.dialog.BackPressHandler;
import app.dialog.FadeAnimatorListener;
import app.dialog.RatingButtonListener;
import app.dialog.RatingChangeListener;
import app.dialog.RatingDialog;
import app.util.ActivityChecker;
import permission.PermissionCallback;
import app.prefs.PrefsUtil;
import text.StringUtils;
import app.util.ScreenUtils;
import app.view.PanelState;
import app.widget.PressTouchListener;

/**
 * Writes JSON tokens into an {@link r} buffer. The other constructors create instances that serve
 * as activity, service, handler or billing callbacks; {@link #kind} tells which role is used.
 */
public class JsonWriter implements PermissionCallback {
    /**
     * Role tag: 0 for the buffer writer, 1 for the recycling handler, 2 for the activity callback,
     * 3 for the service, or any value through the int constructor. Only toString reads it, and
     * only 5 changes its output.
     */
    public final int kind;
    /**
     * Cast by each method to its own expected type; a call meant for another role fails with
     * ClassCastException. It stays null after the int constructor until a caller assigns it.
     */
    public Object target;
    /**
     * Meaning depends on role: for the buffer it is set by indent and cleared by nextLine; for the
     * activity it is forwarded to proceed; for the service, true stops updateSelectedState; for
     * the handler it marks a recycle in progress; for billing, true drops every event.
     */
    public boolean active;

    /**
     * Handler role on the main looper: a message with what == 1 has its Resource recycled there.
     * Any other message returns false and is reported as unhandled.
     */
    public JsonWriter() {
        this.kind = 1;
        target = new Handler(Looper.getMainLooper(), msg -> { if (msg.what != 1) return false; ((Resource) msg.obj).recycle(); return true; });
    }

    /**
     * target stays null here; toString gives a label only when kind is 5.
     */
    public JsonWriter(int kind) {
        this.kind = kind;
    }

    /**
     * Buffer role starts with active already true, the same state indent leaves behind.
     */
    public JsonWriter(r output) {
        this.kind = 0;
        this.target = output;
        this.active = true;
    }

    /**
     * The given flag is later passed to proceed once the rating prompt has been shown before.
     */
    public JsonWriter(MockLocationActivity activity, boolean active) {
        this.kind = 2;
        this.target = activity;
        this.active = active;
    }

    /**
     * Service role starts inactive, so updateSelectedState reacts until active is set.
     */
    public JsonWriter(JoystickService service) {
        this.kind = 3;
        this.target = service;
        this.active = false;
    }

    /**
     * In the base writer, indent and nextLine only flip active; PrettyJsonWriter overrides both to
     * track depth and write newlines.
     */
    public void indent() {
        this.active = true;
    }

    public void nextLine() {
        this.active = false;
    }

    /**
     * Logs the banner event only if the activity came from that banner, clearing the flag so it is
     * logged once. It then logs the generic event and opens a BackPressHandler with argument 3.
     */
    @Override
    public void onPermanentlyDenied() {
        MockLocationActivity activity = (MockLocationActivity) this.target;
        if (activity.fromLastLocationBanner) {
            activity.fromLastLocationBanner = false;
            AnalyticsTracker.logEvent("last_virtual_location_banner_click", "without_location");
        }
        AnalyticsTracker.logEvent("main_change_location_page_btn_click", "start_without_location");
        new BackPressHandler(activity, 3, (byte) 0).show();
    }

    /**
     * Same analytics as onPermanentlyDenied, but it shows a permission toast instead of a dialog.
     */
    @Override
    public void onDenied() {
        MockLocationActivity activity = (MockLocationActivity) this.target;
        if (activity.fromLastLocationBanner) {
            activity.fromLastLocationBanner = false;
            AnalyticsTracker.logEvent("last_virtual_location_banner_click", "without_location");
        }
        AnalyticsTracker.logEvent("main_change_location_page_btn_click", "start_without_location");
        activity.showToast(R.string.please_turn_on_location_permissions);
    }

    /**
     * A granted permission is not enough: device location must also be enabled, or a toast asks to
     * turn on GPS. After that, the branch depends on canStartMock, isPrepared and the stored
     * is_show_rate_dialog flag, in that order.
     */
    @Override
    public void onGranted() {
        if (ActivityChecker.isLocationEnabled((MockLocationActivity) this.target)) {
            MockLocationActivity activity = (MockLocationActivity) this.target;
            // When mocking can start, it starts at once if already prepared. Otherwise a loading
            // dialog is shown, the timeout is armed and prepare is called.
            if (activity.canStartMock) {
                if (activity.isPrepared) {
                    ((MockLocationActivity) this.target).startMock();
                    return;
                }
                ((MockLocationActivity) this.target).loadingDialog = new BackPressHandler((MockLocationActivity) this.target, 1, (byte) 0);
                if (!((MockLocationActivity) this.target).loadingDialog.isShowing()) {
                    ((MockLocationActivity) this.target).loadingDialog.show();
                }
                MockLocationActivity waitingActivity = (MockLocationActivity) this.target;
                // loadingTimeout runs 8000 ms later unless it is removed from the handler first.
                waitingActivity.handler.postDelayed(waitingActivity.loadingTimeout, 8000);
                ((MockLocationActivity) this.target).prepare();
            } else if (PrefsUtil.getBoolean(activity, "is_show_rate_dialog", false)) {
                ((MockLocationActivity) this.target).proceed(this.active);
            } else {
                // The rating prompt has not yet been shown. The flag is stored before the dialog
                // opens, so later grants take the proceed branch instead.
                MockLocationActivity rateActivity = (MockLocationActivity) this.target;
                rateActivity.getClass();
                RatingDialog ratingDialog = new RatingDialog(rateActivity, R.style.RateDialogTheme);
                ratingDialog.submitted = true;
                ratingDialog.setContentView(R.layout.dialog_rate_layout);
                AnalyticsTracker.logEvent("rating_original_dialog_display");
                // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the flag is saved
                // before show.
                SharedPreferences.Editor edit = rateActivity.getSharedPreferences(rateActivity.getPackageName(), 0).edit();
                edit.putBoolean("is_show_rate_dialog", true);
                edit.commit();
                ratingDialog.bgImage = (ImageView) ratingDialog.findViewById(R.id.iv_rate_bg);
                ratingDialog.messageText = (TextView) ratingDialog.findViewById(R.id.tv_content);
                RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.rate_dialog_rb);
                ratingDialog.ratingBar = ratingBar;
                ratingDialog.hintText = (TextView) ratingDialog.findViewById(R.id.tv_tap_to_rate);
                Button button = (Button) ratingDialog.findViewById(R.id.btn_rate_on_google);
                ratingDialog.primaryButton = button;
                Button button2 = (Button) ratingDialog.findViewById(R.id.btn_feedback);
                ratingDialog.secondaryButton = button2;
                // A single touch listener instance is shared by both buttons.
                PressTouchListener touchListener = new PressTouchListener(1);
                button.setOnTouchListener(touchListener);
                button2.setOnTouchListener(touchListener);
                ((ImageView) ratingDialog.findViewById(R.id.iv_close)).setOnClickListener(new RatingButtonListener(ratingDialog, 0));
                ratingDialog.primaryButton.setOnClickListener(new RatingButtonListener(ratingDialog, 1));
                ratingDialog.secondaryButton.setOnClickListener(new RatingButtonListener(ratingDialog, 2));
                ratingBar.setOnTouchListener(new ViewTouchHandler(ratingDialog, 2));
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratingDialog));
                ratingDialog.goodAnimation = (LottieAnimationView) ratingDialog.findViewById(R.id.lav_finger);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ratingDialog.findViewById(R.id.lav_star);
                ratingDialog.loadingAnimation = lottieAnimationView;
                // Both animation views get a FadeAnimatorListener: variant 0 for the star view and
                // 1 for the finger view.
                FadeAnimatorListener fadeAnimatorListener = new FadeAnimatorListener(ratingDialog, 0);
                lottieAnimationView.addAnimatorListener(fadeAnimatorListener);
                ratingDialog.goodAnimation.addAnimatorListener(new FadeAnimatorListener(ratingDialog, 1));
                // With both calls, neither an outside touch nor back cancels the dialog; it stays
                // until code dismisses it.
                ratingDialog.setCanceledOnTouchOutside(false);
                ratingDialog.setCancelable(false);
                Window window = ratingDialog.getWindow();
                // -1 is MATCH_PARENT for width and height; the dim behind the dialog is set to 0.6
                // below.
                window.setLayout(-1, -1);
                WindowManager.LayoutParams attributes = window.getAttributes();
                MyApplication myApplication = MyApplication.instance;
                window.setDimAmount(0.6f);
                // 17 is Gravity.CENTER.
                attributes.gravity = 17;
                window.setAttributes(attributes);
                // The activity and dialog are linked both ways before show.
                rateActivity.rateDialog = ratingDialog;
                ratingDialog.host = rateActivity;
                ratingDialog.show();
            }
        } else {
            MockLocationActivity activity = (MockLocationActivity) this.target;
            int requestCode = MockLocationActivity.REQUEST_CODE;
            activity.showToast(R.string.please_turn_on_gps_or_location_information);
        }
    }

    /**
     * Acts only while the panel is collapsed and this service instance is not active. It makes the
     * remove area visible, then sets its selection from y.
     */
    public void updateSelectedState(int y) {
        if (JoystickService.panel.getState() != PanelState.COLLAPSED) {
            return;
        }
        if (!this.active) {
            // Example: height 2000 px, dpToPx(114) of 228 and a 96 px navigation bar give a
            // threshold of 1676, so y 1700 selects the area and y 1600 clears it.
            int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
            JoystickService service = (JoystickService) this.target;
            // 0 is View.VISIBLE.
            service.binding.removeArea.setVisibility(0);
            // Select the area once the position reaches the bottom strip of the screen
            if (y > heightPixels - (ScreenUtils.dpToPx(114.0f) + ScreenUtils.getNavigationBarHeight())) {
                service.binding.removeArea.setSelected(true);
            } else {
                service.binding.removeArea.setSelected(false);
            }
        }
    }

    /**
     * Byte, short and int values are widened to long before formatting, so negatives keep their
     * sign; -1 prints as -1. UnsignedJsonWriter overrides these.
     */
    public void writeByte(byte value) {
        ((r) this.target).d(String.valueOf((long) value));
    }

    /**
     * Calls a with the current b and a count of 1, then reads c_3 only after a returns. It stores
     * ch at index b and advances b by one.
     */
    public void writeChar(char ch) {
        r output = (r) this.target;
        int size = output.b;
        output.a(size, 1);
        char[] array = (char[]) output.c_3;
        int index = output.b;
        output.b = index + 1;
        array[index] = ch;
    }

    public void writeInt(int value) {
        ((r) this.target).d(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((r) this.target).d(String.valueOf(value));
    }

    /**
     * The null check names the parameter v, and the string is passed to d without escaping or
     * quotes.
     */
    public void writeRawString(String str) {
        Intrinsics.checkNotNullParameter(str, "v");
        ((r) this.target).d(str);
    }

    public void writeShort(short value) {
        ((r) this.target).d(String.valueOf((long) value));
    }

    /**
     * Fast path: the whole value is copied after an opening quote and then scanned. If no char
     * needs escaping, one closing quote ends it. Example: "ab" with b at 0 fills the array with a
     * quote, a, b, and a quote, and sets b to 4.
     */
    public void writeQuotedString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        r output = (r) this.target;
        // Two extra slots are requested for the opening and closing quotes.
        int required = value.length() + 2;
        output.a(output.b, required);
        char[] array = (char[]) output.c_3;
        int start = output.b;
        int first = start + 1;
        array[start] = '\"';
        int length = value.length();
        value.getChars(0, length, array, first);
        int end = length + first;
        int pos = first;
        while (pos < end) {
            char ch = array[pos];
            byte[] markers = StringOpsKt.getESCAPE_MARKERS();
            // Chars beyond the marker table, or with a zero marker, are copied as they are.
            if (ch >= markers.length || markers[ch] == 0) {
                pos++;
                continue;
            }
            // From the first character that needs escaping on, the rest of the value is copied escaped
            int valueLength = value.length();
            // Until the first marked char, array positions equal value index plus first, so pos -
            // first resumes in value. Later chars, which the fast copy already wrote, are
            // overwritten.
            for (int index = pos - first; index < valueLength; index++) {
                // a is called with two slots before each char, which covers a two-char escape.
                output.a(pos, 2);
                char charAt = value.charAt(index);
                byte[] escapeMarkers = StringOpsKt.getESCAPE_MARKERS();
                int next;
                if (charAt < escapeMarkers.length) {
                    byte marker = escapeMarkers[charAt];
                    if (marker != 0) {
                        // Marker 1 means a whole replacement string from ESCAPE_STRINGS, with b
                        // moved past it.
                        if (marker == 1) {
                            String escaped = StringOpsKt.getESCAPE_STRINGS()[charAt];
                            Intrinsics.checkNotNull(escaped);
                            output.a(pos, escaped.length());
                            char[] buffer = (char[]) output.c_3;
                            escaped.getChars(0, escaped.length(), buffer, pos);
                            pos = output.b = escaped.length() + pos;
                            continue;
                        }
                        // Any other nonzero marker writes a backslash followed by the marker
                        // itself as a char. Example: x, then a char with marker m, then y gives x,
                        // backslash, m, y.
                        char[] buffer = (char[]) output.c_3;
                        buffer[pos] = '\\';
                        buffer[pos + 1] = (char) marker;
                        pos += 2;
                        output.b = pos;
                        continue;
                    }
                    char[] buffer = (char[]) output.c_3;
                    next = pos + 1;
                    buffer[pos] = charAt;
                } else {
                    char[] buffer = (char[]) output.c_3;
                    next = pos + 1;
                    buffer[pos] = charAt;
                }
                pos = next;
            }
            // The closing quote is written at pos after one more slot is requested, and b ends
            // just past it.
            output.a(pos, 1);
            ((char[]) output.c_3)[pos] = '\"';
            output.b = pos + 1;
            return;
        }
        // end equals first plus the value's length, so the quote directly follows the copied text.
        array[end] = '\"';
        output.b = end + 1;
    }

    /**
     * A call while a recycle is in progress, or with forceNextFrame, posts the resource to the
     * handler instead. The message uses what 1, which the no-argument constructor's callback
     * recycles on the main looper.
     */
    public synchronized void recycleBuffer(Resource resource, boolean forceNextFrame) {
        if (this.active || forceNextFrame) {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
            return;
        }
        // synchronized is reentrant, so a nested call from inside recycle on the same thread sees
        // active true and defers to the handler instead of recursing.
        this.active = true;
        resource.recycle();
        this.active = false;
    }

    /**
     * space and unindent do nothing here; only PrettyJsonWriter writes a space or lowers the
     * depth.
     */
    public void space() {
    }

    public void unindent() {
    }

    /**
     * Billing role: true active drops each event with a log line. Otherwise the event is wrapped
     * in P2.a_2 and passed to f on the a2.d target. Any Throwable is caught and logged, so it
     * never reaches the caller.
     */
    public void log(zzhe event) {
        if (this.active) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((a2.d) this.target).f(new P2.a_2(event));
        } catch (Throwable unused) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    @Override
    public String toString() {
        // For kind 5, the label is Applink when active and Unclassified otherwise. When target is
        // not null, the label, an opening parenthesis, target and a closing parenthesis go to
        // StringUtils.concat. Every other kind uses Object.toString.
        switch (this.kind) {
            case 5:
                String str = this.active ? "Applink" : "Unclassified";
                String str2 = (String) this.target;
                if (str2 == null) {
                    return str;
                }
                return StringUtils.concat(str, "(", str2, ")");
            default:
                return super.toString();
        }
    }
}
