/*
 * Builds a dialog whose layout and cancel behaviour depend on a variant code. Variant 0 shows the
 * settings' loading layout and cannot be cancelled. Any other variant shows the dismissible layout
 * and closes on back or an outside touch. When windowStyle in the AdsController settings is -1,
 * both variants first make the window full-screen and centered, with transparent immersive system
 * bars, before super.onCreate runs.
 */
package app.ads.display;

import app.ads.startup.AdsController;

import ads.model.DelegateHolder;

import compat.WindowHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public final class StyledDialog extends Dialog {
    public final int variant;
    public final DelegateHolder owner;

    /**
     * The owner's target must be an AppOpenManager, because onCreate casts it in both branches.
     */
    public StyledDialog(DelegateHolder delegateHolder, Context context, int themeResId, int variant) {
        super(context, themeResId);
        this.variant = variant;
        this.owner = delegateHolder;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                DelegateHolder delegateHolder = this.owner;
                Object obj = delegateHolder.target;
                ((AppOpenManager) obj).getClass();
                AdsController adsController = AdsController.INSTANCE;
                // Only the value -1 triggers the custom window setup; any other windowStyle leaves
                // the themed window as it is.
                if (adsController.getSettings().windowStyle == -1) {
                    Window window = getWindow();
                    if (window != null) {
                        // FEATURE_NO_TITLE must be requested before any content is set, which is
                        // why this block runs ahead of super.onCreate and setContentView.
                        requestWindowFeature(1);
                        final WindowManager.LayoutParams attributes = window.getAttributes();
                        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the dialog fills the
                        // screen and stays centered.
                        attributes.width = -1;
                        attributes.height = -1;
                        attributes.gravity = 17;
                        window.setAttributes(attributes);
                        window.setGravity(17);
                        // 3334 is HIDE_NAVIGATION, FULLSCREEN, LAYOUT_STABLE, LAYOUT_FULLSCREEN
                        // and IMMERSIVE (2 + 4 + 256 + 1024 + 2048), so content lays out behind
                        // the hidden bars.
                        window.getDecorView().setSystemUiVisibility(3334);
                        // The value is DRAWS_SYSTEM_BAR_BACKGROUNDS combined with
                        // TRANSLUCENT_STATUS, and together with the zero status bar color below it
                        // leaves the status bar transparent.
                        window.addFlags(-2080374784);
                        // API 30 and above also get inset handling from WindowHelper, since the
                        // visibility flags set above are deprecated from that level.
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowHelper.configureInsets(window);
                        }
                        window.setStatusBarColor(0);
                    }
                }
                super.onCreate(bundle);
                ((AppOpenManager) delegateHolder.target).getClass();
                setContentView(adsController.getSettings().loadingLayout);
                // With both cancel paths off, back and outside taps do nothing, and the loading
                // dialog stays until it is dismissed in code.
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                return;
            default:
                DelegateHolder delegateHolder2 = this.owner;
                Object obj2 = delegateHolder2.target;
                ((AppOpenManager) obj2).getClass();
                AdsController adsController2 = AdsController.INSTANCE;
                // The window setup matches variant 0 step for step; only the layout and the cancel
                // flags below differ.
                if (adsController2.getSettings().windowStyle == -1) {
                    Window window2 = getWindow();
                    if (window2 != null) {
                        requestWindowFeature(1);
                        final WindowManager.LayoutParams attributes2 = window2.getAttributes();
                        attributes2.width = -1;
                        attributes2.height = -1;
                        attributes2.gravity = 17;
                        window2.setAttributes(attributes2);
                        window2.setGravity(17);
                        window2.getDecorView().setSystemUiVisibility(3334);
                        window2.addFlags(-2080374784);
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowHelper.configureInsets(window2);
                        }
                        window2.setStatusBarColor(0);
                    }
                }
                super.onCreate(bundle);
                ((AppOpenManager) delegateHolder2.target).getClass();
                setContentView(adsController2.getSettings().dismissibleLayout);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                return;
        }
    }
}
