package p2;

import android.os.Bundle;

import app.config.g_2;

/** Told when a web dialog of the bundled Facebook SDK fragment finishes, with its values or its error. */
public interface K {
    void b(Bundle values, g_2 error);
}
