// Stand-in for ExoPlayer's DefaultTimeBar: only the members the app's dispatcher touches; d() redraws the bar.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public static int J;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void d() {
        invalidate();
    }
}
