/*
 * Runs the address search page. A typed address goes to the platform Geocoder on a plain thread,
 * and the places found come back on the UI thread to a SearchResultConsumer. At start the search
 * history is read straight from the "history" table through dbHelper's database, while the other
 * lists are filled through helper objects started in onCreate. A chosen place reaches
 * showLocation, which returns it to the joystick caller or opens it on the map screen, and then
 * this page closes.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import ads.model.DelegateHolder;
import ads.unity.ServiceHub;
import app.adapter.ItemClickListener;
import app.billing.AdEventHandler;
import app.callbacks.AdShowBase;
import app.callbacks2.SearchAddressClickListener;
import app.callbacks2.SearchLocationTask;
import app.callbacks2.SearchResultClickListener;
import app.callbacks2.ViewTouchHandler;
import app.dialog.CoordinateDialog;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.rx.functions.DefaultSchedulers;
import app.search.CoordinateSearchListener;
import app.rx.mainthread.MainThreadSchedulers;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import dao.MockHistoryDao;
import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;

/**
 * Address search: results of a typed address, plus the favorites, the search history and the
 * last mocked places; a picked place opens on the map (or goes back to the joystick).
 */
public class SearchAddressActivity extends BaseActivity {

    public static final int REQUEST_CODE = 4933;

    public static int initGuard;

    public EditText mEtAddress;
    public View ivClearInput;
    public View groupMock;
    /**
     * Supplies the SQLiteDatabase that loadSearchHistory's worker thread queries; onCreate also
     * starts requestSearchAsync on it.
     */
    public TaggedCallback dbHelper;
    public MockDatabase mockDatabase;
    public MockHistoryDao historyDao;
    /** Counts down once per list loaded at the start (favorites, search history, mock history). */
    public final CountDownLatch latch = new CountDownLatch(3);

    /**
     * resultAdapter holds geocoder results. The other three back the list groups whose visibility
     * refreshResults sets from each adapter's dataList.
     */
    public AbsBaseRecyclerViewAdapter resultAdapter;
    public AbsBaseRecyclerViewAdapter favoriteAdapter;
    public SearchHistoryRecyclerViewAdapter searchHistoryAdapter;
    public AbsBaseRecyclerViewAdapter mockHistoryAdapter;

    /**
     * Each group stays hidden while its list is empty; see refreshResults.
     */
    private View favoriteGroup;
    private View searchHistoryGroup;
    private View mockHistoryGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        mEtAddress = findViewById(R.id.et_address);
        ivClearInput = findViewById(R.id.iv_clear_input);
        groupMock = findViewById(R.id.group_result);
        favoriteGroup = findViewById(R.id.group_favorite);
        searchHistoryGroup = findViewById(R.id.group_search_history);
        mockHistoryGroup = findViewById(R.id.group_mock_history);
        findViewById(R.id.iv_back).setOnClickListener(new SearchAddressClickListener(this, 0));
        findViewById(R.id.tv_search).setOnClickListener(new SearchAddressClickListener(this, 1));
        findViewById(R.id.tv_coordinates).setOnClickListener(new SearchAddressClickListener(this, 2));
        ivClearInput.setOnClickListener(new ClearAddressClickListener(this));
        findViewById(R.id.ll_lists).setOnTouchListener(new ViewTouchHandler(this, 1));
        // The watcher uses this instance only to show or hide the clear icon; search builds its
        // own consumer for each lookup.
        final SearchResultConsumer inputWatcher = new SearchResultConsumer(this);
        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit passes here, whether typed or set in code, so the clear icon follows
                // the field's content.
                if (s.length() > 0) {
                    inputWatcher.showClearButton();
                } else {
                    inputWatcher.hideClearButton();
                }
            }
        });
        // This must exist before loadSearchHistory runs below, because that thread calls
        // dbHelper.getDatabase().
        dbHelper = new TaggedCallback(this, 0);
        // Each list gets its own LocationAdapter with a different click target; that target
        // resolves the row position it is given.
        resultAdapter = new LocationAdapter(new SearchResultClickListener(this, 0));
        favoriteAdapter = new LocationAdapter(new DelegateHolder(this, 0));
        mockHistoryAdapter = new LocationAdapter(new AdEventHandler(this, 0));
        searchHistoryAdapter = new SearchHistoryRecyclerViewAdapter(this, new SearchResultClickListener(this, 1));
        setList(R.id.rv_result, resultAdapter);
        setList(R.id.rv_favorite, favoriteAdapter);
        setList(R.id.rv_search_history, searchHistoryAdapter);
        setList(R.id.rv_mock_history, mockHistoryAdapter);
        dbHelper.requestSearchAsync(new ActionDispatcher(this, 0));
        new SourceObservable(new TaggedCallback(this, 8)).subscribeOn(WorkerSchedulers.background)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new DelegatingAdapter(this, 0), DefaultSchedulers.errorHandler);
        // This runs after the adapters and group views are set up, because its UI step fills
        // searchHistoryAdapter and toggles the groups.
        loadSearchHistory();
        // Once the three lists are in, the page display is reported.
        new SourceObservable(new AdShowBase(this, 6)).subscribeOn(WorkerSchedulers.background).subscribe();
    }

    /**
     * Gives each list a vertical LinearLayoutManager; a RecyclerView without a layout manager
     * shows no rows.
     */
    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** The addresses searched before, newest first, from the "history" table. */
    public void loadSearchHistory() {
        // The query runs off the main thread, and the rows are handed back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocationBean> list = new ArrayList<>();
                try {
                    SQLiteDatabase database = dbHelper.getDatabase();
                    // Ordered by _id descending, so table rows 1, 2 and 3 are listed as 3, 2, 1.
                    Cursor cursor = database.rawQuery("select * from history order by _id desc", null);
                    while (cursor.moveToNext()) {
                        LocationBean bean = new LocationBean(cursor.getDouble(cursor.getColumnIndex("latitude")),
                                cursor.getDouble(cursor.getColumnIndex("longitude")), cursor.getString(cursor.getColumnIndex("address")));
                        // The _id travels with the bean, because the displayed position alone does
                        // not identify the table row.
                        bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                        list.add(bean);
                    }
                    cursor.close();
                } catch (Exception e) {
                    // an unreadable store shows no history
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A page that closed while the query ran gets no view updates, but the
                        // latch below is still counted down.
                        if (!isFinishingOrDestroyed()) {
                            searchHistoryAdapter.setData(list);
                            // refreshResults checks all three lists, so any group whose list is
                            // still empty stays hidden.
                            refreshResults();
                        }
                        latch.countDown();
                    }
                });
            }
        }).start();
    }

    /** Shows each list's part of the page only when it has rows. */
    public void refreshResults() {
        // With no favorites and two history rows, only the search history group shows.
        favoriteGroup.setVisibility(favoriteAdapter.dataList.isEmpty() ? View.GONE : View.VISIBLE);
        searchHistoryGroup.setVisibility(searchHistoryAdapter.dataList.isEmpty() ? View.GONE : View.VISIBLE);
        mockHistoryGroup.setVisibility(mockHistoryAdapter.dataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Dispatches by view id. The search text is trimmed first, so input made only of spaces
     * reaches search as empty and does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            search(mEtAddress.getText().toString().trim());
        } else if (id == R.id.tv_coordinates) {
            new CoordinateDialog(this, new CoordinateSearchListener(this)).show();
        }
    }

    /** Looks the address up with the platform geocoder; SearchResultConsumer shows the places. */
    public void search(final String text) {
        // Empty input starts no thread and leaves the current results as they are.
        if (text.isEmpty()) {
            return;
        }
        // The consumer is created on the calling thread before the worker starts, then used from
        // the UI thread.
        final SearchResultConsumer consumer = new SearchResultConsumer(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocationBean> list = new ArrayList<>();
                try {
                    // Asks for at most 10 matches in the device locale. The call blocks, so it
                    // runs on its own thread.
                    List<Address> addresses = new Geocoder(SearchAddressActivity.this, Locale.getDefault()).getFromLocationName(text, 10);
                    // A null answer leaves the list empty; the consumer still receives it.
                    if (addresses != null) {
                        for (Address address : addresses) {
                            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
                            list.add(new LocationBean(address.getLatitude(), address.getLongitude(), line));
                        }
                    }
                } catch (Exception e) {
                    // no geocoder or no network: no results
                }
                // This runs after the try block in every case, so the consumer gets a list on the
                // UI thread even when the lookup failed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(list);
                    }
                });
            }
        }).start();
    }

    /** A place was picked from any list or the coordinate dialog. */
    public static void selectLocation(SearchAddressActivity activity, LocationBean bean) {
        // Builds a SearchLocationTask with mode 0 and runs it at once on the calling thread.
        new SearchLocationTask(activity, bean, 0).run();
    }

    /** Hands the place back to the joystick, or opens it on the map screen. */
    public void showLocation(LocationBean bean) {
        Intent intent = new Intent();
        // The bean goes under "data" in both branches, so the joystick caller and the map screen
        // read the same key.
        intent.putExtra("data", bean);
        // EXTRA_FROM_JOYSTICK defaults to false, so a launch without it opens the map screen.
        if (getIntent().getBooleanExtra("EXTRA_FROM_JOYSTICK", false)) {
            setResult(30865, intent);
        } else {
            intent.setClass(this, MockLocationActivity.class);
            // An open map screen is replaced rather than stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Closes this page in both branches, after the result has been set or the map screen has
        // been started.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the favorites store this page opened.
        new SourceObservable(new ServiceHub(this, 7)).subscribeOn(WorkerSchedulers.background).subscribe();
        // The background step is only scheduled here and is not awaited before the activity is
        // torn down.
        super.onDestroy();
    }

    /** One row per place; a tap goes to the list's click handler with the row position. */
    public static final class LocationAdapter extends AbsBaseRecyclerViewAdapter<Object> {
        /**
         * Typed as Object. A tap reaches it only when it implements ItemClickListener; otherwise
         * taps on the row do nothing.
         */
        private final Object clickHandler;

        public LocationAdapter(Object clickHandler) {
            this.clickHandler = clickHandler;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_search_location;
        }

        @Override
        protected void bind(final AbsBaseRecyclerViewHolder holder, Object item, int position) {
            String text;
            // A LocationBean shows its display name unless that is null or empty, and then its
            // address. A MockEntity shows its address, and any other item shows its String.valueOf
            // text.
            if (item instanceof LocationBean) {
                LocationBean bean = (LocationBean) item;
                text = bean.getDisplayName() != null && !bean.getDisplayName().isEmpty() ? bean.getDisplayName() : bean.getAddress();
            } else if (item instanceof MockEntity) {
                text = ((MockEntity) item).address;
            } else {
                text = String.valueOf(item);
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(text);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than bind time, so rows moved by
                    // later changes report their current place. NO_POSITION, for a row being
                    // removed, is ignored.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && clickHandler instanceof ItemClickListener) {
                        ((ItemClickListener) clickHandler).onItemClick(position);
                    }
                }
            });
        }
    }
}
