package q2;

import android.content.Context;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.config.ResponseCallback;
import app.config.SdkSettings;

/**
 * Crash reports kept as files in the app's cache. There is no report server here, so send() keeps
 * the reports and never calls back; stored files stay until deleted.
 */
public final class ReportStore {
    private ReportStore() {
    }

    /** The report folder, created on demand; null before the SDK has a context or when it can't be made. */
    public static File getDirectory() {
        Context context = SdkSettings.applicationContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static void save(String file, String content) {
        File dir = getDirectory();
        if (dir == null || file == null || content == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static boolean delete(String file) {
        File dir = getDirectory();
        return dir != null && file != null && new File(dir, file).delete();
    }

    public static void send(String key, JSONArray reports, ResponseCallback callback) {
    }
}
