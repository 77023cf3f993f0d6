/*
 * Runs a rotating cross-promotion banner inside a host container that it holds only weakly. The
 * constructor attaches the PromoAdsView root as the container's only child, checks whether every
 * promoted app is already installed, and posts an AdLoaderBase runnable on the main looper. It
 * picks variant 0 or 1 of that runnable by comparing the load mode from getCachedTag. pickItem
 * chooses an item by pick mode, and render fills the title, description, icon and action button,
 * counting impressions per screen in preferences. shouldShow gates the icon through click, total,
 * per-screen and time-window limits, using ResultRecord values first and AdControllerHolder
 * analytics as fallback; onItemClicked opens the app or its store page, and release cancels the
 * posted runnable and drops all references.
 */
package app.ads2;

import actions.ActionClickListener;

import app.prefs.PrefsUtil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ad.callbacks.ComparatorTask;

import app.callbacks2.ClickDispatcher;

import content.PromoText;

import images.ImageLoader;

import links.PromoItemHelper;

import cipher.StringCipher;

import app.packages.PackageUtils;

import ads.config.AdControllerHolder;

import text.StringUtils;

import views.PromoAdsView;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class PromoBanner {

    /**
     * Marker tag put on the banner's root view so removeOldViews can recognise earlier banner
     * roots among a container's children; the static block sets it to 2024.
     */
    public static final Integer viewTag;
    /**
     * Preference key for the persisted rotation index; nextItem reads and writes it when mode is
     * not 1, and indexKeyA when mode is 1.
     */
    public final String indexKeyB;
    public final String indexKeyA;
    /**
     * Per-banner settings; when null, getCachedTag, getCachedName, pickItem and shouldShow fall
     * back to the AdControllerHolder analytics values or fixed defaults.
     */
    public final ResultRecord config;
    /**
     * Weak so the banner never keeps the host container alive; isAttached checks it before any
     * view access, and release sets it to null.
     */
    public WeakReference containerRef = null;
    public boolean shown = false;
    /**
     * Pick mode read by pickItem, copied from config.title; when empty, pickItem asks the
     * analytics config instead.
     */
    public String configTag;
    /**
     * Item most recently passed to render.
     */
    public PromoItem currentItem;
    /**
     * Load mode from config.label; getCachedTag returns it when non-empty, otherwise falls back.
     */
    public String cachedTag;
    public long loadedAt;
    /**
     * Set by the constructor to true when every promoted app was installed at that moment;
     * shouldShow then skips all limit checks and decides from the fallback mode alone.
     */
    public boolean fallbackEnabled;

    static {
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);
        viewTag = 2024;
    }

    public PromoAdsView views;
    /**
     * Rotation cursor into items; nextItem and pickItem keep it inside 0..size-1 after each call.
     */
    public int currentIndex = 0;
    /**
     * PromoItem list shared with the caller; set to null by release, after which pickItem returns
     * null.
     */
    public List items;
    /**
     * Fallback mode from config.subtitle; when getCachedName matches a fixed string, pickItem,
     * nextItem and shouldShow switch to random picks or a hidden icon.
     */
    public String cachedName;
    /**
     * Main-looper handler and the loader runnable last posted on it, kept together so release can
     * cancel exactly that runnable.
     */
    public Handler handler;
    public Runnable pendingRunnable;
    /**
     * Selects which stored index slot nextItem uses: 1 means PromoState.primaryIndex with
     * indexKeyA, any other value means secondaryIndex with indexKeyB.
     */
    public int mode = 1;


    public boolean clicked = false;

    /**
     * Sets up the banner in a fixed order: fields from resultRecord, then the weak container
     * reference, then the attach check, so every later step can assume a live container. Each new
     * banner removes the previous banner root and empties the container before adding its own
     * root, so the container ends up holding this root alone.
     */
    public PromoBanner(ViewGroup view, List bannerItems, int mode, PromoAdsView promoAdsView, ResultRecord resultRecord) {
        this.configTag = null;
        this.cachedTag = null;
        this.cachedName = null;
        this.loadedAt = -1;
        this.fallbackEnabled = false;
        this.clicked = false;
        this.mode = mode;

        byte[] inA = {};
        byte[] inB = {};
        this.indexKeyA = StringCipher.decrypt(inA, inB);

        byte[] inA2 = {};
        byte[] inB2 = {};
        this.indexKeyB = StringCipher.decrypt(inA2, inB2);
        this.items = bannerItems;
        this.views = promoAdsView;
        this.config = resultRecord;
        if (resultRecord != null) {
            this.configTag = resultRecord.title;
            this.cachedTag = resultRecord.label;
            this.cachedName = resultRecord.subtitle;
            this.loadedAt = resultRecord.timestamp;
        }
        containerRef = new WeakReference<>(view);
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});

        // The reference was just created, so this is false only when a null view was passed; the
        // banner then stays inert with no view, listener or loader.
        if (!isAttached()) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        this.views.getRoot();
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        // DrawWatcher gets this banner and the item list and is called on every draw pass of the
        // container.
        DrawWatcher updateTextProvider = new DrawWatcher(this, bannerItems);
        ((ViewGroup) containerRef.get()).getViewTreeObserver().addOnDrawListener(updateTextProvider);
        // Removes roots left by earlier banners, recognised by viewTag, before this one is added.
        removeOldViews((ViewGroup) containerRef.get());
        this.views.getRoot();
        this.views.getRoot();
        View rootView = this.views.getRoot();
        if (rootView != null) {
            // A click anywhere on the root goes to ClickDispatcher with code 6; the tag lets a
            // later banner's removeOldViews find this root.
            rootView.setOnClickListener(new ClickDispatcher(this, 6));
            rootView.setTag(viewTag);
            ((ViewGroup) containerRef.get()).removeAllViews();
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            ViewGroup container = (ViewGroup) containerRef.get();
            // The detach, clear and add steps run as one block under the banner's lock, and the
            // indexOfChild check keeps the root from being added twice.
            synchronized (this) {
                if (rootView.getParent() != null) {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
                container.removeAllViews();
                if (container.indexOfChild(rootView) == -1) {
                    container.addView(rootView);
                }
            }
        }
        // With no items the root stays attached and shows whatever it already holds; no loader is
        // posted.
        if (bannerItems == null || bannerItems.isEmpty()) {
            return;
        }
        byte[] result = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < result.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            result[i] ^= key[k];
        }
        new String(result, StandardCharsets.UTF_8);
        this.currentIndex = 0;
        if (bannerItems.size() > 0 && this.items != null && this.items.size() != 0 && this.views != null) {
            // true only when every promoted app is already installed
            boolean allInstalled = false;
            List list3 = this.items;
            if (list3 != null && !list3.isEmpty()) {
                allInstalled = true;
                for (Object object : this.items) {
                    // extractMatch turns the item URL into the package name that isInstalled
                    // checks; the same pairing is used everywhere an item is tested for
                    // installation.
                    String packageName = PromoItemHelper.extractMatch(((PromoItem) object).url);
                    if (!PackageUtils.isInstalled(((ViewGroup) containerRef.get()).getContext(), packageName)) {
                        allInstalled = false;
                        break;
                    }
                }
                if (allInstalled) {
                    byte[] data = {};
                    byte[] dataKey = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= dataKey[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                }
            }
            // Example: items for two apps that are both installed give true, and shouldShow then
            // shows the icon unless the fallback mode matches; an empty list or any missing app
            // gives false.
            this.fallbackEnabled = allInstalled;
            Handler handler = this.handler;
            if (handler != null) {
                Runnable runnable2 = this.pendingRunnable;
                if (runnable2 != null) {
                    handler.removeCallbacks(runnable2);
                }
            }
            // The load mode picks the loader variant: a match with the fixed string posts
            // AdLoaderBase with 0, anything else posts it with 1. Posting means the loader runs on
            // the main thread after the constructor has returned, never inside it.
            String cached = getCachedTag();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(cached)) {
                if (this.clicked) {
                    byte[] data = {};
                    byte[] dataKey = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= dataKey[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    return;
                }
                // A fresh main-looper handler is kept in handler with the runnable in
                // pendingRunnable so release can cancel it before it runs.
                Looper mainLooper = Looper.getMainLooper();
                this.handler = new Handler(mainLooper);
                AdLoaderBase loaderBase = new AdLoaderBase(this, 0);
                this.pendingRunnable = loaderBase;
                this.handler.post(loaderBase);
                return;
            }
            Looper mainLooper2 = Looper.getMainLooper();
            this.handler = new Handler(mainLooper2);
            AdLoaderBase loaderBase2 = new AdLoaderBase(this, 1);
            this.pendingRunnable = loaderBase2;
            this.handler.post(loaderBase2);
        }
    }

    /**
     * Static entry that binds one item to the views; it returns without changes when the container
     * is gone or its context unwraps to no Activity. Title, description and button text come from
     * item.text and are cast to String. The icon is shown and loaded only when banner.shouldShow()
     * allows it, otherwise it is set to GONE (8).
     */
    public static void render(PromoBanner banner, PromoItem item, PromoAdsView promoAdsView) {
        if (!banner.isAttached()) {
            return;
        }
        promoAdsView.getRoot();
        // Recorded before any view work so currentItem reflects the last item requested even if a
        // later step fails.
        banner.currentItem = item;
        Context context = ((ViewGroup) banner.containerRef.get()).getContext();
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        promoAdsView.getTitleView();
        TextView titleView = promoAdsView.getTitleView();
        PromoText text = item.text;
        titleView.setText((String) text.title);
        titleView.invalidate();
        promoAdsView.getDescriptionView();
        TextView descriptionView = promoAdsView.getDescriptionView();
        descriptionView.setText((String) text.description);
        descriptionView.invalidate();
        if (banner.shouldShow()) {
            promoAdsView.getIconView();
            ImageView imageView = (ImageView) promoAdsView.getIconView();
            imageView.setVisibility(View.VISIBLE);
            try {
                // Custom images go through ImageLoader; other images use Glide only while the
                // activity is not finishing or destroyed, because Glide refuses loads for a
                // destroyed activity.
                if (item.customImage) {
                    ImageLoader.load(item.imageUrl, imageView);
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(((ViewGroup) banner.containerRef.get()).getContext()).load(item.imageUrl).into(imageView);
                }
                // Impressions are counted once per container tag: while the container's tag equals
                // instance.lastKey, repeated renders into it add nothing.
                if (banner.isAttached()) {
                    TimestampStore instance = TimestampStore.getInstance(((ViewGroup) banner.containerRef.get()).getContext());
                    if (!((ViewGroup) banner.containerRef.get()).getTag().toString().equals(instance.lastKey)) {
                        String activityName = banner.getActivityName();
                        // Per-screen counter key is KEY_SECONDARY plus the activity's simple name,
                        // the same key shouldShow compares with maxViewsPerNav. Example: a limit
                        // of 3 hides the icon once three differently tagged containers in the same
                        // activity have been counted.
                        String screenKey = StringUtils.join(new StringBuilder(), TimestampStore.KEY_SECONDARY, activityName);
                        Context context2 = instance.appContext;
                        PrefsUtil.putInt(context2, PrefsUtil.getInt(context2, 0, screenKey) + 1, screenKey);
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        // Skippable banners also record a timestamp for this screen, feeding the
                        // time-window check in shouldShow.
                        if (banner.isSkippable()) {
                            instance.recordTimestamp(activityName);
                        }
                        instance.lastKey = ((ViewGroup) banner.containerRef.get()).getTag().toString();
                    }
                }
            } catch (Exception unused) {
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
            }
            imageView.invalidate();
        } else {
            promoAdsView.getIconView();
            ((ImageView) promoAdsView.getIconView()).setVisibility(8);
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }
        promoAdsView.getActionButton();
        Button actionButton = promoAdsView.getActionButton();
        actionButton.setText((String) text.buttonText);
        // The button's listener carries this banner and item, so clicks refer to the item shown,
        // not to whatever is rendered later.
        actionButton.setOnClickListener(new ActionClickListener(1, banner, item));
        actionButton.invalidate();
    }

    /**
     * Chooses the next item by pick mode; returns null for a null or empty list, so callers must
     * handle null. The mode comes from configTag, then the analytics pickMode, then a fixed string
     * when reading analytics throws.
     */
    public static PromoItem pickItem(PromoBanner banner) {
        PromoItem next;
        if (banner.items == null || banner.items.isEmpty()) {
            return null;
        }
        String currentMode = banner.configTag;
        if (TextUtils.isEmpty(currentMode)) {
            try {
                currentMode = AdControllerHolder.EMPTY_INSTANCE.getAnalytics().pickMode;
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
            } catch (Exception unused) {
                byte[] inA = {};
                byte[] inB = {};
                StringCipher.decrypt(inA, inB);
                byte[] inA2 = {};
                byte[] inB2 = {};
                currentMode = StringCipher.decrypt(inA2, inB2);
            }
        }
        byte[] inA = {};
        byte[] inB3 = {};
        StringCipher.decrypt(inA, inB3);
        int modeCase = -1;
        // String switch expanded into hashCode tests followed by equals against fixed strings;
        // only a full equals match sets modeCase, so a hash collision still falls to the default.
        int hashCode = currentMode.hashCode();
        if (hashCode != -1165461084) {
            if (hashCode != -938285885) {
                if (hashCode == 106006350) {
                    byte[] inA2 = {};
                    byte[] inB4 = {};
                    if (currentMode.equals(StringCipher.decrypt(inA2, inB4))) {
                        modeCase = 0;
                    }
                }
            } else {
                byte[] inA3 = {};
                byte[] inB5 = {};
                if (currentMode.equals(StringCipher.decrypt(inA3, inB5))) {
                    modeCase = 1;
                }
            }
        } else {
            byte[] inA4 = {};
            byte[] inB6 = {};
            if (currentMode.equals(StringCipher.decrypt(inA4, inB6))) {
                modeCase = 2;
            }
        }
        // Case 0 and every unmatched mode reach the else branch below and use nextItem's rotation.
        if (modeCase == 1) {
            // random pick among items whose app is not installed yet
            ArrayList arrayList = new ArrayList();
            Iterator it = banner.items.iterator();
            while (it.hasNext()) {
                PromoItem item = (PromoItem) it.next();
                if (!PackageUtils.isInstalled(((ViewGroup) banner.containerRef.get()).getContext(), PromoItemHelper.extractMatch(item.url))) {
                    arrayList.add(item);
                }
            }
            // Each call draws a new random item, so the same item can appear twice in a row;
            // currentIndex is left unchanged here.
            if (!arrayList.isEmpty()) {
                next = (PromoItem) arrayList.get(new Random().nextInt(arrayList.size()));
            } else {
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                // When every app is installed, any item may be picked; currentIndex is set to the
                // drawn index itself, not the one after it.
                banner.currentIndex = new Random().nextInt(banner.items.size());
                next = (PromoItem) banner.items.get(banner.currentIndex);
            }
        } else if (modeCase == 2) {
            // first item in sorted order whose app is not installed yet
            ArrayList arrayList2 = new ArrayList(banner.items);
            // Sorting a copy leaves banner.items and its rotation order untouched; currentIndex is
            // not changed in this case.
            Collections.sort(arrayList2, new ComparatorTask(1));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                PromoItem candidate = (PromoItem) it2.next();
                if (!PackageUtils.isInstalled(((ViewGroup) banner.containerRef.get()).getContext(), PromoItemHelper.extractMatch(candidate.url))) {
                    return candidate;
                }
            }
            String cachedName = banner.getCachedName();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            // All apps installed: the fallback mode chooses a random item from the sorted copy,
            // otherwise the first item in sorted order is returned every time.
            if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(cachedName)) {
                next = (PromoItem) arrayList2.get(new Random().nextInt(arrayList2.size()));
            } else {
                next = (PromoItem) arrayList2.get(0);
            }
        } else {
            next = banner.nextItem();
        }
        return next;
    }

    /**
     * Removes children whose tag equals viewTag; getChildAt returns null for an index past the
     * current end, which the null check absorbs as children are removed.
     */
    public static void removeOldViews(ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getChildCount() <= 0) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null && (childAt.getTag() instanceof Integer) && childAt.getTag().equals(viewTag)) {
                viewGroup.removeView(childAt);
            }
        }
    }

    public final boolean isAttached() {
        // False once release has run or the garbage collector has cleared the container.
        return this.containerRef != null && this.containerRef.get() != null;
    }


    /**
     * Walks ContextWrapper base contexts recursively until an Activity is found; an application
     * context or null yields null.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Simple class name of the host activity, used in the per-screen counter and timestamp keys;
     * without a container or activity it returns one fixed name, so all such cases share one
     * counter.
     */
    public final String getActivityName() {
        if (isAttached()) {
            Activity activity = findActivity(((ViewGroup) containerRef.get()).getContext());
            if (activity != null) {
                return activity.getClass().getSimpleName();
            }
        }
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Returns the next item in rotation order, skipping items whose app is installed; it reads
     * items.get without an empty check, so the list must be non-empty, as pickItem ensures. The
     * first branch, taken when the load mode matches a fixed string, keeps the position in
     * PromoState and preferences across banners; the second keeps it only in currentIndex.
     */
    public final PromoItem nextItem() {
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        if (new String(data, StandardCharsets.UTF_8).equals(getCachedTag())) {
            if (this.mode == 1) {
                int savedIndex = PromoState.INSTANCE.primaryIndex;
                this.currentIndex = savedIndex;
                // A valid in-memory index returns its item at once, without an install check and
                // without advancing, so repeated calls return the same item until PromoState
                // changes.
                if (savedIndex != -1 && savedIndex >= 0 && savedIndex < this.items.size()) {
                    return (PromoItem) this.items.get(this.currentIndex);
                }
                // Falls back to the stored preference, -1 when absent; an out-of-range value is
                // reset to 0 inside the loop.
                this.currentIndex = PrefsUtil.getInt(((ViewGroup) containerRef.get()).getContext(), -1, this.indexKeyA);
            } else {
                int savedIndex = PromoState.INSTANCE.secondaryIndex;
                this.currentIndex = savedIndex;
                if (savedIndex != -1 && savedIndex >= 0 && savedIndex < this.items.size()) {
                    return (PromoItem) this.items.get(this.currentIndex);
                }
                this.currentIndex = PrefsUtil.getInt(((ViewGroup) containerRef.get()).getContext(), -1, this.indexKeyB);
            }
            // Example with stored -1 and three items all installed: startIndex stays -1, which
            // currentIndex never equals, so the loop stops when checked reaches 3 after testing
            // indexes 0, 1 and 2.
            int startIndex = this.currentIndex;
            int checked = 0;
            boolean found;
            boolean advance;
            // walk the list once, skipping items whose app is already installed
            while (true) {
                int index = this.currentIndex;
                if (index < 0 || index >= this.items.size()) {
                    this.currentIndex = 0;
                }
                if (!PackageUtils.isInstalled(((ViewGroup) containerRef.get()).getContext(), PromoItemHelper.extractMatch(((PromoItem) this.items.get(this.currentIndex)).url))) {
                    found = true;
                    // advance is true only when the first item tested is free. Example: start 2
                    // with item 2 not installed moves the cursor to 0 and returns item 0 without
                    // testing it; start -1 with item 0 free returns item 0 itself.
                    advance = this.currentIndex == startIndex;
                    break;
                }
                if (++this.currentIndex >= this.items.size()) {
                    this.currentIndex = 0;
                }
                if (this.currentIndex == startIndex || ++checked >= this.items.size()) {
                    found = false;
                    advance = true;
                    break;
                }
            }
            PromoItem next;
            // No free item: a random item is returned and the cursor set to the index after it, or
            // the cursor item is returned and advanced; neither path writes the index back to
            // PromoState or preferences.
            if (!found) {
                String name = getCachedName();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name)) {
                    int randomIndex = new Random().nextInt(this.items.size());
                    next = (PromoItem) this.items.get(randomIndex);
                    this.currentIndex = (randomIndex + 1) % this.items.size();
                } else {
                    next = (PromoItem) this.items.get(this.currentIndex);
                    if (++this.currentIndex >= this.items.size()) {
                        this.currentIndex = 0;
                    }
                }
            } else {
                if (advance && ++this.currentIndex >= this.items.size()) {
                    this.currentIndex = 0;
                }
                next = (PromoItem) this.items.get(this.currentIndex);
                // A found position is written to both the in-memory slot and the preference for
                // the mode, so later banners in the same mode resume from it.
                if (this.mode == 1) {
                    PromoState.INSTANCE.primaryIndex = this.currentIndex;
                    PrefsUtil.putInt(((ViewGroup) containerRef.get()).getContext(), this.currentIndex, this.indexKeyA);
                } else {
                    PromoState.INSTANCE.secondaryIndex = this.currentIndex;
                    PrefsUtil.putInt(((ViewGroup) containerRef.get()).getContext(), this.currentIndex, this.indexKeyB);
                }
            }
            return next;
        }
        // In-memory rotation starting at currentIndex. Example: items A installed, B and C not,
        // cursor 0: A is skipped, B is returned with cursor 2; the next call returns C with cursor
        // 0, then B again.
        int startIndex = this.currentIndex;
        PromoItem next;
        boolean found;
        while (true) {
            int index = this.currentIndex;
            if (index < 0 || index >= this.items.size()) {
                this.currentIndex = 0;
            }
            next = (PromoItem) this.items.get(this.currentIndex);
            if (!PackageUtils.isInstalled(((ViewGroup) containerRef.get()).getContext(), PromoItemHelper.extractMatch(next.url))) {
                found = true;
                break;
            }
            if (++this.currentIndex >= this.items.size()) {
                this.currentIndex = 0;
            }
            // Coming back to startIndex means every item was tested once and all are installed.
            if (this.currentIndex == startIndex) {
                next = null;
                found = false;
                break;
            }
        }
        if (!found) {
            String name = getCachedName();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(name)) {
                int randomIndex = new Random().nextInt(this.items.size());
                next = (PromoItem) this.items.get(randomIndex);
                this.currentIndex = (randomIndex + 1) % this.items.size();
            } else {
                next = (PromoItem) this.items.get(this.currentIndex);
                if (++this.currentIndex >= this.items.size()) {
                    this.currentIndex = 0;
                }
            }
        } else if (++this.currentIndex >= this.items.size()) {
            this.currentIndex = 0;
        }
        return next;
    }

    /**
     * Cancels the pending loader before clearing handler, so it cannot run after release. Old
     * roots are removed while containerRef is still set, because removeOldViews needs the
     * container; afterwards isAttached is false and render returns early.
     */
    public final void release() {
        Handler handler = this.handler;
        if (handler != null) {
            Runnable runnable = this.pendingRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        this.handler = null;
        this.pendingRunnable = null;
        this.items = null;
        if (this.views != null && isAttached()) {
            removeOldViews((ViewGroup) containerRef.get());
        }
        this.views = null;
        this.containerRef = null;
    }

    /**
     * Decides whether the icon is shown. Every limit check breaks out of the labeled block with
     * show false, and the checks run in a fixed order: attachment, click flag, total views, views
     * per screen, skippable, then the time window. A passing result is still subject to
     * config.flag, or the analytics showImage when there is no config, and is true when neither is
     * available.
     */
    public final boolean shouldShow() {
        int recentCount = 0;
        if (fallbackEnabled) {
            String cachedName = getCachedName();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String b = StringCipher.decrypt(new byte[]{}, new byte[]{});
            return !b.equals(cachedName);
        }

        boolean attached = isAttached();
        AdControllerHolder holder = AdControllerHolder.EMPTY_INSTANCE;
        ResultRecord resultRecord = this.config;
        boolean show;

        check:
        {
            if (!attached) {
                show = false;
                break check;
            }
            TimestampStore timestampStore = TimestampStore.getInstance(((ViewGroup) containerRef.get()).getContext());
            boolean hidden;
            if (resultRecord != null) {
                // Without a config the click gate is off, since hidden is then always false.
                hidden = resultRecord.visible;
            } else {
                try {
                    holder.getAnalytics();
                } catch (Exception ignored) {
                    byte[] data = {};
                    byte[] key = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                }
                hidden = false;
            }
            // once clicked, the banner stays hidden
            if (hidden) {
                Context ctx = timestampStore.appContext;
                SharedPreferences prefs = ctx.getSharedPreferences(PrefsUtil.getPrefsName(ctx), 0);
                String clickedKey = TimestampStore.KEY_TERTIARY;
                // KEY_TERTIARY is the boolean onItemClicked commits, so with the gate on, a single
                // click hides the icon for every later banner.
                if (prefs.contains(clickedKey) && prefs.getBoolean(clickedKey, false)) {
                    byte[] data = {};
                    byte[] key = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    show = false;
                    break check;
                }
            }

            // limit on total impressions
            int maxViewsTotal;
            // A config rank of zero or less defers to the analytics maxTotalViews; -1 after an
            // exception disables the limit, as does any value of zero or less.
            if (resultRecord == null || (maxViewsTotal = resultRecord.rank) <= 0) {
                try {
                    maxViewsTotal = holder.getAnalytics().maxTotalViews;
                } catch (Exception ignored) {
                    byte[] data = {};
                    byte[] key = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    maxViewsTotal = -1;
                }
            }
            if (maxViewsTotal > 0) {
                String totalKey = TimestampStore.KEY_PRIMARY;
                if (PrefsUtil.getInt(timestampStore.appContext, 0, totalKey) >= maxViewsTotal) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    PrefsUtil.getInt(timestampStore.appContext, 0, totalKey);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    show = false;
                    break check;
                }
            }

            // limit on impressions per screen
            int maxViewsPerNav;
            // Same fallback as the total limit, with config.score and analytics maxScreenViews;
            // the counter read below is the one render increments for this activity.
            if (resultRecord == null || (maxViewsPerNav = resultRecord.score) <= 0) {
                try {
                    maxViewsPerNav = holder.getAnalytics().maxScreenViews;
                } catch (Exception ignored) {
                    byte[] data = {};
                    byte[] key = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    maxViewsPerNav = -1;
                }
            }
            if (maxViewsPerNav > 0) {
                String name = getActivityName();
                String timesKey = StringUtils.join(new StringBuilder(), TimestampStore.KEY_SECONDARY, name);
                Context ctx2 = timestampStore.appContext;
                if (PrefsUtil.getInt(ctx2, 0, timesKey) >= maxViewsPerNav) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    PrefsUtil.getInt(ctx2, 0, TimestampStore.KEY_SECONDARY + name);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    show = false;
                    break check;
                }
            }

            // Banners that are not skippable skip the time-window check and are shown.
            if (!isSkippable()) {
                show = true;
                break check;
            }
            String interval;
            // Only the config supplies an interval; without one, interval stays null and the icon
            // is shown.
            if (resultRecord != null && !TextUtils.isEmpty(resultRecord.tag)) {
                interval = resultRecord.tag;
            } else {
                interval = null;
                try {
                    holder.getAnalytics();
                } catch (Exception ignored) {
                    byte[] data = {};
                    byte[] key = {};
                    for (int i = 0, k = 0; i < data.length; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                    }
                    new String(data, StandardCharsets.UTF_8);
                }
            }
            if (TextUtils.isEmpty(interval)) {
                show = true;
                break check;
            }
            // same container as last time: reuse the previous decision
            if (timestampStore.lastKey.equals(((ViewGroup) containerRef.get()).getTag().toString())) {
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                show = !timestampStore.enabled;
                break check;
            }
            String name = getActivityName();
            Context appContext = timestampStore.appContext;
            boolean val;
            if (!TextUtils.isEmpty(interval)) {
                // interval holds "<days><separator><max count>"
                String[] parts = interval.split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (parts.length != 2) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    val = false;
                } else {
                    try {
                        // Both parts must be positive integers; a parse failure, a wrong part
                        // count or a value of zero or less gives false, which leaves the icon
                        // shown.
                        int days = Integer.parseInt(parts[0].trim());
                        int configValue = Integer.parseInt(parts[1].trim());
                        if (days > 0 && configValue > 0) {
                            // Timestamp list for this screen, keyed by TimestampStore.PREFIX plus
                            // the activity name; an empty list means no recorded views and the
                            // icon is shown.
                            String timestampListKey = TimestampStore.PREFIX + name;
                            String secondaryValues = PrefsUtil.getString(appContext, timestampListKey);
                            if (!secondaryValues.isEmpty()) {
                                String[] entries = secondaryValues.split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                long now = System.currentTimeMillis();
                                // The int days is widened to long before multiplying, so 7 days
                                // gives 604800000 ms without int overflow.
                                long period = days * 86400000L;
                                StringBuilder stringBuilder = new StringBuilder();
                                // keep only timestamps inside the period and count them
                                for (String entry : entries) {
                                    try {
                                        long timestamp = Long.parseLong(entry.trim());
                                        if (now - timestamp <= period) {
                                            recentCount++;
                                            if (stringBuilder.length() > 0) {
                                                byte[] separator = {9};
                                                separator[0] ^= (new byte[]{})[0];
                                                stringBuilder.append(new String(separator, StandardCharsets.UTF_8));
                                            }
                                            stringBuilder.append(entry);
                                        }
                                    } catch (NumberFormatException e) {
                                        byte[] data = {};
                                        byte[] key = {};
                                        for (int i = 0, k = 0; i < data.length; i++, k++) {
                                            if (k >= 8) {
                                                k = 0;
                                            }
                                            data[i] ^= key[k];
                                        }
                                        new String(data, StandardCharsets.UTF_8);
                                    }
                                }
                                PrefsUtil.putString(appContext, timestampListKey, stringBuilder.toString());
                                val = recentCount >= configValue;
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                            } else {
                                val = false;
                            }
                        } else {
                            val = false;
                        }
                    } catch (NumberFormatException e) {
                        byte[] data = {};
                        byte[] key = {};
                        for (int i = 0, k = 0; i < data.length; i++, k++) {
                            if (k >= 8) {
                                k = 0;
                            }
                            data[i] ^= key[k];
                        }
                        new String(data, StandardCharsets.UTF_8);
                        val = false;
                    }
                }
            } else {
                val = false;
            }
            // Stored so a later check for the same container tag can reuse the result without
            // reading the list.
            timestampStore.enabled = val;
            if (val) {
                byte[] data = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < data.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                }
                new String(data, StandardCharsets.UTF_8);
                show = false;
            } else {
                show = true;
            }
        }

        if (!show) {
            return false;
        }
        if (resultRecord != null) {
            return resultRecord.flag;
        }
        try {
            DefaultConfig analytics3 = holder.getAnalytics();
            if (analytics3 != null) {
                return analytics3.showImage;
            }
        } catch (Exception ignored) {
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }
        return true;
    }

    /**
     * Only the config's selected flag can make a banner skippable; without a config the result is
     * false whether or not reading analytics succeeds.
     */
    public final boolean isSkippable() {
        ResultRecord resultRecord = this.config;
        if (resultRecord != null) {
            return resultRecord.selected;
        }
        try {
            AdControllerHolder.EMPTY_INSTANCE.getAnalytics();
            return false;
        } catch (Exception ignored) {
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= key.length) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
            return false;
        }
    }


    /**
     * Load mode in order of preference: config label, analytics loadMode, then a fixed string;
     * empty values count as missing at each step.
     */
    public final String getCachedTag() {
        String source = cachedTag;
        if (!TextUtils.isEmpty(source)) {
            return source;
        }
        try {
            String candidate = AdControllerHolder.EMPTY_INSTANCE.getAnalytics().loadMode;
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        } catch (Exception ignored) {
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= key.length) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return new String(data, StandardCharsets.UTF_8);
    }


    /**
     * Fallback mode in the same order: config subtitle, analytics fallbackMode, then a fixed
     * string.
     */
    public final String getCachedName() {
        String source = cachedName;
        if (!TextUtils.isEmpty(source)) {
            return source;
        }
        try {
            String name = AdControllerHolder.EMPTY_INSTANCE.getAnalytics().fallbackMode;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Exception ignored) {
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= key.length) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return new String(data, StandardCharsets.UTF_8);
    }


    /**
     * Handles a click on an item; it does nothing without a container or item. A non-empty URL
     * either opens the app or store page, when ready and a package can be extracted, or goes to
     * fireTracking, and then notifies PromoState. The click flag is set even for an empty URL.
     */
    public final void onItemClicked(PromoItem promoItem) {
        if (isAttached() && promoItem != null) {
            Context context = ((ViewGroup) containerRef.get()).getContext();
            if (!TextUtils.isEmpty(promoItem.url)) {
                if (promoItem.ready) {
                    String extractMatch = PromoItemHelper.extractMatch(promoItem.url);
                    if (TextUtils.isEmpty(extractMatch)) {
                        PromoItemHelper.fireTracking(context, promoItem.url, promoItem.referrer);
                    } else {
                        Activity activity = findActivity(context);
                        String str = promoItem.referrer;
                        // launch the app when installed, otherwise open its store page
                        if (PackageUtils.isInstalled(activity, extractMatch)) {
                            // getLaunchIntentForPackage returns null for a package without a
                            // launcher activity; startActivity then throws and the store page is
                            // opened instead.
                            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(extractMatch);
                            try {
                                activity.startActivity(launchIntentForPackage);
                            } catch (Exception e) {
                                PromoItemHelper.openStore(activity, extractMatch, str);
                            }
                        } else {
                            PromoItemHelper.openStore(activity, extractMatch, str);
                        }
                    }
                } else {
                    PromoItemHelper.fireTracking(context, promoItem.url, promoItem.referrer);
                }
                PromoState.INSTANCE.onPromoClicked();
            }
            TimestampStore instance = TimestampStore.getInstance(((ViewGroup) containerRef.get()).getContext());
            // commit writes synchronously, so a shouldShow call right after the click already sees
            // the flag and hides the icon when the config's click gate is on.
            SharedPreferences.Editor edit = PrefsUtil.edit(instance.appContext);
            edit.putBoolean(TimestampStore.KEY_TERTIARY, true);
            edit.commit();
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < data.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
            }
            new String(data, StandardCharsets.UTF_8);
        }
    }
}
