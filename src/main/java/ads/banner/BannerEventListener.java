/*
 * Reacts to Unity banner callbacks for one captured AdHolder and updates the owning
 * BannerManager's state for the tag that maps to the holder's placement. Most callbacks first
 * resolve that tag with getTagOf. Where the owner still has a slot holder for the tag, they prefer
 * it over the captured request. On load, the placement's index-4 state is marked loaded, a
 * BannerAd wrapping the view is stored and, when the holder has a container, shown. On failure,
 * mode 2 is recorded and a reload may follow. The context is held weakly, so the listener does not
 * keep it reachable.
 */
package ads.banner;

import app.ads.startup.AdController;

import app.billing.AdPlacement;

import ads.config.AdRequestManager;
import ads.config.AdLoadAwareListener;
import ads.model.AdHolder;
import cipher.StringCipher;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BannerEventListener extends BannerListenerBase {
    public final BannerManager owner;
    public final AdHolder request;
    public final WeakReference<Context> contextRef;

    /**
     * Keeps only owner, request and contextRef. The listener, tag and listener1 arguments are not
     * stored.
     */
    public BannerEventListener(final BannerManager owner, final AdLoadAwareListener listener, final AdHolder request, final String tag, final WeakReference<Context> contextRef, final AdLoadAwareListener listener1) { this.owner=owner; this.request=request; this.contextRef=contextRef; }

    @Override public void onBannerClick(final BannerView view) {
        final String slotTag = owner.tag;
        StringCipher.decode(new byte[]{},
                new byte[]{});
        AdHolder request = this.request;
        final String tag = owner.getTagOf((AdPlacement) request.placement); final AdLoadAwareListener listener1 = (AdLoadAwareListener) owner.getSlotConfig(tag);
        // The owner's current slot holder for the tag takes precedence over the request captured
        // at construction.
        final AdHolder request1 = owner.getSlot(tag); if (request1 != null) { request = request1; }
        // contextRef.get() returns null once the context has been collected, and that null is
        // passed on as is.
        owner.requestTertiary(contextRef.get(), (AdPlacement) request.placement, request.adUnitId);
        owner.createConfig();
        // Records the shown count in response to a click callback.
        AdRequestManager.recordShown();
        AdController.INSTANCE.getSpoofSettings();
    }
    @Override public void onBannerLeftApplication(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        owner.createConfig();
        final AdLoadAwareListener listener = (AdLoadAwareListener) owner.getSlotConfig(owner.getTagOf((AdPlacement) request.placement));
    }
    @Override public void onBannerShown(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        owner.createConfig();
        final AdLoadAwareListener listener = (AdLoadAwareListener) owner.getSlotConfig(owner.getTagOf((AdPlacement) request.placement));
    }
    @Override public void onBannerLoaded(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // The tag's adViews entry is removed only when a tag maps to the placement.
        final String tag = owner.getTagOf((AdPlacement) this.request.placement); if(tag!=null) { owner.adViews.remove(tag); }
        final AdLoadAwareListener listener = (AdLoadAwareListener) owner.getSlotConfig(tag);
        // Falls back to the captured request when the owner has no slot holder for the tag.
        AdHolder request = owner.getSlot(tag); if (request == null) { request = this.request; }

        ((AdPlacement) request.placement).setLoadedAt(4,System.currentTimeMillis()); ((AdPlacement) request.placement).markLoaded(4);
        // Mode and state 1 mark a successful load; the failure path writes 2 for both.
        owner.putMode((AdPlacement) request.placement,tag,1); ((AdPlacement) request.placement).setState(4,1);
        // The wrapper gets the view directly after construction, so getAdUnitId reports its
        // placement id from then on.
        final BannerAd result = new BannerAd(); result.banner = view;
        final BannerManager manager = owner; final AdPlacement placement = (AdPlacement) this.request.placement;
        // Runs createConfig and putListener under the manager's monitor, so they happen as one
        // step for other code locking the manager. The placement comes from the captured request,
        // not the slot holder.
        synchronized (manager) {
            manager.createConfig();
            manager.putListener(placement, result);
        }
        System.currentTimeMillis();
        owner.createConfig();

        // Sets the owner's state to 3, then cancels the tag's task and unregisters its
        // connectivity receiver.
        owner.state = 3; owner.cancelTask(tag); owner.unregisterConnectivityReceiver(tag);

        // Without a container the banner is stored but not shown here.
        if(request.getContainer()!=null) { owner.showBanner(request.getContainer(), result); }
    }
    @Override public void onBannerFailedToLoad(final BannerView view, final BannerErrorInfo error) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        final AdHolder request = this.request;
        final String tag = owner.getTagOf((AdPlacement) request.placement); if(tag!=null) { owner.adViews.remove(tag); }
        final AdLoadAwareListener listener = (AdLoadAwareListener) owner.getSlotConfig(tag);
        AdHolder request1 = owner.getSlot(tag); if (request1 == null) { request1 = request; }
        // Mode and state are written on the captured request's placement, while any reload below
        // uses request1.
        owner.putMode((AdPlacement) request.placement,tag,2); ((AdPlacement) request.placement).setState(4,2);
        // Clears the placement's loading flag before any reload is attempted.
        owner.loadingFlags.remove((AdPlacement) request.placement);
        // A reload is considered only when the placement still has a non-empty unit id for index
        // 4.
        if (!TextUtils.isEmpty(((AdPlacement) request.placement).getUnitId(4))) {
            final Reference<Context> ref = contextRef;
            // Reloads only while the context is still reachable and the owner's config passes
            // checkEligibility.
            if (ref.get() != null && owner.createConfig().checkEligibility(AdController.INSTANCE.getSpoofSettings())) {
                // Pending work for the placement is cancelled before loadAd starts a new request
                // for the tag.
                owner.cancelPending((AdPlacement) request.placement);
                owner.loadAd(listener, request1, ref.get(), tag);
            }
        }
        owner.createConfig();
    }
}
