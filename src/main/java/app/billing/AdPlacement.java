package app.billing;

import android.util.SparseArray;

import ads.config.AdExpiry;

/**
 * One ad placement: its name and, per ad network (1 AdMob, 4 Unity, 100 the original AdMob unit id
 * before a resolved one replaced it), the unit id and the load state of the ad held for it.
 */
public final class AdPlacement {
    public final String name;
    /** The network (1 AdMob, 4 Unity) whose SDK serves the placement, set once that SDK has started. */
    public int state;
    public String requestId = "";
    public final SparseArray<String> unitIds = new SparseArray<>();
    public final SparseArray<AdExpiry> expiries = new SparseArray<>();

    public AdPlacement(String name) {
        this.name = name;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /** The placement was handed to the given network's SDK once that started (setState). */
    public final boolean canShow(int network) {
        return state == network;
    }

    public final String getUnitId(int network) {
        return unitIds.get(network);
    }

    public final void setUnitId(int network, String unitId) {
        unitIds.put(network, unitId);
    }

    private AdExpiry entry(int network) {
        AdExpiry expiry = expiries.get(network);
        if (expiry == null) {
            expiry = new AdExpiry();
            expiries.put(network, expiry);
        }
        expiry.updatedAt = System.currentTimeMillis();
        return expiry;
    }

    public final AdExpiry getExpiry(int network) {
        return expiries.get(network);
    }

    /** 0 loading, 1 loaded, 2 failed, -1 shown or dropped. */
    public final int getState(int network) {
        AdExpiry expiry = expiries.get(network);
        return expiry == null ? -1 : expiry.state;
    }

    public final void setState(int network, int state) {
        AdExpiry expiry = entry(network);
        expiry.state = state;
        if (state == 2) {
            expiry.retryCount++;
        } else if (state == 1) {
            expiry.retryCount = 0;
        }
    }

    public final long getLoadedAt(int network) {
        AdExpiry expiry = expiries.get(network);
        return expiry == null ? 0L : expiry.startTime;
    }

    public final void setLoadedAt(int network, long time) {
        entry(network).startTime = time;
    }

    public final void setTimeout(int network, long millis) {
        entry(network).timeoutMillis = millis;
    }

    public final void markLoaded(int network) {
        entry(network).retryCount = 0;
    }

    public final boolean isExpired(int network) {
        AdExpiry expiry = expiries.get(network);
        return expiry != null && expiry.isExpired();
    }

    public final boolean needsReload() {
        for (int i = 0; i < expiries.size(); i++) {
            if (expiries.valueAt(i).isExpired()) {
                return true;
            }
        }
        return false;
    }
}
