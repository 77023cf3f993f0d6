/*
 * Routes clicks on a HelpDialog's buttons according to a mode fixed at construction. Mode 0 runs
 * the dialog's back-press handling. Mode 1 logs click code 2 and calls the callback's first
 * choice. Any other mode logs click code 1 and calls the second choice.
 */
package app.dialog;

import android.view.View;

import appevents.AppEventsHelper;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final HelpDialog dialog;

    public DialogButtonListener(HelpDialog AdShowBase, int mode) {
        this.mode = mode;
        this.dialog = AdShowBase;
    }


    @Override public final void onClick(View view) {
        switch (mode) {
            default :
                AppEventsHelper.logMockDialogClick(1);
                // The dialog's callback may be null; the click is then only logged.
                ChoiceCallback choiceCallback = dialog.callback;
                if (choiceCallback != null) {
                    choiceCallback.onSecondChoice();
                    return;
                }
                return;
            case 1 :
                AppEventsHelper.logMockDialogClick(2);
                ChoiceCallback choiceCallback2 = dialog.callback;
                if (choiceCallback2 != null) {
                    choiceCallback2.onFirstChoice();
                    return;
                }
                return;
            case 0 :
                // Mode 0 logs nothing here; whatever HelpDialog.onBackPressed does applies.
                this.dialog.onBackPressed();
        }
    }
}
