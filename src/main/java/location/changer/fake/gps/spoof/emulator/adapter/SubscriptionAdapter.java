package location.changer.fake.gps.spoof.emulator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AdShowBase;
import app.ui.adapter.AdapterClickListener;
import app.ui.adapter.SubscriptionViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;
import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

/**
 * The plans of the subscription page (0 yearly, 1 monthly, 2 weekly). While loading, the prices
 * are not known yet and each row shows a progress bar; a tap goes to itemCallback.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {
    public ArrayList<SubscriptionBean> items = new ArrayList<>();
    public boolean loading = true;
    public AdShowBase itemCallback;

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubscriptionBinding binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        SubscriptionViewHolder holder = new SubscriptionViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        SubscriptionBean bean = items.get(position);
        ItemSubscriptionBinding binding = holder.binding;
        binding.tvTitle.setText(bean.getTitle());
        binding.tvPrice.setText(loading ? "" : bean.getPrice());
        binding.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.tvDiscount.setVisibility(bean.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        binding.tvDiscount.setText("-" + bean.getDiscount() + "%");
        // A tap goes to the plan-choice callback; with none set, the rows only show the plans.
        if (itemCallback != null) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, bean, holder, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
