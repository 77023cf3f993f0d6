/*
 * Starts activities with or without a result; the request code must lie between 1 and 65535.
 */
package app.intent;

import android.content.Intent;

import androidx.annotation.IntRange;

public interface ActivityLauncher {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}
