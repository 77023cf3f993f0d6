/*
 * Receives DeliverTask's outcome: onEmpty for an empty list, onResults otherwise.
 */
package app.ads2;

import java.util.ArrayList;

public interface ResultCallback {
    void onEmpty();

    void onResults(ArrayList arrayList);
}
