/*
 * Defers one call with a DiagnosticsCallback: run passes callback, code and payload to
 * ProfileInstaller.a when kind is 0, and to ProfileInstaller.b for any other kind.
 */
package profile;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object payload;

    /**
     * kind comes last in the parameter list, after callback, code and payload, even though it is
     * the first field assigned.
     */
    public ProfileInstallTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int kind) {
        this.kind = kind;
        this.callback = diagnosticsCallback;
        this.code = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                int i = this.code;
                Object obj = this.payload;
                ProfileInstaller.a(callback, i, obj);
                return;
            }
            default: {
                int i = this.code;
                Object obj = this.payload;
                ProfileInstaller.b(callback, i, obj);
                return;
            }
        }
    }
}
