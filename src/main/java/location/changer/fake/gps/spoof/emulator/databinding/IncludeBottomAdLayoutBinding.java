package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * View binding of R.layout.include_bottom_ad_layout.
 */
public final class IncludeBottomAdLayoutBinding implements ViewBinding {
  public final View rootView;

  public IncludeBottomAdLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  public static IncludeBottomAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new IncludeBottomAdLayoutBinding(inflater.inflate(R.layout.include_bottom_ad_layout, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
