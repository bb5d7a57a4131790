/*
 * Holds the shared TapResearch setup that the rewarded-ad and offerwall adapters build on.
 * initializeSdkImpl reads the API token from metadata and gives up when GDPR applies without
 * consent. Otherwise it configures the TapResearch singleton with one reward listener, which
 * passes each reward on to whichever per-product listeners were registered through the two
 * setters. The advertising id may arrive before or after configuration, and it is stored and
 * applied either way. Adapters reach this object through getInstance and check isConfigured, so it
 * must be initialized before them.
 */
package com.sysafen.thirdparty.common;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.tapr.sdk.RewardListener;
import com.tapr.sdk.TRReward;
import com.tapr.sdk.TapResearch;

public class CommonTapResearch extends CommonSdk {

	public static final String SDK_ID = "tapresearch";
	public static final String SDK_NAME = "TapResearch";
	public static final String SDK_VERSION = "2.0.15";

	boolean m_configured;
	private String apiToken;

	private String advertisingId;

	private RewardListener rewardedAdTapResearchRewardListener;
	private RewardListener offerwallAdTapResearchRewardListener;

	boolean m_initialized;

	/**
	 * Set only by the first constructor call; later instances do not replace it, and it stays null
	 * until one is built.
	 */
	static CommonTapResearch m_instance;

	public static CommonTapResearch getInstance() {
		return m_instance;
	}

	public CommonTapResearch() {
		if (m_instance == null) {
			m_instance = this;
		}
	}
	@Override
	protected void initializeSdkImpl() {
		apiToken = RewardedAdSdk.getStringMetadata("fgl.tapresearch.api_token");
		// GDPR
		if (Enhance.getGdprApplies() && !isDataConsentOptedIn()) {
			logDebug("Can't use TapResearch, because user is in EU and data consent is opted-out.");
			return;
		}
		// Needs a token plus either the rewarded or the offerwall metadata flag; with both flags
		// false nothing is configured, even when a token exists.
		if (apiToken != null &&
			(RewardedAdSdk.getBooleanMetadata("fgl.tapresearch.rewarded_enable") ||
			OfferwallSdk.getBooleanMetadata("co.enhance.offerwall.enabled"))) {
			try {
				apiToken = apiToken.trim();

				logDebug("initialize SDK");

				// configure TapResearch
				if (isDataConsentOptedIn()) {
					TapResearch.configure(apiToken, Enhance.getForegroundActivity());
					TapResearch.getInstance().setDebugMode(true);

					// Covers the case where advertisingIdObtained ran before configuration; the
					// later case is handled in that method.
					if (advertisingId != null) {
						TapResearch.getInstance().setUniqueUserIdentifier(advertisingId);
					}

					// create TapResearch reward listener
					TapResearch.getInstance().setRewardListener(new RewardListener() {

						@Override
						public void onDidReceiveReward(final TRReward reward) {
							logDebug("onDidReceiveReward [placementIdentifier: " + reward.getPlacementIdentifier() + "]");

							// Each reward goes to both registered listeners, which filter by
							// placement themselves; either one may be unset.
							if(rewardedAdTapResearchRewardListener != null) {
								rewardedAdTapResearchRewardListener.onDidReceiveReward(reward);
							}

							if(offerwallAdTapResearchRewardListener != null) {
								offerwallAdTapResearchRewardListener.onDidReceiveReward(reward);
							}
						}
					});

				}

				// Set whenever this block finishes without throwing, including when the consent
				// check above skipped configure.
				m_configured = true;

			}
			catch (Exception e) {
				e.printStackTrace();
			}
			catch (Error e) {
				e.printStackTrace();
			}
		}
		else {
			logDebug("not configured");
		}
	}

	@Override
	protected void onDataConsentStatusChange(DataConsent.Status prevStatus, DataConsent.Status currentStatus) {
		try {
			if (currentStatus == DataConsent.Status.OPTED_IN) {

			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean requiresDataConsent() {
		return true;
	}

	@Override
	public boolean autoConfirmDataConsentOptIn() {
		return true;
	}

	@Override
	public DataConsent.Type getRecommendedDataConsentType() {
		return DataConsent.Type.API;
	}

	@Override
	public void advertisingIdObtained(String advertisingId) {
		this.advertisingId = advertisingId;

		// Before configuration only the stored value is kept, to be applied in initializeSdkImpl.
		if (m_configured) {
			try {
				TapResearch.getInstance().setUniqueUserIdentifier(advertisingId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isConfigured() {
		return m_configured;
	}

	public String getApiToken() {
		return apiToken;
	}

	public void setRewardedAdTapResearchRewardListener(RewardListener rewardedAdTapResearchRewardListener) {
		this.rewardedAdTapResearchRewardListener = rewardedAdTapResearchRewardListener;
	}

	public void setOfferwallAdTapResearchRewardListener(RewardListener offerwallAdTapResearchRewardListener) {
		this.offerwallAdTapResearchRewardListener = offerwallAdTapResearchRewardListener;
	}

	@Override
	public String getSdkId() {
		return SDK_ID;
	}

	@Override
	public String getSdkName() {
		return SDK_NAME;
	}

	@Override
	public String getSdkVersion() {
		return SDK_VERSION;
	}

}
