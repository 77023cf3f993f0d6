/*
 * Background work run on subscribe, with mode picking one of two jobs. Mode 0 reverse-geocodes the
 * coordinates into an address, stores a location bean on the mock-location activity and emits 1.
 * Any other mode scans the favorites table for the first row within 50 m of the coordinates and
 * emits it as a bean. If no row matches or the query fails, it instead passes an error to the
 * callback, used as an Action.
 */
package app.callbacks2;

import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import app.rx.Action;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import app.util.ActivityChecker;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class LocationLookupTask implements DbTask {
    public final int mode;
    /**
     * Cast by mode: a preset LocationBean, possibly null, in mode 0, and an Action that receives
     * the lookup error in every other mode.
     */
    public final Object callback;
    /**
     * Also cast by mode: a LocationUpdateCallback giving the activity in mode 0, and a
     * TaggedCallback giving the database otherwise.
     */
    public final Object source;
    public final double latitude;
    public final double longitude;

    public LocationLookupTask(Object source, double latitude, double longitude, Object callback, int mode) {
        this.mode = mode;
        this.source = source;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final void subscribe(SafeObserver emitter) {
        LocationBean locationBean;
        switch (this.mode) {
            case 0:
                LocationUpdateCallback closeAnrReporter = (LocationUpdateCallback) this.source;
                String address = ActivityChecker.getAddress(closeAnrReporter.activity, this.latitude, this.longitude);
                MockLocationActivity mockLocationActivity = closeAnrReporter.activity;
                LocationBean presetBean = (LocationBean) this.callback;
                // A preset bean is kept as it is, with its own coordinates and address. Only when
                // it is null is a new bean built from this task's latitude, longitude and the
                // looked-up address.
                if (presetBean != null) {
                    mockLocationActivity.currentLocation = presetBean;
                } else {
                    mockLocationActivity.currentLocation = new LocationBean(this.latitude, this.longitude, address);
                }
                // The value 1 carries no location; the result is left in the activity's
                // currentLocation.
                emitter.emitNext(1);
                return;
            default:
                double targetLatitude = this.latitude;
                double targetLongitude = this.longitude;
                SQLiteDatabase database = ((TaggedCallback) this.source).getDatabase();
                try {
                    Cursor cursor = database.rawQuery("select * from favorites", new String[0]);
                    try {
                        // Rows are tested in cursor order and the loop stops at the first match.
                        // With two favorites both under 50 m, the earlier row wins even if the
                        // later one is closer.
                        while (true) {
                            if (!cursor.moveToNext()) {
                                locationBean = null;
                                break;
                            }
                            double rowLatitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                            double rowLongitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                            float[] results = new float[1];
                            // Example: two points 0.0004 degrees of latitude apart lie about 44 m
                            // apart, under the threshold; 0.0005 degrees is about 56 m, over it.
                            Location.distanceBetween(targetLatitude, targetLongitude, rowLatitude, rowLongitude, results);
                            // a favorite closer than 50 m counts as the same place
                            if (results[0] < 50.0f) {
                                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                                String rowAddress = cursor.getString(cursor.getColumnIndex("address"));
                                String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                                LocationBean favoriteBean = new LocationBean();
                                favoriteBean.setId(id);
                                favoriteBean.setLatitude(rowLatitude);
                                favoriteBean.setLongitude(rowLongitude);
                                favoriteBean.setAddress(rowAddress);
                                favoriteBean.setDisplayName(displayName);
                                locationBean = favoriteBean;
                                break;
                            }
                        }
                        cursor.close();
                    } catch (Throwable th) {
                        // Closes the cursor on any error before rethrowing, and attaches a close
                        // failure as suppressed so the first error is the one kept.
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                } catch (Exception unused) {
                    // Exceptions from the query, the cursor reads or the rethrow above end up here
                    // and are treated as no match.
                    locationBean = null;
                }
                // No match and a failed query look alike downstream: both report through the
                // Action with the same message, and nothing is emitted.
                if (locationBean == null) {
                    ((Action) this.callback).accept(new Throwable("locationBean is null"));
                    return;
                }
                emitter.emitNext(locationBean);
                return;
        }
    }
}
