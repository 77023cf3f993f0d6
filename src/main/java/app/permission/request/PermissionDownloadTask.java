/*
 * Runnable with two jobs, chosen by which constructor built it. Mode 0 walks an iterator of
 * permission groups for an activity, skipping, delaying or requesting each group in turn, and
 * signals the requester once the groups run out. Mode 1 downloads a URL into a temporary file,
 * renames it to the destination and notifies a callback. The six fields hold different types in
 * each mode. Every mode 1 exit removes the URL from the pending download set while holding the
 * parent object's lock and wakes any thread waiting on it.
 */
package app.permission.request;

import android.app.Activity;

import app.ads.base.AdBase;
import app.ads.interstitial.LoadRunnable;
import app.ads.response.AdResponse;
import app.download.DownloadCache;
import app.download.DownloadCallback;
import app.permission.PermissionRequester;
import cipher.StringCipher;
import util.MainHandler;
import util.PermissionUtils;
import dispatch.DispatchRunnable;

import com.hjq.permissions.permission.base.IPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public final class PermissionDownloadTask implements Runnable {
    /**
     * 0 for the permission walk, 1 for the download; run treats any non-zero value as the
     * download.
     */
    public final int mode;
    /**
     * Permission group iterator in mode 0, temporary download file in mode 1.
     */
    public final Object input;
    public final Object owner;
    public final Object request;
    public final Object output;
    public final Object parent;

    /**
     * The iterator is shared state: each run consumes groups from it, so later runs resume after
     * the last group taken.
     */
    public PermissionDownloadTask(PermissionRequester requester, Iterator groups, Activity activity, AdBase source, AdResponse destination) {
        this.mode = 0;
        this.parent = requester;
        this.input = groups;
        this.owner = activity;
        this.request = source;
        this.output = destination;
    }

    /**
     * Holder is used only as the monitor for the pending-set update, so waiters must lock the same
     * object.
     */
    public PermissionDownloadTask(File target, DownloadCallback owner, String source, File destination, Object holder) {
        this.mode = 1;
        this.input = target;
        this.owner = owner;
        this.request = source;
        this.output = destination;
        this.parent = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Iterator groups = (Iterator) this.input;
                Activity activity = (Activity) this.owner;
                List group;
                // find the next non-empty group that is not skipped
                do {
                    // Once the groups are exhausted, the requester's follow-up runnable, built
                    // with code 16, is posted to the main handler 100 ms later.
                    if (!groups.hasNext()) {
                        PermissionRequester requester = (PermissionRequester) this.parent;
                        DispatchRunnable task = new DispatchRunnable(requester, 16);
                        MainHandler.handler.postDelayed(task, 100L);
                        return;
                    }
                    group = (List) groups.next();
                } while (group == null || group.isEmpty() || PermissionUtils.shouldSkip(activity, group));
                IPermission primary = (IPermission) group.get(0);
                // When r is true for the group's first permission, the group proceeds only if u
                // returns null, an empty list, or a list where s is true for at least one entry.
                if (primary.r(activity)) {
                    boolean relatedReady;
                    List related = primary.u();
                    if (related == null || related.isEmpty()) {
                        relatedReady = true;
                    } else {
                        relatedReady = false;
                        for (IPermission relatedPermission : (List<IPermission>) related) {
                            if (relatedPermission.s(activity)) {
                                relatedReady = true;
                            }
                        }
                    }
                    if (!relatedReady) {
                        // The group is dropped and run recurses onto the next group, which the
                        // iterator already points at; each dropped group adds a stack frame.
                        run();
                        return;
                    }
                }
                // Keeps the largest non-zero value of o over the group. For example, values 0, 200
                // and 500 give 500; if every value is 0, the group is requested at once.
                int retryInterval = 0;
                for (IPermission item : (List<IPermission>) group) {
                    int n = item.o(activity);
                    if (n == 0) {
                        continue;
                    }
                    retryInterval = Math.max(retryInterval, n);
                }
                AdBase connection = (AdBase) this.request;
                if (retryInterval == 0) {
                    PermissionRequester.requestGroup(activity, group, connection, (AdResponse) this.output, this);
                    return;
                }
                AdResponse host = (AdResponse) this.output;
                Activity activity2 = (Activity) this.owner;
                // Otherwise the same group is retried through a load runnable after retryInterval
                // milliseconds, as postDelayed reads the value.
                LoadRunnable retry = new LoadRunnable(this, activity2, group, connection, host, 3);
                MainHandler.handler.postDelayed(retry, retryInterval);
                return;
            default:
                // createNewFile returns false rather than failing when the file already exists, so
                // only an IOException ends the download here.
                try {
                    ((File) this.input).createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    StringBuilder builder = new StringBuilder();
                    // XOR-decoded message prefix
                    byte[] text = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < text.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        text[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    new IOException(builder.append(new String(text, StandardCharsets.UTF_8)).append(e.getMessage()).toString());
                    // The URL is let go, as at the end of a download, so a later call can try again.
                    synchronized (this.parent) {
                        DownloadCache.pending.remove((String) this.request);
                        this.parent.notifyAll();
                    }
                    return;
                }
                HttpURLConnection con = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A malformed request string throws before any connection opens and is handled
                    // by the catch block below.
                    URL url = new URL((String) this.request);
                    con = (HttpURLConnection) url.openConnection();
                    con.setRequestMethod(StringCipher.decode(new byte[]{}, new byte[]{}));
                    con.connect();
                    // Only status 200 counts as success; any other code deletes the temporary
                    // file, and onDownloaded is not called.
                    if (con.getResponseCode() != 200) {
                        if (((File) this.input).exists()) {
                            ((File) this.input).delete();
                        }
                        StringBuilder builder = new StringBuilder();
                        new IOException(builder.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(con.getResponseCode()).toString());
                    } else {
                        is = con.getInputStream();
                        File outputFile = (File) this.input;
                        fos = new FileOutputStream(outputFile);
                        // Copies in 1024-byte chunks until read returns -1; for example, 2500
                        // bytes arrive as 1024, 1024 and 452.
                        byte[] data = new byte[1024];
                        int byteContent;
                        while ((byteContent = is.read(data)) != -1) {
                            fos.write(data, 0, byteContent);
                        }
                        ((File) this.input).renameTo((File) this.output);
                        ((File) this.output).getAbsolutePath();
                        ((DownloadCallback) this.owner).onDownloaded();
                    }
                } catch (Exception ex) {
                    // Any failure during connect, read or write deletes the partial temporary
                    // file, so no truncated file is left under that name.
                    ex.printStackTrace();
                    if (((File) this.input).exists()) {
                        ((File) this.input).delete();
                    }
                    StringBuilder builder = new StringBuilder();
                    // XOR-decoded message prefix
                    byte[] text = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < text.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        text[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    new IOException(builder.append(new String(text, StandardCharsets.UTF_8)).append(ex.getMessage()).toString());
                } finally {
                    try {
                        // Releases the URL before the streams are closed, so waiters wake on every
                        // outcome. The closes then run in order: input stream, output stream,
                        // connection.
                        synchronized (this.parent) {
                            DownloadCache.pending.remove((String) this.request);
                            this.parent.notifyAll();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                        if (con != null) {
                            con.disconnect();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
        }
    }
}
