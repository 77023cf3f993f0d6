/*
 * Builds the result list for an UpdateCallbackTask and posts a DeliverTask with it to
 * TaskScheduler. Mode 0 fetches a string from ServiceLocator under the analytics lookup key, saves
 * that raw value to preferences, then decrypts it with the package hash and parses it. Any other
 * mode reads the saved value back from preferences, then decrypts and parses it the same way. The
 * task's target must be an UpdateInstaller and its argument a MyApplication. If decryption throws,
 * the string is parsed as it was before decryption.
 */
package app.ads2;

import ads.config.AdControllerHolder;

import android.text.TextUtils;

import app.device.util.CryptoUtils;

import app.update.UpdateCallbackTask;

import java.nio.charset.StandardCharsets;

import keys.KeyShifter;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import services.ServiceLocator;

import app.scheduler.TaskScheduler;

import app.prefs.PrefsUtil;

public final class FetchTask implements Runnable {
    public final int mode;
    public final UpdateCallbackTask task;

    public FetchTask(UpdateCallbackTask updateCallbackTask, int i) {
        this.mode = i;
        this.task = updateCallbackTask;
    }

    @Override
    public final void run() {
        String str;
        String read;
        int i = this.mode;
        UpdateCallbackTask updateCallbackTask = this.task;
        switch (i) {
            case 0: {
                UpdateInstaller updateInstaller = (UpdateInstaller) updateCallbackTask.target;
                AdControllerHolder controllerHolder = AdControllerHolder.EMPTY_INSTANCE;
                String str2 = controllerHolder.getAnalytics().lookupKey;
                str = ServiceLocator.getInstance().lookup(str2);
                // An empty or null answer from the first lookup triggers one retry with a changed
                // key.
                if (TextUtils.isEmpty(str)) {
                    // Transform the key until it starts with a letter, then look it up again
                    do {
                        // Being a do-while, this shifts the key at least once, even when it
                        // already starts with a letter, and it stops at the first result whose
                        // first character is a letter.
                        str2 = KeyShifter.shift(str2);
                    } while (!Character.isLetter(str2.charAt(0)));
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    // Only one retry is made; if it also comes back empty, that empty value is
                    // what gets stored and parsed.
                    str = ServiceLocator.getInstance().lookup(str2);
                }
                controllerHolder.getAnalytics();
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                // Mode 1 reads its value back under the key built in the default branch, so both
                // branches must build the same key for a saved value to be found.
                String prefKey = new String(data, StandardCharsets.UTF_8);
                MyApplication ref = (MyApplication) updateCallbackTask.argument;
                // The value is saved before decryption, so mode 1 must decrypt what it reads.
                PrefsUtil.putString(ref, prefKey, str);
                try {
                    // If this throws, str keeps its undecrypted value, and parse receives that.
                    str = CryptoUtils.decrypt(str, CryptoUtils.packageHash);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // parse runs on this task's thread; only the delivery of its list goes through
                // TaskScheduler, with DeliverTask mode 0.
                TaskScheduler.getInstance().post(new DeliverTask(updateCallbackTask, updateInstaller.parse(str, ref), 0));
                return;
            }
            default: {
                UpdateInstaller updateInstaller2 = (UpdateInstaller) updateCallbackTask.target;
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                String prefKey = new String(data, StandardCharsets.UTF_8);
                MyApplication app = (MyApplication) updateCallbackTask.argument;
                // This reads only what an earlier mode 0 run stored; no network lookup happens on
                // this path.
                read = PrefsUtil.getString(app, prefKey);
                try {
                    // As in mode 0, a failed decryption leaves read unchanged for parse.
                    read = CryptoUtils.decrypt(read, CryptoUtils.packageHash);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskScheduler.getInstance().post(new DeliverTask(updateCallbackTask, updateInstaller2.parse(read, app), 1));
                return;
            }
        }
    }
}
