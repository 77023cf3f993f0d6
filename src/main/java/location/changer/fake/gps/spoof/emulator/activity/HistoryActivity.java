/*
 * Shows the mocked locations and loads them only once, in onCreate. refreshHistory reads the
 * database off the main thread through DelegatingAdapter case 3 and hands the result to
 * ResultConsumer case 2 on the main thread, with DefaultSchedulers.errorHandler taking errors.
 * Deleting all starts two background jobs that run independently: ActionDispatcher case 3 over a
 * CallbackHolder of this activity, and AdShowBase over TaggedCallback case 0 for the searched
 * addresses. The first of the two is observed on the main thread, but neither subscription has a
 * consumer here.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdShowBase;
import app.callbacks2.HistoryViewClickListener;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.rx.functions.DefaultSchedulers;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import dao.MockHistoryDao;
import holders.CallbackHolder;
import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * The list of mocked locations: open one (or hand it back to the joystick), delete one, or
 * delete all.
 */
public class HistoryActivity extends BaseActivity {

    public static int sStatus;

    public MockDatabase database;
    public MockHistoryDao historyDao;
    public HistoryRecyclerViewAdapter historyAdapter;
    public boolean historyReported;
    public ImageView mIvAllDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Kept as a field, unlike the back button, so the delete-all icon stays reachable after
        // onCreate.
        mIvAllDelete = findViewById(R.id.iv_all_delete);
        findViewById(R.id.iv_back).setOnClickListener(new HistoryViewClickListener(this, 0));
        mIvAllDelete.setOnClickListener(new HistoryViewClickListener(this, 1));
        historyAdapter = new HistoryRecyclerViewAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.rv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
        // Called only here and not in onResume, so changes made on other screens show only when
        // this screen is created again or another call to refreshHistory is made.
        refreshHistory();
    }

    /** Loads the history from the database into the list (ResultConsumer shows it). */
    public void refreshHistory() {
        // The database is read on the background scheduler, and the result is delivered on the
        // main thread, where the adapter can be touched.
        new SourceObservable(new DelegatingAdapter(this, 3)).subscribeOn(WorkerSchedulers.background)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new ResultConsumer(this, 2), DefaultSchedulers.errorHandler);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_all_delete) {
            // Wrapping the activity in a CallbackHolder before handing it to ActionDispatcher is
            // needed for case 3; its result is delivered on the main thread but not consumed here.
            new SourceObservable(new ActionDispatcher(new CallbackHolder(this), 3)).subscribeOn(WorkerSchedulers.background)
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe();
            // the addresses searched before (fake.db "history") go too
            new SourceObservable(new AdShowBase(new TaggedCallback(this, 0), 0)).subscribeOn(WorkerSchedulers.background).subscribe();
        }
    }
}
