/*
 * Inflates one plan row and finds its title, price, discount and progress bar once.
 * SubscriptionAdapter calls inflate with attachToParent false from onCreateViewHolder, then sets
 * these views on each bind.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * View binding of R.layout.item_subscription, one plan row of the subscription page.
 */
public final class ItemSubscriptionBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvDiscount;
    /**
     * Shown while the adapter's loading flag is true, in place of the price text.
     */
    public final ProgressBar loading;

    public ItemSubscriptionBinding(View rootView, AppCompatTextView tvTitle, AppCompatTextView tvPrice,
            AppCompatTextView tvDiscount, ProgressBar loading) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvDiscount = tvDiscount;
        this.loading = loading;
    }

    /**
     * Each findViewById result is cast to its widget type, so an id that points to another widget
     * type throws ClassCastException here; a missing id leaves the field null.
     */
    public static ItemSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subscription, parent, attachToParent);
        return new ItemSubscriptionBinding(root, (AppCompatTextView) root.findViewById(R.id.tv_title),
                (AppCompatTextView) root.findViewById(R.id.tv_price), (AppCompatTextView) root.findViewById(R.id.tv_discount),
                (ProgressBar) root.findViewById(R.id.loading));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
