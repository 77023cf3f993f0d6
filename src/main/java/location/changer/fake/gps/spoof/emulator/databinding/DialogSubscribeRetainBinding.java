/*
 * Holds the views of the subscription-retain dialog, given to the constructor in a fixed order.
 * Each field is final, so the set of views is fixed for the binding's life, and getRoot returns
 * the layout root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.dialog_subscribe_retain (built by PageDialog mode 1). tvCountdown is
 * the countdown text, R.id.tv_time.
 */
public final class DialogSubscribeRetainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    public final View line;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvDiscountPrice;
    public final AppCompatTextView tvGetVip;
    public final AppCompatTextView tvOriginalPrice;
    public final AppCompatTextView tvCountdown;

    /**
     * Arguments go to fields by position, and five of them share the type AppCompatTextView, so
     * swapping two text views in a call compiles but fills the wrong field.
     */
    public DialogSubscribeRetainBinding(ConstraintLayout rootView, AppCompatImageView ivClose, View line,
            AppCompatTextView tvDiscount, AppCompatTextView tvDiscountPrice, AppCompatTextView tvGetVip,
            AppCompatTextView tvOriginalPrice, AppCompatTextView tvCountdown) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.line = line;
        this.tvDiscount = tvDiscount;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvGetVip = tvGetVip;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvCountdown = tvCountdown;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
