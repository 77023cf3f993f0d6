package p2;

import app.config.SdkSettings;

/** Whether the bundled SDK code is switched off: it is until the SDK has been initialized. */
public final class SdkFlags {
    private SdkFlags() {
    }

    public static boolean isDisabled() {
        return SdkSettings.applicationContext == null;
    }
}
