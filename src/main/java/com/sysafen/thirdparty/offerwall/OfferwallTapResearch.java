/*
 * Shows a TapResearch survey wall as the app's offerwall and turns TapResearch rewards into
 * currency-granted events. Once CommonTapResearch is configured, initializeSdkImpl registers a
 * reward listener and starts fetchPlacement. The fetch callback marks the wall ready or
 * unavailable, and when it is unavailable a timed retry is scheduled. showOfferwall opens the wall
 * and, on dismissal, either applies a reward that already arrived or shows a blocking preloader
 * and waits up to 14 seconds for the reward callback. The reward listener and the dismiss handler
 * share m_tmpRewardAmount, m_tmpRewardGranted and m_timer to decide which of them finishes the
 * show.
 */
package com.sysafen.thirdparty.offerwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.OfferwallSdk;
import com.sysafen.thirdparty.common.CommonTapResearch;
import com.tapr.sdk.PlacementListener;
import com.tapr.sdk.RewardListener;
import com.tapr.sdk.SurveyListener;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TRReward;
import com.tapr.sdk.TapResearch;

import java.util.Timer;
import java.util.TimerTask;

public class OfferwallTapResearch extends OfferwallSdk {

	boolean m_isInitialized;
	boolean m_isConfigured;
	boolean m_isReady;
	private boolean m_isStateKnown = true; // true once the placement callback has reported availability

	private Timer m_timer;
	private ProgressBar preloader;
	private LinearLayout preloaderContainer;
	private String m_advertisingId;

	/**
	 * Caps the timed retries from fetchPlacement(long); each scheduled retry counts, and once six
	 * have been counted further retries are skipped.
	 */
	private int maxLoadAttempts = 6;
	private int currentLoadAttempts = 0;
	private Handler handler = new Handler(Looper.getMainLooper());

	private String placementIdentifier;

	private int m_tmpRewardAmount;
	private boolean m_tmpRewardGranted;

	private TRPlacement mPlacement;

	private RewardListener tapResearchRewardListener = new RewardListener() {
		@Override
		public void onDidReceiveReward(final TRReward reward) {
			// Rewards for other placements are ignored, since CommonTapResearch forwards every
			// reward to this listener.
			if (reward == null || !placementIdentifier.equals(reward.getPlacementIdentifier())) {
				return;
			}

			logDebug("onDidReceiveReward [placementIdentifier: " + reward.getPlacementIdentifier() + "]");

			m_tmpRewardAmount = reward.getRewardAmount();

			// A live m_timer means the wall was already dismissed and the preloader is waiting, so
			// this reward finishes the show now; otherwise the flag lets onSurveyWallDismissed
			// apply it.
			if (m_timer != null) {
				m_timer.cancel();
				m_timer = null;

				applyReward();
				removePreloader();
				onOfferwallCompleted();
				// Should fetch the ad again after finishing
				fetchPlacement();
			} else {
				m_tmpRewardGranted = true;
			}

		}
	};

	@Override
	protected void initializeSdkImpl() {
		placementIdentifier = OfferwallSdk.getStringMetadata("co.enhance.offerwall.placement_identifier");
		// Requires CommonTapResearch to have been constructed and configured first, so its
		// initialization must run before this one.
		if (placementIdentifier != null && CommonTapResearch.getInstance() != null && CommonTapResearch.getInstance().isConfigured() && OfferwallSdk.getBooleanMetadata("co.enhance.offerwall.enabled")) {
			try {
				placementIdentifier = placementIdentifier.trim();

				CommonTapResearch.getInstance().setOfferwallAdTapResearchRewardListener(tapResearchRewardListener);

				logDebug("configured");
				m_isConfigured = true;

				fetchPlacement();
			}
			catch (Exception e) {
				logDebug("exception configuring TapResearch: " + e.toString());
				e.printStackTrace();
			}
			catch (Error e) {
				logDebug("error configuring TapResearch: " + e.toString());
				e.printStackTrace();
			}
		}
		else {
			logDebug("not configured");
		}
	}

	/**
	 * Schedules one retry of the placement fetch after timeout milliseconds. Clearing
	 * m_isStateKnown here makes plain fetchPlacement calls wait during the delay, while the retry
	 * itself passes ignoreState to get past that check.
	 */
	private void fetchPlacement(long timeout) {
		if (currentLoadAttempts + 1 > maxLoadAttempts) {
			logDebug("[Offerwall] Max load attempts reached.");
			return;
		}
		currentLoadAttempts++;
		if (!m_isStateKnown) { // Has to wait until the placement callback arrives
			logDebug("[Offerwall] loading in progress...");
			return;
		}
		m_isStateKnown = false;
		Timer mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Ends the timer's thread, then retries on the main thread even with no foreground
				// activity, so the pending flag is not left cleared.
				mTimer.cancel();
				handler.post(new Runnable() {
					@Override
					public void run() {
						fetchPlacement(true);
					}
				});
			}

		}, timeout);
	}

	private void fetchPlacement() {
		fetchPlacement(false);
	}

	/**
	 * Returns without fetching when unconfigured, already ready, or while a fetch is outstanding;
	 * ignoreState skips only that last check. m_isStateKnown stays false until onPlacementReady
	 * runs.
	 */
	private void fetchPlacement(boolean ignoreState) {
		if (!m_isConfigured) {
			logDebug("[Offerwall] TapResearch must be initialized before fetching ad.");
			return;
		}
		if (m_isReady) {
			logDebug("[Offerwall] already loaded");
			return;
		}
		if (!ignoreState && !m_isStateKnown) { // Has to wait until the placement callback arrives
			logDebug("[Offerwall] loading in progress...");
			return;
		}
		m_isStateKnown = false;

		TapResearch.getInstance().initPlacement(placementIdentifier, new PlacementListener() {
			@Override
			public void onPlacementReady(TRPlacement placement) {
				// A placement code of -1, a null placement, or no available survey wall all count
				// as unavailable.
				if (placement != null && placement.getPlacementCode() != -1 && placement.isSurveyWallAvailable()) {
					logDebug("onSurveyAvailable");
					mPlacement = placement;
					m_isReady = true;
					m_isStateKnown = true;
					onOfferwallReady();
				} else {
					logDebug("onSurveyNotAvailable");
					m_isReady = false;
					m_isStateKnown = true;
					onOfferwallUnavailable();
					// Retries after 6000 ms through fetchPlacement(long), so this retry counts
					// toward maxLoadAttempts.
					fetchPlacement(6000L);
				}
			}
		});
	}

	@Override
	public boolean requiresDataConsent() {
		return CommonTapResearch.getInstance().requiresDataConsent();
	}

	@Override
	public boolean autoConfirmDataConsentOptIn() {
		return CommonTapResearch.getInstance().autoConfirmDataConsentOptIn();
	}

	@Override
	public DataConsent.Type getRecommendedDataConsentType() {
		return CommonTapResearch.getInstance().getRecommendedDataConsentType();
	}

	@Override
	protected void onDataConsentStatusChange(DataConsent.Status prevStatus, DataConsent.Status currentStatus) {

	}

	private void applyReward() {
		// Called by both completion paths, and it resets the pending state so each reward is
		// dispatched once. An amount of 0 or less dispatches nothing.
		m_tmpRewardGranted = false;

		if (m_tmpRewardAmount > 0) {
			Enhance.dispatchCurrentyGrantedEventToApp(m_tmpRewardAmount);
		}

		m_tmpRewardAmount = 0;
	}

	private void addPreloader() {
		Activity activity = Enhance.getForegroundActivity();
		if (activity != null) {
			try {
				preloaderContainer = new LinearLayout(activity);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				preloaderContainer.setGravity(Gravity.CENTER);
				preloaderContainer.setBackgroundColor(0xAA000000);
				// The empty click listener makes the full-screen overlay consume taps, so views
				// underneath cannot be touched while waiting.
				preloaderContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});

				preloader = new ProgressBar(activity);
				preloaderContainer.addView(preloader);

				activity.addContentView(preloaderContainer, lp);
			}
			catch (Exception e) {
				logError("exception in TapResearch", e);
			}
			catch (Error e) {
				logError("error in TapResearch", e);
			}
		}
	}

	private void removePreloader() {
		try {
			// A null container means no preloader is showing, for example when addPreloader found
			// no foreground activity, so nothing is removed.
			if (preloaderContainer != null) {
				ViewGroup parent = (ViewGroup) preloaderContainer.getParent();
				parent.removeView(preloaderContainer);
				preloaderContainer = null;
				preloader = null;
			}
		}
		catch (Exception e) {
			logError("exception in TapResearch: " + e.toString(), e);
		}
		catch (Error e) {
			logError("error in TapResearch: " + e.toString(), e);
		}
	}

	@Override
	public boolean showOfferwall() {
		return showOfferwall(null);
	}

	@Override
	public boolean showOfferwall(String viewId) {
		if (m_isConfigured && m_isReady && mPlacement != null && mPlacement.isSurveyWallAvailable()) {
			try {
				logDebug("show");
				// Cleared before showing, so a second call fails until the next fetch reports the
				// wall ready again.
				m_isReady = false;

				onOfferwallShowing();

				mPlacement.showSurveyWall(new SurveyListener() {
					@Override
					public void onSurveyWallOpened() {
						logDebug("onSurveyWallOpened");
					}

					@Override
					public void onSurveyWallDismissed() {
						logDebug("onSurveyWallDismissed");
						// The reward arrived before dismissal, so the show finishes at once
						// without the preloader.
						if (m_tmpRewardGranted) {
							applyReward();
							onOfferwallCompleted();
							// Should fetch the ad again after finishing
							fetchPlacement();
						} else {
							addPreloader();

							// Close the preloader after a 14 seconds timeout if no reward callback arrives
							m_timer = new Timer();
							// If the reward listener cancels this timer first, it does the
							// completion instead; otherwise, after 14000 ms, the show completes
							// with no reward.
							m_timer.schedule(new TimerTask() {
								@Override
								public void run() {
									// Completes on the main thread even with no foreground activity.
									handler.post(new Runnable() {
										@Override
										public void run() {
											// Clearing m_timer means a reward arriving after the
											// timeout is only recorded, not applied here.
											m_timer = null;

											removePreloader();
											onOfferwallCompleted();
											// Should fetch the ad again after finishing
											fetchPlacement();
										}
									});
								}

							}, 14000);
						}
					}
				});

				return true;
			}
			catch (Exception e) {
				logError("exception showing OfferToro ad: " + e.toString(), e);
				onOfferwallUnavailable();
			}
			catch (Error e) {
				logError("error showing OfferToro ad: " + e.toString(), e);
				onOfferwallUnavailable();
			}
		}
		else {
			logDebug("not configured");
			onOfferwallUnavailable();
		}

		return false;
	}

	@Override
	public void activityOnResume(Activity activity) {
		super.activityOnResume(activity);
	}

	@Override
	public void forceHide() {

	}

	@Override
	public String getSdkId() {
		return CommonTapResearch.SDK_ID;
	}

	@Override
	public String getSdkName() {
		return CommonTapResearch.SDK_NAME;
	}

	@Override
	public String getSdkVersion() {
		return CommonTapResearch.SDK_VERSION;
	}
}
