/*
 * Keeps the event transport's rows in SQLite through the given open helper, and each method gets
 * the writable database from that helper itself. runCritical wraps caller work in one transaction.
 * persist writes an event row and its metadata rows, loadEvents reads the oldest ids of one
 * backend and priority, and recordDropped keeps a running drop count per source and reason.
 * toIdList turns ids into a parenthesised, comma-separated list.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import metrics.DropReason;
import priority.Priority;
import records.EventRecord;
import records.LocationRecord;
import sync.Executable;
import sync.Guard;

/**
 * The event transport's store in SQLite: events waiting for upload with their metadata, and the
 * counts of events dropped. Guarded work runs in one transaction at a time.
 */
public final class EventStore implements Guard {
    public final SQLiteOpenHelper helper;
    public final StoreConfig config;

    public EventStore(SQLiteOpenHelper helper, StoreConfig config) {
        this.helper = helper;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public synchronized Object runCritical(Executable work) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = work.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** The oldest events of the record's backend and priority, at most limit of them, without metadata. */
    public ArrayList loadEvents(SQLiteDatabase database, LocationRecord record, int limit) {
        ArrayList list = new ArrayList();
        // Ordering by _id with the limit as a string gives the oldest rows first: limit 3 over ids
        // 4, 7, 9 and 12 loads 4, 7 and 9. Priority is matched by its ordinal, the form persist
        // stores it in.
        Cursor cursor = database.query("events", new String[]{"_id"}, "backend_name = ? AND priority = ?",
                new String[]{record.backendName, String.valueOf(record.priority.ordinal())}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Each loaded event gets an empty metadata map, since the query asks for the id
                // column alone.
                list.add(new PersistedEvent(cursor.getLong(0), record, new EventRecord(new HashMap<String, String>())));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Stores an event and its metadata rows; returns the event's row id. */
    public long persist(LocationRecord record, EventRecord event) {
        SQLiteDatabase database = getDatabase();
        ContentValues values = new ContentValues();
        values.put("backend_name", record.backendName);
        Priority priority = record.priority;
        // Priority is stored as its enum ordinal, so reordering the Priority constants would
        // change which stored rows loadEvents matches.
        values.put("priority", priority.ordinal());
        long id = database.insert("events", null, values);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues row = new ContentValues();
            // The new event's row id links each metadata row back to its event.
            row.put("event_id", id);
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            database.insert("event_metadata", null, row);
        }
        return id;
    }

    /** Adds count to the dropped events of this source and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase database = getDatabase();
        String[] args = {logSource, reason.name()};
        // Looks for an existing row first so that one source and reason keep a single counter. For
        // example, 3 dropped and then 2 more leaves 5 in one row; the first drop of a pair inserts
        // the row with its count.
        Cursor cursor = database.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            if (cursor.moveToFirst()) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.name()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.name());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list, e.g. "(4,7,9)". */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }
}
