package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.callbacks2.JoystickActionRunner;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/**
 * The two-button help shown before the joystick can start: how to switch on the developer
 * options, or how to pick this app as the mock-location app. callback gets the choice; by default
 * the dialog itself: the first button goes to the settings, the second closes.
 */
public final class HelpDialog extends Dialog implements ChoiceCallback {
    public static final int KIND_DEVELOPER = 0;
    public static final int KIND_MOCK = 1;

    public final int kind;
    public Activity activity;
    public ChoiceCallback callback = this;

    public HelpDialog(Context context, int kind) {
        super(context, R.style.TransparentDialogTheme);
        this.kind = kind;
    }

    public static HelpDialog forDeveloper(Context context) {
        return new HelpDialog(context, KIND_DEVELOPER);
    }

    public static HelpDialog forMock(Context context) {
        return new HelpDialog(context, KIND_MOCK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_choice);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView content = (TextView) findViewById(R.id.tv_content);
        if (this.kind == KIND_DEVELOPER) {
            title.setText(R.string.developer_options_title);
            content.setText(R.string.developer_options_tip);
        } else {
            title.setText(R.string.mock_location_title);
            content.setText(R.string.mock_location_tip);
        }
        TextView first = (TextView) findViewById(R.id.btn_first);
        first.setText(R.string.go_to_settings);
        first.setOnClickListener(new DialogButtonListener(this, 1));
        TextView second = (TextView) findViewById(R.id.btn_second);
        second.setText(R.string.cancel);
        second.setOnClickListener(new DialogButtonListener(this, 2));
        findViewById(R.id.iv_close).setOnClickListener(new DialogButtonListener(this, 0));
    }

    /**
     * JoystickActionRunner kind 4: the developer options (where the mock-location app is picked),
     * or without them the device-info screen where the build number switches them on, with the
     * guide shown over it.
     */
    @Override
    public void onFirstChoice() {
        dismiss();
        new JoystickActionRunner((JoystickActivity) this.activity, 4).run();
    }

    @Override
    public void onSecondChoice() {
        dismiss();
    }
}
