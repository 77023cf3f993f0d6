package app.callbacks2;

import app.enums.EnumValues;
import app.prefs.PrefsHelper;
import app.rx.operators.SafeObserver;
import app.tasks.DbTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MapStyleTask implements DbTask {
    public final MockLocationActivity activity;

    public MapStyleTask(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void execute(SafeObserver safeObserver) {
        // Looks up the stored "pref map style" index (default 0) in the table from
        // EnumValues.of(4). The stored index must fall inside that array.
        int[] styles = EnumValues.of(4);
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        mockLocationActivity.mapStyle = styles[PrefsHelper.getInt(mockLocationActivity.activity, 0, "pref map style")];
    }
}
