/*
 * Opens the mock database and its history DAO on the activity only if they are not set yet, so
 * later calls reuse the same objects. Index 0 saves the current location inside a transaction, and
 * any other index emits how many history rows are stored.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;

// Merged wrapper for 2 single-method DbTask wrappers.
public final class ActivityDbCallback implements DbTask {
    public final int index;
    public final JoystickActivity activity;

    public ActivityDbCallback(JoystickActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void subscribe(SafeObserver observer) {
        switch (index) {
            case 0: {
                JoystickActivity outer = activity;
                if (outer.database == null) {
                    outer.database = MockDatabase.getInstance(outer.activity);
                }
                if (outer.locationDao == null) {
                    outer.locationDao = outer.database.historyDao();
                }
                // The transaction body is JoystickTask type 0. It writes the location and emits 1
                // to this same observer, so index 0 emits only after both writes run inside the
                // transaction.
                outer.database.runInTransaction(new JoystickTask(0, this, observer));
                return;
            }
            default: {
                JoystickActivity outer = activity;
                if (outer.database == null) {
                    outer.database = MockDatabase.getInstance(outer.activity);
                }
                if (outer.locationDao == null) {
                    outer.locationDao = outer.database.historyDao();
                }
                // Emits the size of the full list, so an empty history emits 0.
                observer.emitNext(outer.locationDao.getAll().size());
                return;
            }
        }
    }
}
