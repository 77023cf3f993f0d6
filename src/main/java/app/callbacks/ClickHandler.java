/*
 * Handles clicks for many unrelated views through one listener, choosing the behaviour from the
 * integer type fixed at construction and casting the target object to the class that branch
 * expects. Branches log an analytics event and then start a screen, show an interstitial, dismiss
 * a dialog, or queue a delete on the background scheduler through SourceObservable. Branches 8 and
 * 10 and the default skip the call when CrashReporter.disabledObjects already holds this handler,
 * and hand any throwable to CrashReporter.handleThrowable. The type and target must be paired
 * correctly at construction, because a mismatched pair only fails with ClassCastException when the
 * view is clicked.
 */
package app.callbacks;

import ads.unity.ServiceHub;

import app.dialog.PageDialog;
import app.dialog.BackPressHandler;
import app.dialog.RetainDialog;

import consent.ConsentRecord;

import app.billing.ui.ActivityCallbacks;

import app.rx.operators.SourceObservable;

import library.version.TaggedCallback;

import storage.RecordDeleteTask;

import app.ui.ActivityAction;

import app.rx.schedulers.WorkerSchedulers;

import app.rx.mainthread.MainThreadSchedulers;

import app.rx.functions.DefaultSchedulers;

import interstitial.InterstitialCallback;

import app.analytics.AnalyticsTracker;

import app.crash.CrashReporter;

import appevents.AppEventsHelper;

import screens.ScreenHolder;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.share.internal.DeviceShareDialogFragment;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import shared.CancelableDialog;

public final class ClickHandler
implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 10 each have a case, and any other value falls
     * through to the DeviceShareDialogFragment default.
     */
    public final int type;
    /**
     * Its runtime class must match type, for example MainActivity for 0, HowToUseActivity for 1, a
     * history adapter for 3 and RetainDialog for 5.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Never reassigned, so it is always false; case 9 uses it only as the false value of its
        // ternary.
        boolean unchecked = false;
        switch (this.type) {
            case 0: {
                AnalyticsTracker.logEvent("main_page_btn_click", "joystick");
                // This handler is passed into InterstitialCallback, so whatever follows the ad is
                // decided by that callback and not by this branch.
                AppEventsHelper.loadInterstitial(((MainActivity) this.target).activity, "Inter_Main", new InterstitialCallback(this));
                return;
            }
            case 1: {
                HowToUseActivity howToUse = (HowToUseActivity) this.target;
                BaseActivity activity = howToUse.activity;
                // Uses the screen's activity field as the Intent's context, while the screen
                // itself starts JoystickActivity.
                howToUse.startActivity(new Intent(activity, JoystickActivity.class));
                return;
            }
            case 2: {
                // Runs the last-mock lookup (ServiceHub case 6) on the IO scheduler, off the main thread.
                ServiceHub action = new ServiceHub(this, 6);
                // No observer is attached, so the lookup's result is not used here and the call
                // returns before the work finishes.
                new SourceObservable(action).subscribeOn(WorkerSchedulers.background).subscribe();
                return;
            }
            case 3: {
                // The view's tag must hold an Integer row position; a null tag would throw
                // NullPointerException when it is unboxed.
                int position = (Integer) view.getTag();
                HistoryActivity activity = ((HistoryRecyclerViewAdapter) this.target).activity;
                // When the adapter has no activity, the click is ignored and nothing is logged.
                if (activity != null) {
                    AnalyticsTracker.logEvent("history_page_btn_click", "single_delete");
                    // The tag position indexes historyAdapter.dataList directly, so it must still
                    // be inside the list's current size.
                    LocationBean bean = (LocationBean) activity.historyAdapter.dataList.get(position);
                    // The delete runs as ConsentRecord case 8 on the background scheduler,
                    // receiving the activity, false and the clicked bean.
                    ConsentRecord placement = new ConsentRecord(activity, false, bean, 8);
                    new SourceObservable(placement).subscribeOn(WorkerSchedulers.background).subscribe();
                }
                return;
            }
            case 4: {
                int position = (Integer) view.getTag();
                SearchAddressActivity activity = ((SearchHistoryRecyclerViewAdapter) this.target).activity;
                if (activity != null) {
                    AnalyticsTracker.logEvent("search_page_btn_click", "single_delete");
                    LocationBean bean = (LocationBean) activity.searchHistoryAdapter.dataList.get(position);
                    TaggedCallback store = activity.dbHelper;
                    int id = bean.getId();
                    // Runs as ActivityAction case 5 once the delete emits, so the screen is
                    // updated only after the row is removed from the store.
                    ActivityAction onDeleted = new ActivityAction(activity, 5);
                    RecordDeleteTask deleteTask = new RecordDeleteTask(store, id, 0);
                    // The delete runs on the background scheduler, and observeOn moves onDeleted
                    // to the main thread so it can touch views; failures go to
                    // DefaultSchedulers.errorHandler.
                    new SourceObservable(deleteTask).subscribeOn(WorkerSchedulers.background).observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(onDeleted, DefaultSchedulers.errorHandler);
                }
                return;
            }
            case 5: {
                AnalyticsTracker.logEvent("change_location_retain_dialog_click", "exit");
                RetainDialog dialog = (RetainDialog) this.target;
                // The dialog is dismissed before the callback check, so it closes even when no
                // callback is set.
                dialog.dismiss();
                ActivityCallbacks callbacks = (ActivityCallbacks) dialog.callback;
                if (callbacks != null) {
                    // Exits the mock-location screen through the activity of the delegate's owner,
                    // reached through the dialog's callback chain.
                    MockLocationActivity.exitScreen(((ScreenHolder) callbacks.delegate).owner.activity);
                }
                return;
            }
            case 6:
                AnalyticsTracker.logEvent("map_style_dialog_click", "close");
                ((PageDialog) this.target).dismiss();
                return;
            case 7:
                AnalyticsTracker.logEvent("questionnaire_dialog_click", "close");
                ((BackPressHandler) this.target).dismiss();
                return;
            case 8:
                // Once this handler is in disabledObjects, the click does nothing; the same guard
                // is repeated in case 10 and in the default.
                if (!CrashReporter.disabledObjects.contains(this)) {
                    try {
                        ((CancelableDialog) this.target).cancel();
                    } catch (Throwable e) {
                        // A throwable from cancel is reported here and does not propagate out of
                        // onClick.
                        CrashReporter.handleThrowable(this, e);
                    }
                }
                return;
            case 9: {
                TrackSelectionView selectionView = (TrackSelectionView) this.target;
                CheckedTextView firstView = selectionView.a;
                SparseArray selections = selectionView.c;
                CheckedTextView secondView = selectionView.b;
                // Only the views held in a and b are handled: a sets f to true and b sets it to
                // false, and both clear the selections.
                if (view == firstView) {
                    selectionView.f = true;
                    selections.clear();
                } else {
                    if (view != secondView) {
                        selectionView.f = false;
                        view.getTag().getClass();
                        throw new ClassCastException();
                    }
                    selectionView.f = false;
                    selections.clear();
                }
                // Worked through for a click on b: f becomes false and selections is emptied, so a
                // is unchecked and b is checked; after a click on a, a is checked and b is not.
                selectionView.a.setChecked(selectionView.f);
                secondView.setChecked(!selectionView.f && selections.size() == 0 ? true : unchecked);
                return;
            }
            case 10:
                if (!CrashReporter.disabledObjects.contains(this)) {
                    try {
                        ((DeviceAuthDialog) this.target).f();
                    } catch (Throwable e) {
                        CrashReporter.handleThrowable(this, e);
                    }
                }
                return;
            default:
                if (!CrashReporter.disabledObjects.contains(this)) {
                    try {
                        ((DeviceShareDialogFragment) this.target).c_3.dismiss();
                    } catch (Throwable e) {
                        CrashReporter.handleThrowable(this, e);
                    }
                }
                return;
        }
    }
}
