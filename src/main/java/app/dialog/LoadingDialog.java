package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * A loading dialog with a message, shown while an ad loads; the ad code dismisses it.
 */
public final class LoadingDialog extends Dialog {
    public final String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.TransparentDialogTheme);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(this.message);
    }
}
