/*
 * Lists the saved places in a RecyclerView and loads them again on every onResume and on every
 * rename reported through FavoriteListener.onChanged. Each load asks repository (TaggedCallback
 * case 0) for the favorites asynchronously and hands the result to TaggedCallback case 3, keeping
 * the returned handle in disposables. Taps on rows go through the AdShowBase given to the adapter,
 * while the back and search buttons come to onViewClicked.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AdShowBase;
import app.callbacks2.FavoritesClickListener;
import app.dialog.FavoriteListener;
import library.version.TaggedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The saved places: open one (or hand it back to the joystick), rename or delete one.
 */
public class FavoritesActivity extends BaseActivity implements FavoriteListener {

    /**
     * The favorites request code; JoystickActivity takes the point chosen here when an answer of
     * 30865 arrives under it.
     */
    public static final int REQUEST_CODE = 4935;

    /**
     * A raw list that gets one handle from requestSearchAsync per refresh.
     */
    public final ArrayList disposables = new ArrayList();
    public TaggedCallback repository;
    public FavoritesRecyclerViewAdapter favoritesAdapter;
    public boolean favoritesReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        findViewById(R.id.iv_back).setOnClickListener(new FavoritesClickListener(this, 0));
        findViewById(R.id.iv_search).setOnClickListener(new FavoritesClickListener(this, 1));
        // Kept as a field so every refresh asks the same repository object.
        repository = new TaggedCallback(this, 0);
        favoritesAdapter = new FavoritesRecyclerViewAdapter(new AdShowBase(this, 0));
        RecyclerView recyclerView = findViewById(R.id.rv_favorites);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(favoritesAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume, not in onCreate, means the list also updates when the user comes
        // back from SearchAddressActivity or another screen.
        refreshFavorites();
    }

    /** Reloads the list; TaggedCallback case 3 shows it. */
    public void refreshFavorites() {
        // The result reaches a new TaggedCallback (case 3) on each call, not a shared one.
        disposables.add(repository.requestSearchAsync(new TaggedCallback(this, 3)));
    }

    /** A favorite was renamed in AddFavoriteDialog: the list shows the new name. */
    @Override
    public void onChanged(LocationBean location) {
        refreshFavorites();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_search) {
            startActivity(new Intent(this, SearchAddressActivity.class));
        }
    }
}
