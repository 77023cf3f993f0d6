package ads.session;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The dialog shown before (mode 0, a loading spinner) or with (mode 1, a notice) an app-open ad. */
public final class AdLoadingDialog extends Dialog {
    public final Object owner;
    public final int mode;

    public AdLoadingDialog(Object owner, Context context, int style, int mode) {
        super(context, style);
        this.owner = owner;
        this.mode = mode;
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
