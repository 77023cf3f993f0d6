package indexing;

import android.util.Log;

import com.facebook.AccessToken;

import java.util.Timer;

import app.config.GraphRequest;

/**
 * Facebook's view indexer (JoystickTask 14 and 15): a timer that indexes the screen each second and
 * the hash of the last indexed tree. The Graph API is not here, so a built request is not sent; the
 * indexer only notes the tree as applied.
 */
public final class CountdownTimer {
    public Timer timer;
    public String cachedHash;

    public static Timer getTimer(CountdownTimer indexer) {
        return indexer.timer;
    }

    public static void onFailure() {
        Log.e("CountdownTimer", "Error scheduling indexing job");
    }

    public static GraphRequest buildRequest(String content, AccessToken token, String applicationId) {
        return new GraphRequest(content, token, applicationId);
    }

    public void apply(GraphRequest request, String hash) {
        this.cachedHash = hash;
    }
}
