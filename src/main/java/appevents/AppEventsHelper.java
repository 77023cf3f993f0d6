/*
 * Builds the Bundle that RemoteEventSender hands to a bound service. It turns an AppEvent list
 * into a JSON array, dropping events whose checksum no longer matches and implicit events the
 * fetched app settings do not allow. The remaining static helpers cover promo items, an
 * overlay-permission check, lenient "%s" formatting, ad display gated on ad-free status,
 * volume-change forwarding and dialog-click logging. Both event methods return null at once when
 * this class is in CrashReporter.disabledObjects, and they report any Throwable to CrashReporter
 * before returning null.
 */
package appevents;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;


import Q7.IndexOutOfRangeHandler;

import content.PromoText;

import app.config.SdkSettings;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import b2.AppEvent;

import rendering.AdRenderer;
import app.ads.interstitial.InterstitialManager;
import ads.config.AdListener2;


import com.unity3d.ads.core.data.datasource.VolumeSettingsChange;

import f2.EventFilter;

import app.ads2.PromoItem;


import ads.config.AdLoadAwareListener;

import app.ads.startup.AdsController;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.util.ActivityChecker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.ad.AdHelper$autoDisposeBannerAd$1;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;


import org.json.JSONArray;
import org.json.JSONObject;

import p2.AppSettings;
import p2.FetchedAppSettingsManager;


import app.crash.CrashReporter;
import app.analytics.AnalyticsTracker;

import ads.base.SchedulerConfigProvider;


import app.dispatch3.DelegatingAdapter;

import ads.model.DelegateHolder;

public abstract class AppEventsHelper {

	/**
	 * eventType は 1 (インストール) または 2 (カスタムイベント)。
	 */
	public static Bundle buildEventBundle(final int eventType, final String appId, final List<AppEvent> appEvents) {
		// A null result means nothing should be sent: callers get it when the class is disabled,
		// when no custom event survives filtering, or when anything below throws.
		if (CrashReporter.disabledObjects.contains(AppEventsHelper.class)) {
			return null;
		}
		try {
			ArrayList<AppEvent> events = new ArrayList<>(appEvents);
			Bundle eventBundle = new Bundle();
			String eventKey;
			// Only 1 and 2 are accepted; any other eventType ends in the catch block below, which
			// reports it and returns null.
			if (eventType != 1) {
				if (eventType == 2) {
					eventKey = "CUSTOM_APP_EVENTS";
				} else {
					throw (NullPointerException) null;
				}
			} else {
				eventKey = "MOBILE_APP_INSTALL";
			}
			eventBundle.putString("event", eventKey);
			eventBundle.putString("app_id", appId);
			// An install bundle carries just "event" and "app_id"; only the custom-event type adds
			// "custom_events", holding the serialized JSON array.
			if (2 == eventType) {
				JSONArray customEventsArray = buildCustomEventsArray(appId, events);
				// If filtering left no events, null is returned instead of a bundle with an empty
				// array, so sendAppEvent makes no sendEvents call.
				if (customEventsArray.length() == 0) {
					return null;
				}
				eventBundle.putString("custom_events", customEventsArray.toString());
			}
			return eventBundle;
		} catch (final Throwable t) {
			CrashReporter.handleThrowable(AppEventsHelper.class, t);
			return null;
		}
	}

	/**
	 * Collects the JSON object of each accepted event, in the order the list holds after
	 * EventFilter.process; an empty list gives an empty array, and a disabled class or any
	 * Throwable gives null.
	 */
	public static JSONArray buildCustomEventsArray(final String appId, final ArrayList<AppEvent> events) {
		if (CrashReporter.disabledObjects.contains(AppEventsHelper.class)) {
			return null;
		}
		try {
			JSONArray jsonArray = new JSONArray();
			EventFilter.process(events);
			boolean containsImplicitEvent = false;
			// containsImplicitEvent stays false unless settings are found with implicit logging
			// enabled; a failed settings lookup is reported but does not abort the build, so
			// implicit events are then dropped.
			if (!CrashReporter.disabledObjects.contains(AppEventsHelper.class)) {
				try {
					AppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(appId, false);
					if (appSettings != null) {
						containsImplicitEvent = appSettings.implicitLoggingEnabled;
					}
				} catch (Throwable t) {
					CrashReporter.handleThrowable(AppEventsHelper.class, t);
				}
			}
			Iterator<AppEvent> it = events.iterator();
			while (it.hasNext()) {
				AppEvent event = it.next();
				String checksumFromProfile = event.checksum;
				JSONObject jsonObject = event.jsonObject;
				// An event with no checksum is accepted as is; one with a checksum is kept only
				// when AppEvent.checksumOf over its current JSON text equals the stored value, so
				// an event whose JSON no longer yields that checksum is skipped.
				if (checksumFromProfile == null ? true : AppEvent.checksumOf(jsonObject.toString()).equals(checksumFromProfile)) {
					// implicit events are only sent when the app settings allow them
					if (!(!event.isImplicit || (event.isImplicit && containsImplicitEvent))) {
					} else {
						jsonArray.put(jsonObject);
					}
				} else {
					event.toString();
					HashSet hashSet4 = SdkSettings.loggingBehaviors;
				}
			}
			return jsonArray;
		} catch (Throwable t) {
			CrashReporter.handleThrowable(AppEventsHelper.class, t);
			return null;
		}
	}

	/**
	 * Reads every string through MyApplication.appContext, so that field must be set before this
	 * runs; packageName is the app being promoted, sessionId becomes the referrer, and the item is
	 * marked ready with no custom image.
	 */
	public static PromoItem buildPromoItem(final String packageName, final int icon, final int title, final int description, final Integer img, final String sessionId) {
		Context appContext = MyApplication.appContext;
		String appPackageName = appContext.getPackageName();
		PromoItem promoItem = new PromoItem();
		PromoText settings = promoItem.text;
		settings.description = appContext.getString(description);
		settings.buttonText = appContext.getString(R.string.download);
		settings.title = appContext.getString(title);
		promoItem.ready = true;
		promoItem.imageUrl = "android.resource://" + appPackageName + "/" + icon;
		promoItem.url = "https://play.google.com/store/apps/details?id=".concat(packageName);
		promoItem.format = "android.resource://" + appPackageName + "/" + img;
		promoItem.customImage = false;
		promoItem.referrer = sessionId;
		return promoItem;
	}

	/**
	 * Picks one of the two promo items at random and returns it in a single-element list.
	 */
	public static final List randomPromoItems(final String sessionId) {
		int index = 0;
		Collection options = (Collection) CollectionsKt.listOf(new Integer[]{0, 1});
		Intrinsics.checkNotNullParameter(Random.Default, "random");
		if (options.isEmpty()) {
			throw new NoSuchElementException("Collection is empty.");
		}
		Iterable iterable = (Iterable) options;
		int size = options.size();
		// With two options, nextInt(2) yields 0 or 1 with equal chance, so each promo is returned
		// about half the time.
		int picked = Random.Default.nextInt(size);
		boolean isList = iterable instanceof List;
		Object choice;
		pick: {
			if (isList) {
				choice = ((List) iterable).get(picked);
			} else {
				IndexOutOfRangeHandler onMissing = new IndexOutOfRangeHandler(picked);
				if (!isList) {
					if (picked < 0) {
						onMissing.invoke(picked);
						throw null;
					}
					Iterator iterator = iterable.iterator();
					while (iterator.hasNext()) {
						choice = iterator.next();
						int next = index + 1;
						if (picked == index) {
							break pick;
						}
						index = next;
					}
					onMissing.invoke(picked);
					throw null;
				}
				List list = (List) iterable;
				if (picked < 0 || picked > CollectionsKt.getLastIndex(list)) {
					onMissing.invoke(picked);
					throw null;
				}
				choice = list.get(picked);
			}
		}
		// Value 0 builds the promo from the gps resources and 1 the one from the radar resources;
		// both use the same sessionId as referrer, wrapped in a one-element list.
		return CollectionsKt.listOf(((Number) choice).intValue() == 0
				? buildPromoItem("com.example.promo.first", R.mipmap.ic_gps_icon, R.string.gps_title,
				R.string.gps_des, Integer.valueOf(R.mipmap.ic_gps_f), sessionId)
				: buildPromoItem("com.example.promo.second", R.mipmap.ic_radar_icon, R.string.radar_title,
				R.string.radar_des, Integer.valueOf(R.mipmap.ic_radar_f), sessionId));
	}

	/**
	 * Returns true only when checkOp answers 0, which is AppOpsManager.MODE_ALLOWED; any other
	 * mode, or any exception from the reflective lookup, call or cast, gives false.
	 */
	public static boolean isOverlayAllowed(final Context context) {
		boolean overlayAllowed = true;
		try {
			AppOpsManager androidAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
			// 24: OP_SYSTEM_ALERT_WINDOW
			int result = ((Integer) method.invoke(androidAppOps, (Object) Integer.valueOf(24), (Object) Integer.valueOf(Binder.getCallingUid()), (Object) context.getApplicationContext().getPackageName())).intValue();
			if (result != 0) {
				overlayAllowed = false;
			}
		} catch (final Exception ignore) {
			return false;
		}
		return overlayAllowed;
	}

	/**
	 * Fills each "%s" in template with the next argument, turning null into "null" and a throwing
	 * toString into "<Class@hexhash threw ExceptionClass>" with a WARNING log. Extra arguments are
	 * appended in brackets: ("x=%s", 1, 2) gives "x=1 [2]", and ("%s and %s", 1) gives "1 and %s".
	 * The args array is overwritten in place with the converted strings.
	 */
	public static String formatMessage(final String template, final Object... args) {
		Object[] objArr = args;
		int i = 0;
		while (true) {
			if (i < objArr.length) {
				Object arg = objArr[i];
				if (arg == null) {
					objArr[i] = "null";
				} else {
					try {
						objArr[i] = arg.toString();
					} catch (Exception e) {
						String className = arg.getClass().getName();
						String hash = Integer.toHexString(System.identityHashCode(arg));
						String objectToString = new StringBuilder(StringUtils.addLength(className.length() + 1, hash)).append(className).append('@').append(hash).toString();
						Logger logger = Logger.getLogger("com.google.common.base.Strings");
						Level level = Level.WARNING;
						String hexString = String.valueOf(objectToString);
						logger.log(level, hexString.length() != 0 ? "Exception during lenientFormat for ".concat(hexString) : new String("Exception during lenientFormat for "), e);
						String exceptionName = e.getClass().getName();
						objArr[i] = new StringBuilder(exceptionName.length() + StringUtils.addLength(9, objectToString)).append("<").append(objectToString).append(" threw ").append(exceptionName).append(">").toString();
					}
				}
				i++;
			} else {
				StringBuilder builder = new StringBuilder(template.length() + (objArr.length * 16));
				int templateStart = 0;
				int i2 = 0;
				while (i2 < objArr.length) {
					// Only the template is scanned, from templateStart onward, so a "%s" inside an
					// inserted argument is never expanded.
					int placeholderStart = template.indexOf("%s", templateStart);
					if (placeholderStart == -1) {
						break;
					}
					builder.append(template, templateStart, placeholderStart);
					builder.append(objArr[i2]);
					templateStart = placeholderStart + 2;
					i2++;
				}
				builder.append(template, templateStart, template.length());
				if (i2 < objArr.length) {
					builder.append(" [");
					builder.append(objArr[i2]);
					for (int i3 = i2 + 1; i3 < objArr.length; i3++) {
						builder.append(", ");
						builder.append(objArr[i3]);
					}
					builder.append(']');
				}
				return builder.toString();
			}
		}
	}

	/**
	 * For ad-free users this only hides the container. Otherwise it shows the container and adds a
	 * lifecycle observer built from the same ad view and listener. It then binds the banner
	 * through DelegateHolder, using the placement from the spoof settings' targeting and the given
	 * place. place and adEventListener are not null-checked here.
	 */
	public static final void showBannerAd(
			final ComponentActivity componentActivity,
			final ViewGroup adContainerViewGroup,
			final ViewGroup adViewGroup,
			final String place,
			final AdLoadAwareListener adEventListener
	) {
		Intrinsics.checkNotNullParameter(componentActivity, "componentActivity");
		Intrinsics.checkNotNullParameter(adContainerViewGroup, "adContainerViewGroup");
		Intrinsics.checkNotNullParameter(adViewGroup, "adViewGroup");
		if (ActivityChecker.isAdFree(componentActivity)) {
			adContainerViewGroup.setVisibility(View.GONE);
		} else {
			adContainerViewGroup.setVisibility(View.VISIBLE);
			componentActivity.getLifecycle().addObserver(
					new AdHelper$autoDisposeBannerAd$1(componentActivity, adViewGroup, adEventListener)
			);
			DelegateHolder.getInstance().bind(
					componentActivity, adViewGroup, AdsController.INSTANCE.getSpoofSettings().getTargeting().placement, place, adEventListener
			);
		}
	}

	/**
	 * A destroyed, finishing or ad-free activity gets showCallback.onAdVisibilityChanged(false) at
	 * once and no ad, so showCallback must be non-null. Otherwise the callback is wrapped in a
	 * DelegatingAdapter and shown with a plain show when customDialog is null, or through
	 * showWithDialog when a dialog is given.
	 */
	public static final void loadInterstitialWithDialog(
			final Activity activity,
			final String place,
			final Dialog customDialog,
			final AdListener2 showCallback
	) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		if (activity.isDestroyed() || activity.isFinishing() || ActivityChecker.isAdFree(activity)) {
			showCallback.onAdVisibilityChanged(false);
			return;
		}
		DelegatingAdapter c = new DelegatingAdapter(showCallback, 9);
		if (customDialog == null) {
			InterstitialManager.getInstance().show(activity, place, c);
		} else {
			AdRenderer b = InterstitialManager.getInstance();
			if (b != null) {
				b.showWithDialog(activity, place, customDialog, 1000L, 1, 1, true, false, c);
			} else {
				int i = 0;
				int i2 = 0;
				byte[] bArr = {86, 95, 68, -1, -14, 13, -39, 45, 95, 91, 108, -1, -25, 15, -50, 30, 27, 127, 126, -79, -24, 29, -57, 0};
				byte[] bArr2 = {59, 22, 13, -111, -122, 104, -85, 108};
				// XOR-decodes the message bytes with the repeating key
				while (i < 24) {
					if (i2 >= 8) {
						i2 = 0;
					}
					int i3 = i2 + 1;
					bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
					i++;
					i2 = i3;
				}
				Charset charset = StandardCharsets.UTF_8;
				new String(bArr, charset);
				// With no manager instance, the adapter is told of a failure first and only then
				// that no ad is visible.
				c.onAdFailed(new SchedulerConfigProvider(16));
				c.onAdVisibilityChanged(false);
			}
		}
	}

	/**
	 * Passes a null dialog, so once the activity checks pass this always takes the plain show
	 * path.
	 */
	public static final void loadInterstitial(final Activity activity, final String place, final AdListener2 showCallback) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		loadInterstitialWithDialog(activity, place, null, showCallback);
	}

	/**
	 * Offers the change right away and falls back to a blocking send when the offer fails.
	 */
	public static final void handleVolumeChange(final SendChannel adEventCallback, final VolumeSettingsChange change) {
		// The returned ChannelResult is discarded, so a failed send to a closed channel is not
		// reported to the caller.
		ChannelsKt.trySendBlocking(adEventCallback, change);
	}

	/**
	 * Logs under "without_developer_dialog_click" a value of "Two_Dialog," followed by the label
	 * StringUtils.clickLabel gives for the clicked button id.
	 */
	public static void logDeveloperDialogClick(int clickedButtonId) {
		AnalyticsTracker.logEvent("without_developer_dialog_click", "Two_Dialog,".concat(StringUtils.clickLabel(clickedButtonId)));
	}

	/**
	 * Same value format as the developer-dialog log, under the "without_mock_dialog_click" event
	 * name.
	 */
	public static void logMockDialogClick(int dialogClicked) {
		AnalyticsTracker.logEvent("without_mock_dialog_click", "Two_Dialog,".concat(StringUtils.clickLabel(dialogClicked)));
	}
}
