/*
 * Delivers app events to an external service. resolveServiceIntent looks in two named packages for
 * a "ReceiverService" intent that resolves and passes PackageValidator. sendAppEvent binds to it,
 * waits up to five seconds for ServiceWaiter to supply a binder, sends the Bundle from
 * AppEventsHelper.buildEventBundle, and unbinds. Both methods return null or 0 when the class is
 * in CrashReporter.disabledObjects or a Throwable escapes.
 */
package appevents;

import app.config.SdkSettings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import b2.AppEvent;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import p2.PackageValidator;
import app.util.SdkInitializer;

import app.crash.CrashReporter;

public abstract class RemoteEventSender {

	public static Boolean cachedResult;

	/**
	 * @return バインドするサービスの {@link Intent} 、または null 。
	 */
	public static Intent resolveServiceIntent(final Context context) {
		if (CrashReporter.disabledObjects.contains(RemoteEventSender.class)) {
			return null;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				return null;
			}
			Intent intent = new Intent("ReceiverService");
			intent.setPackage("com.facebook.katana");
			ResolveInfo resolveInfo = packageManager.resolveService(intent, 0);
			if (resolveInfo != null && PackageValidator.isValid(context, "com.facebook.katana")) {
				return intent;
			}
			// Reached only when the first package does not resolve or fails validation; null below
			// means neither package qualified.
			Intent intent2 = new Intent("ReceiverService");
			intent2.setPackage("com.facebook.wakizashi");
			ResolveInfo resolveInfo2 = packageManager.resolveService(intent2, 0);
			if (resolveInfo2 != null && PackageValidator.isValid(context, "com.facebook.wakizashi")) {
				return intent2;
			}
			return null;
		} catch (Throwable t) {
			CrashReporter.handleThrowable(RemoteEventSender.class, t);
			return null;
		}
	}

	/**
	 * Facebook アプリの ReceiverService にバインドしてイベントを送信する。
	 *
	 * @param eventType 1 (インストール) または 2 (カスタムイベント)
	 * @param appId
	 * @param appEvents
	 * @return 1: 送信済み、2: サービスなし、3: バインド失敗または送信中断、0: 無効化中またはエラー
	 */
	public static int sendAppEvent(final int eventType, final String appId, final List<AppEvent> appEvents) {
		if (CrashReporter.disabledObjects.contains(RemoteEventSender.class)) {
			return 0;
		}
		try {
			HashSet hashSet = SdkSettings.loggingBehaviors;
			SdkInitializer.ensureInitialized();
			Context context = SdkSettings.applicationContext;
			Intent serviceIntent = resolveServiceIntent(context);
			// Result 2 covers both no resolvable intent and a five-second wait that ends with no
			// binder. Result 3 follows a false bindService or a caught wait or call exception.
			// Result 1 is set once a binder arrives, even if the bundle was null and nothing was
			// sent.
			int result = 2;
			if (serviceIntent != null) {
				ServiceWaiter serviceWaiter = new ServiceWaiter();
				// Flag 1 is Context.BIND_AUTO_CREATE; the finally block unbinds only after this
				// bind succeeded, pairing each bind with one unbind.
				if (context.bindService(serviceIntent, serviceWaiter, 1)) {
					try {
						serviceWaiter.latch.await(5L, TimeUnit.SECONDS);
						IBinder binder = serviceWaiter.binder;
						if (binder != null) {
							x2.EventService iFacebook = x2.EventServiceStub.asInterface(binder);
							Bundle eventBundle = AppEventsHelper.buildEventBundle(eventType, appId, appEvents);
							if (eventBundle != null) {
								((x2.EventServiceProxy) iFacebook).sendEvents(eventBundle);
								eventBundle.toString();
							}
							result = 1;
						}
						return result;
					} catch (final InterruptedException | RemoteException exception) {
						HashSet hashSet2 = SdkSettings.loggingBehaviors;
					} finally {
						context.unbindService(serviceWaiter);
					}
				}
				// Also reached after a caught InterruptedException or RemoteException, because
				// that catch block does not return.
				result = 3;
			}
			return result;
		} catch (Throwable t) {
			CrashReporter.handleThrowable(RemoteEventSender.class, t);
			return 0;
		}
	}
}
