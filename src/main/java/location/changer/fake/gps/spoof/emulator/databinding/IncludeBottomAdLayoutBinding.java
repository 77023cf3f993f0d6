/*
 * Implements the ViewBinding interface through its single getRoot method, and keeps no view
 * fields, inflation logic or other state.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeBottomAdLayoutBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
