/*
 * Inflates one map-style row and looks up its image and label by id once, so a bind step reads
 * fields instead of searching the view tree each time.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * View binding of R.layout.item_map_style, one row of the map style dialog.
 */
public final class ItemMapStyleBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView ivStyle;
    public final AppCompatTextView tvStyle;

    public ItemMapStyleBinding(View rootView, AppCompatImageView ivStyle, AppCompatTextView tvStyle) {
        this.rootView = rootView;
        this.ivStyle = ivStyle;
        this.tvStyle = tvStyle;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, so rootView would be the parent
     * rather than the row, though the ids are still found under it. A missing id leaves its field
     * null.
     */
    public static ItemMapStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_map_style, parent, attachToParent);
        return new ItemMapStyleBinding(root, (AppCompatImageView) root.findViewById(R.id.iv_style),
                (AppCompatTextView) root.findViewById(R.id.tv_style));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
