/*
 * Base type for this package's Unity banner listeners; it adds nothing to BannerView.IListener.
 */
package ads.banner;

import com.unity3d.services.banners.BannerView;

public abstract class BannerListenerBase implements BannerView.IListener {
}
