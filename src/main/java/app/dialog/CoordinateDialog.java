/*
 * Builds the coordinate dialog from its layout and gives each of its four click targets a
 * GoToLocationClickListener with its own kind, 0 for the close icon through 3 for the go button.
 * That one listener class tells the targets apart by that number.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import app.search.CoordinateSearchListener;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * "Go to coordinates": latitude and longitude fields; GoToLocationClickListener validates them and
 * hands the point to listener.
 */
public final class CoordinateDialog extends Dialog {
    /**
     * Null until onCreate runs, and onCreate is the only place that sets it.
     */
    public Binding binding;
    public CoordinateSearchListener listener;

    public CoordinateDialog(Context context, CoordinateSearchListener listener) {
        super(context, R.style.TransparentDialogTheme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coordinate);
        // Built from the layout that was just set. findViewById returns null for an id that
        // dialog_coordinate lacks, so these ids must match that layout.
        this.binding = new Binding((EditText) findViewById(R.id.et_latitude), (EditText) findViewById(R.id.et_longitude));
        findViewById(R.id.iv_close).setOnClickListener(new GoToLocationClickListener(this, 0));
        findViewById(R.id.iv_clear_latitude).setOnClickListener(new GoToLocationClickListener(this, 1));
        findViewById(R.id.iv_clear_longitude).setOnClickListener(new GoToLocationClickListener(this, 2));
        findViewById(R.id.btn_go).setOnClickListener(new GoToLocationClickListener(this, 3));
    }

    /** The dialog's input views. */
    public static final class Binding {
        public final EditText latitudeInput;
        public final EditText longitudeInput;

        public Binding(EditText latitudeInput, EditText longitudeInput) {
            this.latitudeInput = latitudeInput;
            this.longitudeInput = longitudeInput;
        }
    }
}
