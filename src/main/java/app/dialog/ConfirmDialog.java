/*
 * A two-button unlock prompt that closes itself on any tap. A button tap then runs its matching
 * Runnable and afterwards tells callback, if it is a ChoiceCallback. The close icon only closes.
 * The caller sets the public fields before the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Asks to unlock a feature: the first button (watch an ad) runs positiveAction, the second
 * (upgrade) runs negativeAction. A ChoiceCallback in callback is told the choice as well.
 */
public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    public Runnable positiveAction;
    public Runnable negativeAction;
    /**
     * Typed as Object, so any value can be stored here, but only a ChoiceCallback is told the
     * choice; null or any other type is skipped.
     */
    public Object callback;

    public ConfirmDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.unlock_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.unlock_tip);
        TextView first = (TextView) findViewById(R.id.btn_first);
        first.setText(R.string.watch_ad);
        first.setOnClickListener(this);
        TextView second = (TextView) findViewById(R.id.btn_second);
        second.setText(R.string.upgrade);
        second.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before anything runs. The close icon shares this listener, but its id matches
        // neither button, so a close tap ends here.
        dismiss();
        int id = view.getId();
        if (id == R.id.btn_first) {
            // The action runs before the callback is told, so the callback sees the action's
            // effects.
            if (this.positiveAction != null) {
                this.positiveAction.run();
            }
            if (this.callback instanceof ChoiceCallback) {
                ((ChoiceCallback) this.callback).onFirstChoice();
            }
        } else if (id == R.id.btn_second) {
            if (this.negativeAction != null) {
                this.negativeAction.run();
            }
            if (this.callback instanceof ChoiceCallback) {
                ((ChoiceCallback) this.callback).onSecondChoice();
            }
        }
    }
}
