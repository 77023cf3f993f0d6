// Stand-in for Google Mobile Ads' AdActivity, the SDK's ad screen: the stand-in shows full-screen ads in a dialog, so this is only the type the app checks for.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
