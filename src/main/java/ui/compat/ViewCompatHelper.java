/*
 * Static helpers for two androidx widgets: one sets a search field's input-method mode, the other
 * saves styleable attribute data on a ViewPager2.
 */
package ui.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewCompatHelper {
    // 1 = INPUT_METHOD_NEEDED
    public static void setAutoCompleteInputMode(final SearchView.SearchAutoComplete view) { view.setInputMethodMode(1); }

    public static void saveStyleableAttributes(final ViewPager2 base, final Context context, final int[] styleable, final AttributeSet set, final TypedArray typedArray) {
        // The two zeros pass no default style attribute and no default style resource.
        base.saveAttributeDataForStyleable(context, styleable, set, typedArray, 0, 0); }
}
