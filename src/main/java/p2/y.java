package p2;

import android.content.Intent;
import android.os.Bundle;

import app.config.g_2;

/** Builds the result intent a dialog activity hands back to its caller. */
public final class y {
    private y() {
    }

    /** The request's extras plus the results; on an error its message is added under "error". */
    public static Intent d(Intent request, Bundle results, g_2 error) {
        Intent result = new Intent();
        if (request != null && request.getExtras() != null) {
            result.putExtras(request.getExtras());
        }
        if (results != null) {
            result.putExtras(results);
        }
        if (error != null) {
            result.putExtra("error", error.getMessage());
        }
        return result;
    }
}
