// Stand-in for Firebase Analytics' FirebaseAnalytics: one instance whose measurement client (a) keeps events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.zzef;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** The measurement client the events go to. */
    public final zzef a = new zzef();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
