package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * View binding of R.layout.small_native_ad_round.
 */
public final class SmallNativeAdRoundBinding implements ViewBinding {
  public final View rootView;

  public SmallNativeAdRoundBinding(View rootView) {
    this.rootView = rootView;
  }

  public static SmallNativeAdRoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SmallNativeAdRoundBinding(inflater.inflate(R.layout.small_native_ad_round, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
