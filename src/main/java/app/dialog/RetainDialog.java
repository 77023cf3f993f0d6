/*
 * A stay-or-exit prompt. Stay and the close icon share this dialog's onClick, which only
 * dismisses. Exit goes to ClickHandler kind 5 with this dialog as its target.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ClickHandler;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * Asked when leaving the change-location screen: stay, or exit (ClickHandler case 5, which hands
 * the exit to callback).
 */
public final class RetainDialog extends Dialog implements View.OnClickListener {
    /**
     * Never read inside this class, and its type is Object, so any user must cast it.
     */
    public Object callback;

    public RetainDialog(Context context, Object callback) {
        super(context, R.style.TransparentDialogTheme);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.retain_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.retain_tip);
        TextView stay = (TextView) findViewById(R.id.btn_first);
        stay.setText(R.string.stay);
        stay.setOnClickListener(this);
        TextView exit = (TextView) findViewById(R.id.btn_second);
        exit.setText(R.string.exit);
        exit.setOnClickListener(new ClickHandler(this, 5));
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both stay and close end here, so staying leaves the current screen as it is.
        dismiss();
    }
}
