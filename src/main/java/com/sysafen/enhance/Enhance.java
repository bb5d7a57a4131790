package com.sysafen.enhance;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import co.enhance.core.DataConsent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sysafen.enhance.sdks.implementation.BaseSdk;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.thirdparty.common.CommonTapResearch;
import com.sysafen.thirdparty.offerwall.OfferwallTapResearch;

/**
 * The Enhance framework's core: the app starts it with its activity and the person's data
 * consent; it runs the third-party SDKs and hands the currency they grant to the app.
 */
public final class Enhance {

	/** Told each amount of currency granted to the app. */
	public interface CurrencyCallback {
		void onCurrencyGranted(int amount);
	}

	private static Context applicationContext;
	private static Activity foregroundActivity;
	private static boolean gdprApplies;
	private static CurrencyCallback currencyCallback;
	private static BaseSdk[] sdks = {};
	private static OfferwallSdk offerwall;

	private Enhance() {
	}

	/** The shared setup starts before the offerwall, which relies on it. */
	public static void initialize(Activity activity, boolean gdprApplies, boolean dataConsentOptedIn) {
		applicationContext = activity.getApplicationContext();
		foregroundActivity = activity;
		Enhance.gdprApplies = gdprApplies;
		// The offerwall is kept apart so that isOfferwallReady and showOfferwall reach it. The
		// common setup comes first in the array and so starts first.
		final BaseSdk[] started = {new CommonTapResearch(), offerwall = new OfferwallTapResearch()};
		sdks = started;
		for (BaseSdk sdk : started) {
			if (sdk.requiresDataConsent()) {
				// OPTED_IN needs GDPR not applying or consent given, and the SDK auto-confirming.
				// For example, gdprApplies false with dataConsentOptedIn false still gives
				// OPTED_IN.
				sdk.setDataConsentStatus((!gdprApplies || dataConsentOptedIn) && sdk.autoConfirmDataConsentOptIn()
						? DataConsent.Status.OPTED_IN : DataConsent.Status.OPTED_OUT);
			}
			// Consent is set before the SDK starts, so it starts under that consent.
			sdk.initialize();
		}
		// The id is fetched off the main thread and handed out on it. It goes to the SDKs of this
		// call, captured in started.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return AdvertisingIdClient.getId(applicationContext);
			}

			@Override
			protected void onPostExecute(String advertisingId) {
				// Without an id nothing is forwarded.
				if (advertisingId != null) {
					for (BaseSdk sdk : started) {
						sdk.advertisingIdObtained(advertisingId);
					}
				}
			}
		}.execute();
	}

	public static void onResume(Activity activity) {
		foregroundActivity = activity;
		for (BaseSdk sdk : sdks) {
			sdk.activityOnResume(activity);
		}
	}

	public static void onPause(Activity activity) {
		// Only clears the foreground activity; the SDKs are not told of the pause.
		foregroundActivity = null;
	}

	/** The resumed activity; none while the app is in the background. */
	public static Activity getForegroundActivity() {
		return foregroundActivity;
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static boolean getGdprApplies() {
		return gdprApplies;
	}

	public static void setCurrencyCallback(CurrencyCallback callback) {
		currencyCallback = callback;
	}

	public static void dispatchCurrentyGrantedEventToApp(int amount) {
		if (currencyCallback != null) {
			currencyCallback.onCurrencyGranted(amount);
		}
	}

	public static boolean isOfferwallReady() {
		// False until initialize has run.
		return offerwall != null && offerwall.isOfferwallReady();
	}

	public static boolean showOfferwall() {
		return offerwall != null && offerwall.showOfferwall();
	}
}
