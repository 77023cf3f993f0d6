package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.callbacks2.ClickDispatcher;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * One dialog class for several small dialogs, picked by mode: 1 loading (can't be closed by the
 * user), 3 location permission denied for good (leads to the app's settings page). The theme
 * constructor gives a plain dialog whose content the caller sets.
 */
public class BackPressHandler extends Dialog implements View.OnClickListener {
    public final int mode;

    public BackPressHandler(Context context, int theme, int unused) {
        super(context, theme);
        this.mode = 0;
    }

    public BackPressHandler(Context context, int mode, byte marker) {
        super(context, R.style.TransparentDialogTheme);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (this.mode) {
            case 1:
                setContentView(R.layout.dialog_loading);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                return;
            case 3:
                setContentView(R.layout.dialog_two_choice);
                ((TextView) findViewById(R.id.tv_title)).setText(R.string.location_permission_title);
                ((TextView) findViewById(R.id.tv_content)).setText(R.string.location_permission_tip);
                TextView settingsButton = (TextView) findViewById(R.id.btn_first);
                settingsButton.setText(R.string.go_to_settings);
                settingsButton.setOnClickListener(this);
                findViewById(R.id.btn_second).setVisibility(View.GONE);
                findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 1));
                return;
            default:
        }
    }

    /**
     * The settings button: the permission can only be granted on the app's own settings page now.
     */
    @Override
    public void onClick(View view) {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        dismiss();
    }
}
