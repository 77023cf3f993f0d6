/*
 * Backs a RecyclerView with dataList: onCreateViewHolder inflates the subclass's layout into a
 * plain holder, and onBindViewHolder hands the row's item and position to bind. getItemCount reads
 * the same list, so lists should be swapped through setData.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over dataList: each row inflates getLayoutId() and is filled by bind.
 */
public abstract class AbsBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsBaseRecyclerViewHolder> {
    public List<T> dataList = new ArrayList<>();

    public void setData(List<T> list) {
        // A null list becomes an empty one, so getItemCount gives 0 instead of failing; a non-null
        // list is kept by reference, not copied.
        dataList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    protected abstract int getLayoutId();

    protected abstract void bind(AbsBaseRecyclerViewHolder holder, T item, int position);

    @Override
    public AbsBaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AbsBaseRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(AbsBaseRecyclerViewHolder holder, int position) {
        bind(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
