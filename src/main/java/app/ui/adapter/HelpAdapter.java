/*
 * Feeds a list widget with help rows. Each row is inflated from layoutId and shows the Android
 * version text of its HelpBean in tv_text, and recycled views are reused. A ViewCache stored as
 * the view's tag keeps the root view and a SparseArray of child views by id, so findViewById runs
 * only once per row view. layoutId, activity and items are not set by any constructor, so they
 * must be assigned before the widget asks for rows.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.holder.ViewCache;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.bean.HelpBean;

public final class HelpAdapter extends BaseAdapter {

    public int layoutId;
    public HelpActivity activity;
    public ArrayList items;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewCache viewCache;
        if (view != null) {

            viewCache = (ViewCache) view.getTag();

        } else {

            view = LayoutInflater.from(activity).inflate(layoutId, (ViewGroup) null);
            viewCache = new ViewCache();
            viewCache.views = new SparseArray();
            viewCache.root = view;
            view.setTag(viewCache);
        }

        HelpBean bean = (HelpBean) ((Object) items.get(i));
        String str = ((HelpBean) ((Object) items.get(i))).getAndroidVersion();

        SparseArray sparseArray = viewCache.views;
        View view2 = (View) sparseArray.get(R.id.tv_text);
        // A missing entry means this row view has not looked up tv_text yet; the result is cached
        // for later binds.
        if (view2 == null) {

            view2 = viewCache.root.findViewById(R.id.tv_text);
            sparseArray.put(R.id.tv_text, view2);
        }

        ((TextView) view2).setText(str);
        return view;
    }
}
