// Stand-in for ExoPlayer's TrackSelectionView: the "disabled" (a) and "default" (b) rows, the overrides (c) and the disabled flag (f) the app's click handler uses.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView a;
    public final CheckedTextView b;
    public final SparseArray<Object> c = new SparseArray<>();
    public boolean f;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        a = new CheckedTextView(context);
        b = new CheckedTextView(context);
        addView(a);
        addView(b);
    }
}
