package ads.host;

import android.view.ViewGroup;

/** Shows banners in the containers of a screen, following the screen's lifecycle. */
public interface AdHost {
    /** The screen pauses: the banner in the container is paused and hidden. */
    void attachView(ViewGroup viewGroup);

    /** The screen goes away: the banner is removed from the container and released. */
    void detachView(ViewGroup viewGroup);

    /** The screen resumes: the banner in the container is shown again, or reloaded when stale. */
    void refreshView(ViewGroup viewGroup);
}
