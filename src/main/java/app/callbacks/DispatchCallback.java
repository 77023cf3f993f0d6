/*
 * Bundles many small callbacks into one class: it implements a dozen callback interfaces and casts
 * its two untyped arguments differently in each method. The type field selects the branch only in
 * create, execute and then(Task); every other method always uses the same casts. Its work includes
 * building components inside a trace section, reporting platform details as version entries, and
 * recording remote-config fetch outcomes. It also drives a realtime connection with retry and
 * backoff, loads stored events with their metadata, deletes events and records drop counts, and
 * pads views for the system window insets. Each instance must be built with the type and argument
 * classes that the invoked method expects.
 */
package app.callbacks;

import components.ComponentEntry;
import components.InstanceFactory;

import remoteconfig.ConfigData;
import config.ConfigMetadata;
import remoteconfig.ConfigSnapshot;
import config.FetchHandler;
import config.RealtimeClient;

import core.DependencyContainer;
import core.IntentForwarder;
import core.RequestTracker;

import exceptions.ServerException;
import exceptions.ThrottledException;

import platform.InfoExtractor;

import library.version.LibraryVersion;

import app.rx.Action;
import mapping.Mapper;
import sync.Executable;

import store.EventStore;
import store.Metadata;
import store.PersistedEvent;
import store.StoreConfig;
import store.StoreFunction;

import records.EventRecord;
import records.LocationRecord;

import priority.Priority;
import shared.EventBuilder;
import upload.DatabaseHolder;
import metrics.DropReason;

import app.dialog.FavoriteListener;

import app.analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import android.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q0;
import com.applovin.impl.v6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.AddFavoriteDialog;

import kotlinx.coroutines.Deferred;

public final class DispatchCallback
implements OnApplyWindowInsetsListener,
OnCompleteListener,
Continuation,
InstanceFactory,
SuccessContinuation,
Action,
Mapper,
Executable,
StoreFunction,
q0.b_2,
k2_2.a_2,
CallbackToFutureAdapter.Resolver {
    /**
     * Read only by create (3, or anything else), execute (11, or anything else) and then(Task) (2,
     * 5, 6, or anything else).
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The removal runs under the tracker's own lock, so it does not interleave with other code
     * that synchronizes on the same tracker; the task is returned unchanged for chaining.
     */
    private final Object removePendingRequest(Task task) {
        RequestTracker tracker = (RequestTracker) this.first;
        String key = (String) this.second;
        synchronized (tracker) {
            ((ArrayMap) tracker.pending).remove(key);
            return task;
        }
    }

    /**
     * A success stores status -1 and the fetch time; a failure with a ThrottledException marks the
     * metadata throttled and any other exception marks it failed; a failure with a null exception
     * leaves the metadata unchanged.
     */
    private final Object recordFetchResult(Task task) {
        FetchHandler handler = (FetchHandler) this.first;
        Date fetchTime = (Date) this.second;
        if (task.isSuccessful()) {
            ConfigMetadata metadata = handler.metadata;
            synchronized (metadata.lock) {
                // Both values go through one editor and one apply, so they are written together,
                // under the same lock other metadata writers use.
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof ThrottledException) {
                    handler.metadata.markThrottled();
                } else {
                    handler.metadata.markFailed();
                }
            }
        }
        return task;
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (type) {
            case 3: {
                // Reports a platform detail (SDK levels, device type or installer) as a version entry.
                Context context = (Context) container.get(Context.class);
                String value;
                // Kind 22 reports the target SDK and 23 the minimum SDK, 24 the device type, and
                // any other kind the installer package; a value that cannot be read becomes an
                // empty string.
                switch (((InfoExtractor) this.second).kind) {
                    case 22: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 23: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // The minimum SDK is read only on API 24 or later, where ApplicationInfo
                        // has minSdkVersion, and is empty below that.
                        value = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 24: {
                        int sdk = Build.VERSION.SDK_INT;
                        // Checks run in order and the first match wins: tv, then watch, then auto
                        // (API 23 or later), then embedded (API 26 or later); a device with none
                        // of these features reports an empty string.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : sdk >= 23 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                : sdk >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // A null installer name, which the package manager returns when no
                        // installer is recorded, gives an empty string; otherwise the name goes
                        // through FirebaseCommonRegistrar.a.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new LibraryVersion((String) this.first, value);
            }
            default: {
                String traceName = (String) this.first;
                ComponentEntry component = (ComponentEntry) this.second;
                try {
                    // endSection runs in the finally block, so the trace section closes even when
                    // the factory throws.
                    Trace.beginSection(traceName);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void a(d2_2 item, j2_2 state) {
        // Forwards to the static v6_2.a with both stored arguments and the received values.
        v6_2.a((v6_2) first, (com.applovin.impl.sdk.j_2) second, item, state);
    }

    @Override
    public void a(q0.a_2 event) {
        // Forwards to the static q0.c with both stored arguments and the event.
        q0.c((q0) first, (q0.b_2) second, event);
    }

    @Override
    public void accept(Object o) {
        View view = (View) this.first;
        AddFavoriteDialog dialog = (AddFavoriteDialog) this.second;
        Context context = view.getContext();
        Toast.makeText(context, R.string.rename_successfully, 0).show();
        FavoriteListener listener = dialog.listener;
        if (listener != null) {
            LocationBean location = dialog.location;
            listener.onChanged(location);
        }
        dialog.dismissAllowingStateLoss();
        AnalyticsTracker.logEvent("rename_dialog_click", "edit_name");
    }

    @Override
    public Object apply(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        EventStore store = (EventStore) this.first;
        StoreConfig config = store.config;
        int limit = config.maxEvents;
        LocationRecord record = (LocationRecord) this.second;
        ArrayList list = store.loadEvents(database, record, limit);
        // Fill the remaining capacity with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != record.priority) {
                int size = list.size();
                int remaining = config.maxEvents - size;
                if (remaining <= 0) {
                    break;
                }
                String backendName = record.backendName;
                // Both checks happen before a LocationRecord is built for the other priority,
                // which reuses the same backend name and extras.
                if (backendName == null) {
                    throw new NullPointerException("Null backendName");
                }
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                list.addAll(store.loadEvents(database, new LocationRecord(backendName, record.extras, priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a comma-separated id list, for example event_id IN (3,7,9) for three events, with
        // no comma after the last id.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped into one set per event id, so several rows for the
                // same event all reach that event.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Attach the loaded metadata to each event.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) iterator.next();
            // Events with no metadata rows stay in the list unchanged.
            if (!map.containsKey(persisted.id)) {
                continue;
            }
            EventBuilder eventBuilder = persisted.event.toBuilder();
            long id = persisted.id;
            for (Metadata metadata : (Set<Metadata>) map.get(id)) {
                eventBuilder.add(metadata.name, metadata.value);
            }
            EventRecord updated = eventBuilder.build();
            // iterator.set replaces the event in place, so the list keeps its loading order and
            // length.
            iterator.set(new PersistedEvent(id, persisted.context, updated));
        }
        return list;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) first, second, completer);
    }

    @Override
    public Object execute() {
        switch (type) {
            case 11: {
                EventStore store = (EventStore) ((DatabaseHolder) this.first).eventStore;
                Iterable ids = (Iterable) this.second;
                // The DELETE statement is built only when at least one id exists, so empty input
                // leaves the table untouched.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                DatabaseHolder holder = (DatabaseHolder) this.first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    // Each entry maps a String key to an Integer count, which is widened to long
                    // and recorded with DropReason.INVALID_PAYLOD.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventStore) holder.metricsStore).recordDropped(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // Clearing the listener first means this callback handles only the first inset dispatch
        // after it is registered.
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
        Insets insets = Insets.of(compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(), compat.getSystemWindowInsetRight(), compat.getSystemWindowInsetBottom());
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        // Only the bottom system inset is added; left, top and right padding are copied from view,
        // which means first and second both take view's padding as their base.
        int bottom = insets.bottom;
        int paddingBottom = view.getPaddingBottom() + bottom;
        ((View) first).setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        int paddingLeft1 = view.getPaddingLeft();
        int paddingTop1 = view.getPaddingTop();
        int paddingRight1 = view.getPaddingRight();
        int bottom1 = insets.bottom;
        int paddingBottom1 = view.getPaddingBottom() + bottom1;
        ((View) second).setPadding(paddingLeft1, paddingTop1, paddingRight1, paddingBottom1);
        // The insets are returned unchanged, so the views' children still receive them.
        return compat;
    }

    @Override
    public void onComplete(Task task) {
        ((IntentForwarder) first).forward((Intent) second);
    }

    @Override
    public Task then(Object o) {
        ConfigData data = (ConfigData) this.first;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.second;
        synchronized (data) {
            data.cached = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (type) {
            case 2: {
                removePendingRequest(task);
                return task;
            }
            case 5: {
                HashMap headers = (HashMap) this.second;
                return ((FetchHandler) this.first).fetchIfStale(task, 0L, headers);
            }
            case 6: {
                recordFetchResult(task);
                return task;
            }
            default: {
                RealtimeClient client = (RealtimeClient) this.first;
                Task connectionTask = (Task) this.second;
                HttpURLConnection connection = null;
                Integer responseCode = null;
                try {
                    // A failed connection task is turned into an IOException, which is caught
                    // below; the finally block then sees a null response code and takes the retry
                    // path.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    client.setInProgress(true);
                    connection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        synchronized (client) {
                            // After a 200 response, the retry counter is reset to 8 and the
                            // backoff is cleared before the stream starts listening.
                            client.retries = 8;
                        }
                        client.metadata.setRetryState(0, ConfigMetadata.NO_BACKOFF);
                        client.openStream(connection).listen();
                    }
                } catch (IOException e) {
                    // Connection failures are handled by the retry logic below.
                } finally {
                    RealtimeClient.close(connection);
                    client.setInProgress(false);
                    // A null response code, meaning no response was read, counts as retryable;
                    // retryable outcomes enter backoff from the clock's current time.
                    boolean retryable = responseCode == null || RealtimeClient.isRetryable(responseCode);
                    if (retryable) {
                        client.enterBackoff(new Date(client.clock.currentTimeMillis()));
                    }
                    // Non-retryable codes other than 200 lead to retryAfterError, and a 403 reads
                    // its message from the error stream; retryable outcomes and a non-retryable
                    // 200 lead to scheduleRetry.
                    if (!retryable && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        String errorMessage = responseCode == 403 ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : message;
                        new ServerException(responseCode, errorMessage, 0);
                        client.retryAfterError();
                    } else {
                        client.scheduleRetry();
                    }
                }
                // Every path that reaches this line resolves with a null result.
                return Tasks.forResult(null);
            }
        }
    }
}
