/*
 * Base for the third-party SDK wrappers that Enhance runs. initialize logs and then calls the
 * subclass's setup. Consent changes reach the subclass only when the status really changes. The
 * static metadata readers get the app's manifest meta-data through Enhance's application context,
 * so they depend on Enhance.initialize having stored that context. Subclasses supply the setup,
 * the consent needs and their id, name and version; resume only logs the activity, and the
 * advertising-id hook does nothing unless a subclass overrides it.
 */
package com.sysafen.enhance.sdks.implementation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;

/**
 * What every third-party SDK that Enhance runs shares: its start, the person's data consent, the
 * app's settings (the manifest's meta-data) and its log.
 */
public abstract class BaseSdk {

	/**
	 * Starts opted out, so setting OPTED_OUT on a new SDK raises no change callback, while setting
	 * OPTED_IN raises one.
	 */
	private DataConsent.Status dataConsentStatus = DataConsent.Status.OPTED_OUT;

	public void initialize() {
		logDebug("initialize");
		initializeSdkImpl();
	}

	protected abstract void initializeSdkImpl();

	public abstract boolean requiresDataConsent();

	public abstract boolean autoConfirmDataConsentOptIn();

	public abstract DataConsent.Type getRecommendedDataConsentType();

	protected abstract void onDataConsentStatusChange(DataConsent.Status prevStatus, DataConsent.Status currentStatus);

	public void setDataConsentStatus(DataConsent.Status status) {
		DataConsent.Status prevStatus = dataConsentStatus;
		dataConsentStatus = status;
		// Setting the same status again does not call onDataConsentStatusChange.
		if (prevStatus != status) {
			onDataConsentStatusChange(prevStatus, status);
		}
	}

	public boolean isDataConsentOptedIn() {
		return dataConsentStatus == DataConsent.Status.OPTED_IN;
	}

	public void advertisingIdObtained(String advertisingId) {
	}

	public void activityOnResume(Activity activity) {
		logDebug("activityOnResume " + activity.getLocalClassName());
	}

	public abstract String getSdkId();

	public abstract String getSdkName();

	public abstract String getSdkVersion();

	protected void logDebug(String message) {
		Log.d("Enhance", getClass().getSimpleName() + ": " + message);
	}

	protected void logError(String message, Throwable error) {
		Log.e("Enhance", getClass().getSimpleName() + ": " + message, error);
	}

	public static String getStringMetadata(String key) {
		Bundle metaData = getMetadata();
		// If there is no bundle or no such key, the result is null.
		return metaData == null ? null : metaData.getString(key);
	}

	public static boolean getBooleanMetadata(String key) {
		Bundle metaData = getMetadata();
		// Bundle.getBoolean gives false for a missing or non-boolean key, so an absent setting
		// reads as false.
		return metaData != null && metaData.getBoolean(key);
	}

	private static Bundle getMetadata() {
		Context context = Enhance.getApplicationContext();
		try {
			// The GET_META_DATA flag is what fills in ApplicationInfo.metaData; the field is null
			// when the manifest declares no meta-data.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e) {
			// Both readers treat this null as having no metadata.
			return null;
		}
	}
}
