package ads;

import android.content.Context;

/**
 * Loadable ad that can also be played; play needs a Context to show it.
 */
public interface AdPlayer extends AdLoadable {
    @Override
    Boolean canPlayAd();

    @Override
    void load(String str);

    void play(Context context);
}
