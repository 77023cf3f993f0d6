package screens;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Holds the screen a dialog belongs to, so the dialog's exit can close that screen.
 */
public final class ScreenHolder {
    public final BaseActivity owner;

    public ScreenHolder(BaseActivity owner) {
        this.owner = owner;
    }
}
