/*
 * Handles the server reply to an upload of stored reports. When the upload succeeded, it deletes
 * the file behind each report in the batch. The type set at construction says which report class
 * the list holds: 0 for CrashReport, any other value for ReportEntry. A failed or unclear reply
 * deletes nothing, so the files stay on disk.
 */
package crash;

import app.config.ApiResponse;
import app.config.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONException;

import q2.CrashReport;
import q2.ReportStore;

import t2.ReportEntry;

public final class CrashReportCallback implements ResponseCallback {
    public final int type;
    public final ArrayList items;

    public CrashReportCallback(ArrayList arrayList, int i) {
        this.type = i;
        this.items = arrayList;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        switch (this.type) {
        case 0:
                ArrayList items = this.items;
                try {
                    // Deletion needs both no error and a true "success" flag; if the body lacks
                    // that flag, getBoolean throws JSONException, which the catch below swallows.
                    if (response.error == null && response.body.getBoolean("success")) {
                        int size = 0;
                        while (true) {
                            ArrayList arrayList = items;
                            if (arrayList.size() <= size) {
                                break;
                            }
                            // Deletes in list order; the cast fails if the list holds a type other
                            // than the one this branch expects.
                            ReportStore.delete(((CrashReport) arrayList.get(size)).file);
                            size++;
                        }
                    }
                } catch (JSONException unused) {
                }
                return;
        default:
                // Same steps as the first branch, but each item is read as a ReportEntry.
                ArrayList items2 = this.items;
                try {
                    if (response.error == null && response.body.getBoolean("success")) {
                        int size2 = 0;
                        while (true) {
                            ArrayList arrayList = items2;
                            if (arrayList.size() <= size2) {
                                break;
                            }
                            ReportStore.delete(((ReportEntry) arrayList.get(size2)).file);
                            size2++;
                        }
                    }
                } catch (JSONException unused) {
                }
                return;
        }
    }
}
