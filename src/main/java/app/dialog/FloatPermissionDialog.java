/*
 * A one-button prompt for the overlay permission. Allow opens the system overlay-permission screen
 * for this package, and every other view, such as the close icon, only dismisses. Each tap is
 * logged as an analytics event named with the choice. The static shown flag outlives the dialog,
 * so later code can tell that the settings screen really opened.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Asks for the "display over other apps" permission the joystick overlay needs. shown stays set
 * after the user went to the settings screen, until the next start logs the result.
 */
public final class FloatPermissionDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only when startActivity succeeds, and nothing in this class clears it.
     */
    public static boolean shown;
    /**
     * Optional. When it is null, the dialog's own context starts the settings screen.
     */
    public Activity activity;

    public FloatPermissionDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.float_permission_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.float_permission_tip);
        TextView allowButton = (TextView) findViewById(R.id.btn_first);
        allowButton.setText(R.string.allow);
        allowButton.setOnClickListener(this);
        findViewById(R.id.btn_second).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_first) {
            AnalyticsTracker.logEvent("float_permission_dialog_click", "close");
            dismiss();
            return;
        }
        AnalyticsTracker.logEvent("float_permission_dialog_click", "allow");
        Context context = this.activity != null ? this.activity : getContext();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        try {
            // If no activity handles the settings action, the flag is not set, but the dialog
            // still closes below.
            context.startActivity(intent);
            shown = true;
        } catch (ActivityNotFoundException ignored) {
        }
        dismiss();
    }
}
