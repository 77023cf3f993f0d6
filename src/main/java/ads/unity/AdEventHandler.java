package ads.unity;

import ads.config.AdListener2;

public interface AdEventHandler extends AdListener2 {

    void handleEvent(UpdateInfo result);

}
