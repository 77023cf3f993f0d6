package app.callbacks2;

import app.map.MapFlags;
import app.prefs.PrefsUtil;
import app.rx.operators.SafeObserver;
import app.rx.core.DbTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MapStyleTask implements DbTask {
    public final MockLocationActivity activity;

    public MapStyleTask(MockLocationActivity mockLocationActivity) {
        this.activity = mockLocationActivity;
    }

    @Override
    public final void subscribe(SafeObserver safeObserver) {
        // Looks up the stored "pref map style" index (default 0) in the table from
        // MapFlags.createStyles(4). The stored index must fall inside that array.
        int[] styles = MapFlags.createStyles(4);
        int i = MockLocationActivity.initGuard;
        MockLocationActivity mockLocationActivity = this.activity;
        mockLocationActivity.mapStyle = styles[PrefsUtil.getInt(mockLocationActivity.activity, 0, "pref map style")];
    }
}
