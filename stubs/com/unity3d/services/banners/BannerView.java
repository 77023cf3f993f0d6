// Stand-in for Unity Ads' BannerView: loads as a plain labelled view and fires its listener's events.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerShown(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo error);

        void onBannerLeftApplication(BannerView view);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean destroyed;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity Ads, which fetches a banner creative over the network, this stub draws a grey
     * "Ad" label sized from the dp width and height times screen density. It then reports loaded
     * and then shown straight away on the main looper.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo("Placement id is empty"));
                }
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            TextView view = new TextView(getContext());
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.DKGRAY);
            view.setBackgroundColor(Color.rgb(230, 230, 230));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(this);
                }
            });
            addView(view, new LayoutParams(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density), Gravity.CENTER));
            if (listener != null) {
                listener.onBannerLoaded(this);
                listener.onBannerShown(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
