/*
 * Holds an opcode, a target and an argument; when run, it passes the target and argument to the
 * one static method the opcode selects. The calls span profile installation, Room multi-instance
 * invalidation and several ad SDK classes. Types are only checked by the casts inside run.
 */
package profile;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.g_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.q;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ironsource.bj;
import com.ironsource.c7_2;
import com.ironsource.dj;
import com.ironsource.dl;
import com.ironsource.e7_2;
import com.ironsource.fj;
import com.ironsource.gl;
import com.ironsource.hu;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mq;
import com.ironsource.ol;
import com.ironsource.ql;
import com.ironsource.rj;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.List;

public final class DispatchTask implements Runnable {

	/**
	 * Values 0 to 28 each select one call; any other value, negatives included, falls to the
	 * default case.
	 */
	public final int opcode;
	/**
	 * The type depends on opcode and is not always the class that owns the called method: for 1 it
	 * is a load listener, for 11 a Runnable, and for 26 an activity.
	 */
	public final Object target;
	public final Object argument;

	/**
	 * Nothing is checked here; a target or argument of the wrong type for the opcode fails with
	 * ClassCastException only inside run, on whatever thread runs the task.
	 */
	public DispatchTask(final int opcode, final Object target, final Object argument) {
		this.opcode = opcode;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void run() {
		// Each case casts, calls once and breaks, so one method runs per run call, and running the
		// task again repeats the same call.
		switch (opcode) {
			case 0: ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) argument); break;
			case 1: AppLovinAdServiceImpl.f((AppLovinAdLoadListener) target, (com.applovin.impl.sdk.ad.b_2) argument); break;
			case 2: AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) target, (p1_2) argument); break;
			case 3: NativeCrashReporter.a((NativeCrashReporter) target, (g_2.b_2) argument); break;
			case 4: j_2.k((j_2) target, (AppLovinSdkInitializationConfiguration) argument); break;
			case 5: k_2.a((k_2) target, (AppLovinBidTokenCollectionListener) argument); break;
			case 6: {
				final Long value = (Long) argument;
				m_2.a((m_2) target, value);
				break;
			}
			case 7: q.e((q) target, (List) argument); break;
			case 8: q.c((q) target, (String) argument); break;
			case 9: q.a((q) target, (GetTopicsRequest) argument); break;
			case 10: MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) target, (String[]) argument); break;
			// Unlike the other cases, the Runnable travels in target and the TransactionExecutor
			// in argument.
			case 11: TransactionExecutor.a((Runnable) target, (TransactionExecutor) argument); break;
			case 12: com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) argument); break;
			case 13: bj.i((bj) target, (IronSourceError) argument); break;
			case 14: c7_2.c((c7_2) target, (IronSourceError) argument); break;
			case 15: dj.b((dj) target, (rj) argument); break;
			case 16: dj.c((dj) target, (IronSourceError) argument); break;
			case 17: dl.h((dl) target, (String) argument); break;
			case 18: dl.k((dl) target, (LevelPlayAdSize) argument); break;
			case 19: dl.j((dl) target, (LevelPlayAdError) argument); break;
			case 20: dl.q((dl) target, (LevelPlayBannerAdViewListener) argument); break;
			case 21: e7_2.c((e7_2) target, (BannerAdView) argument); break;
			case 22: e7_2.b((e7_2) target, (IronSourceError) argument); break;
			case 23: fj.c((fj) target, (InterstitialAd) argument); break;
			case 24: fj.b((fj) target, (IronSourceError) argument); break;
			case 25: gl.c((gl) target, (LevelPlayReward) argument); break;
			case 26: hu.c((TestSuiteActivity) target, (LevelPlayBannerAdView) argument); break;
			case 27: mq.i((mq) target, (IronSourceError) argument); break;
			case 28: ol.e((ol) target, (ql) argument); break;
			// The default call expects an ol target and a String argument, so an opcode outside 0
			// to 28 paired with other types throws ClassCastException.
			default: ol.j((ol) target, (String) argument);
		}
	}
}
