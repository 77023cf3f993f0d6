package app.ui.holder;

import android.util.SparseArray;
import android.view.View;

/**
 * Tag of a list row: the row view and its child views looked up so far, by id.
 */
public final class ViewCache {
    public View root;
    public SparseArray views;
}
