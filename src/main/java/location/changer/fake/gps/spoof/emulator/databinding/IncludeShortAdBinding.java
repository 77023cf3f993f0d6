package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * View binding of R.layout.include_short_ad.
 */
public final class IncludeShortAdBinding implements ViewBinding {
  public final View rootView;

  public IncludeShortAdBinding(View rootView) {
    this.rootView = rootView;
  }

  public static IncludeShortAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new IncludeShortAdBinding(inflater.inflate(R.layout.include_short_ad, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
