package ads.banner;

import app.ads.startup.AdController;

import app.billing.AdPlacement;

import ads.config.AdRequestManager;
import events.AdEventListener;
import ads.model.AdHolder;
import util.XorDecoder;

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

    public BannerEventListener(final BannerManager owner, final AdEventListener listener, final AdHolder request, final String tag, final WeakReference<Context> contextRef, final AdEventListener listener1) { this.owner=owner; this.request=request; this.contextRef=contextRef; }

    @Override public void onBannerClick(final BannerView view) {
        final String slotTag = owner.tag;
        XorDecoder.decode(new byte[]{},
                new byte[]{});
        AdHolder request = this.request;
        final String tag = owner.getTagOf((AdPlacement) request.first); final AdEventListener listener1 = (AdEventListener) owner.getListener(tag);
        final AdHolder request1 = owner.getRequest(tag); if (request1 != null) { request = request1; }
        owner.requestNative(contextRef.get(), (AdPlacement) request.first, (String) request.second);
        owner.config();
        AdRequestManager.recordClick();
        AdController.instance.pConfig();
    }
    @Override public void onBannerLeftApplication(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < 19) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        owner.config();
        final AdEventListener listener = (AdEventListener) owner.getListener(owner.getTagOf((AdPlacement) request.first));
    }
    @Override public void onBannerShown(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < 19) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        owner.config();
        final AdEventListener listener = (AdEventListener) owner.getListener(owner.getTagOf((AdPlacement) request.first));
    }
    @Override public void onBannerLoaded(final BannerView view) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < 19) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        final String tag = owner.getTagOf((AdPlacement) this.request.first); if(tag!=null) { owner.banners.remove(tag); }
        final AdEventListener listener = (AdEventListener) owner.getListener(tag);
        AdHolder request = owner.getRequest(tag); if (request == null) { request = this.request; }

        ((AdPlacement) request.first).setTimestamp(4,System.currentTimeMillis()); ((AdPlacement) request.first).markLoaded(4);
        owner.putMode((AdPlacement) request.first,tag,1); ((AdPlacement) request.first).setStatus(4,1);
        final BannerAd result = new BannerAd(); result.banner = view;
        final BannerManager manager = owner; final AdPlacement placement = (AdPlacement) this.request.first;
        synchronized (manager) {
            manager.config();
            manager.putListener(placement, result);
        }
        System.currentTimeMillis();
        owner.config();

        owner.state = 3; owner.cancelTask(tag); owner.unregisterConnectivityReceiver(tag);

        if(request.getParentView()!=null) { owner.showBanner(request.getParentView(), result); }
    }
    @Override public void onBannerFailedToLoad(final BannerView view, final BannerErrorInfo error) {
        final String slotTag = owner.tag;
        // XOR-decodes an obfuscated string; the result is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < 26) {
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
        final String tag = owner.getTagOf((AdPlacement) request.first); if(tag!=null) { owner.banners.remove(tag); }
        final AdEventListener listener = (AdEventListener) owner.getListener(tag);
        AdHolder request1 = owner.getRequest(tag); if (request1 == null) { request1 = request; }
        owner.putMode((AdPlacement) request.first,tag,2); ((AdPlacement) request.first).setStatus(4,2);
        owner.loading.remove((AdPlacement) request.first);
        if (!TextUtils.isEmpty(((AdPlacement) request.first).getUnitId(4))) {
            final Reference<Context> ref = contextRef;
            if (ref.get() != null && owner.config().allows(AdController.instance.pConfig())) {
                owner.prepareBackup((AdPlacement) request.first);
                owner.loadBackup(listener, request1, ref.get(), tag);
            }
        }
        owner.config();
    }
}
