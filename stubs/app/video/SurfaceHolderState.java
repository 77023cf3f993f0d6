package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;

/**
 * Stand-in for ExoPlayer's video surface state, which EventTask's last case releases; the player is
 * not bundled and nothing in the app creates one.
 */
public final class SurfaceHolderState {
    public Surface surface;
    public SurfaceTexture texture;
    public final ArrayList pending = new ArrayList();
}
