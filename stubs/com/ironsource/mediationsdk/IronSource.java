/*
 * State is kept in static fields, and listeners are called back on the calling thread before each
 * call returns; the real SDK fetches ads over the network and reports loads later.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): it shows
 * no ad and uses no network, but keeps each ad's state and answers its listener. Nothing loads
 * before init with an app key; a load makes the ad ready, a show uses it up. What only a person
 * does in the shown offerwall (complete an offer, close it) are calls only examples and tests make.
 */
public final class IronSource {
    private static final String TAG = "IronSource";
    private static boolean initialized;
    private static boolean interstitialReady;
    private static boolean rewardedVideoReady;
    private static boolean offerwallShowing;
    private static int offerwallCredits;
    private static int unhandledCredits;
    private static String userId;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    private IronSource() {
    }

    private static IronSourceError error(int code, String message) {
        Log.e(TAG, message);
        return new IronSourceError(code, message);
    }

    private static IronSourceError notInitialized() {
        return error(508, "init was not called with an app key");
    }

    public static void init(Activity activity, String appKey) {
        Log.d(TAG, "init appKey=" + appKey + " userId=" + userId);
        initialized = !TextUtils.isEmpty(appKey);
        interstitialReady = rewardedVideoReady = false;
        if (initialized && offerwallListener != null) {
            offerwallListener.onOfferwallAvailable(true);
        }
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static String getAdvertiserId(Context context) {
        return AdvertisingIdClient.getId(context);
    }

    /**
     * Only logs here; the real SDK uses the flag to follow the device's network state.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.d(TAG, "shouldTrackNetworkState " + track);
    }

    /**
     * Only logs here, as does onPause; the real SDK uses these calls to follow the activity's
     * lifecycle.
     */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * The size is ignored here; the real SDK sizes the banner by it.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        Log.d(TAG, "loadBanner");
        if (banner == null) {
            Log.e(TAG, "loadBanner: no banner layout");
        } else if (banner.destroyed) {
            banner.listener.onBannerAdLoadFailed(error(606, "the banner was destroyed"));
        } else if (!initialized) {
            banner.listener.onBannerAdLoadFailed(notInitialized());
        } else {
            banner.listener.onBannerAdLoaded();
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        Log.d(TAG, "destroyBanner");
        if (banner != null) {
            banner.destroyed = true;
        }
    }

    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        if (initialized) {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        } else if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(notInitialized());
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        if (interstitialReady) {
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        } else if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(error(509, "no interstitial is loaded"));
        }
    }

    /**
     * The instance id is ignored here, and the ad is ready as soon as init succeeded.
     */
    public static void loadISDemandOnlyRewardedVideo(String instanceId) {
        Log.d(TAG, "loadISDemandOnlyRewardedVideo " + instanceId);
        rewardedVideoReady = initialized;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(initialized);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    public static void showRewardedVideo() {
        Log.d(TAG, "showRewardedVideo");
        if (rewardedVideoReady) {
            rewardedVideoReady = false;
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            rewardedVideoListener.onRewardedVideoAdClosed();
        } else if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(error(509, "no rewarded video is loaded"));
        }
    }

    /**
     * True once init got an app key; the real SDK reports availability only after fetching offers.
     */
    public static boolean isOfferwallAvailable() {
        return initialized;
    }

    public static void showOfferwall() {
        Log.d(TAG, "showOfferwall");
        if (initialized) {
            offerwallShowing = true;
            offerwallListener.onOfferwallOpened();
        } else if (offerwallListener != null) {
            offerwallListener.onOfferwallShowFailed(notInitialized());
        }
    }

    /**
     * The person completes an offer worth the credits in the shown offerwall. Credits that the
     * listener did not mark as handled are reported again with the next ones.
     */
    public static void completeOffer(int credits) {
        if (offerwallShowing) {
            offerwallCredits += credits;
            unhandledCredits += credits;
            if (offerwallListener.onOfferwallAdCredited(unhandledCredits, offerwallCredits, false)) {
                unhandledCredits = 0;
            }
        }
    }

    /** The person closes the shown offerwall. */
    public static void closeOfferwall() {
        if (offerwallShowing) {
            offerwallShowing = false;
            offerwallListener.onOfferwallClosed();
        }
    }
}
