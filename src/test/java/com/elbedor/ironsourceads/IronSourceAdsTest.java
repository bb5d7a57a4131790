/*
 * Tests IronSourceAds on an App Inventor Form under Robolectric. setUp installs a paused AsyncTask
 * executor, clears the device advertising id and builds a Screen that records every event. It then
 * calls Initialize with a hidden arrangement. Initialization finishes only when a test calls
 * finishInit, which drains the executor and idles the main looper. Tests clear the events after
 * that, then compare the recorded events and the IronSource log messages with expected values.
 */
package com.elbedor.ironsourceads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest {

    /**
     * Public and static, so Robolectric can build it as an activity; it records events instead of
     * printing them.
     */
    public static class Screen extends Form {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            // Recorded in a form such as OnOfferwallAdCredited[10, 10, false], the same form the
            // assertions spell out.
            events.add(eventName + Arrays.toString(args));
            return true;
        }
    }

    private final PausedExecutorService background = new PausedExecutorService();
    private Screen screen;
    private ViewGroup arrangement;
    private IronSourceAds ads;

    @Before
    public void setUp() {
        // Must come before Initialize, so that its AsyncTasks wait on this executor until
        // finishInit.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // With no device id, the log is expected to show userId=user-1;
        // theAdvertiserIdIsTheUserIdWhenTheDeviceHasOne sets an id instead.
        AdvertisingIdClient.setDeviceId(null);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        HVArrangement hvArrangement = new HVArrangement(screen);
        arrangement = (ViewGroup) hvArrangement.getView();
        // Hidden so that tests can see the banner load make the arrangement VISIBLE.
        arrangement.setVisibility(View.GONE);
        ads = new IronSourceAds(screen);
        ads.Initialize("demo-key", "user-1", hvArrangement);
    }

    private void finishInit() {
        background.runAll();
        // Idling after runAll lets the callbacks that the background work posted to the main
        // thread run, so the events are recorded before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String message) {
        // Matches any message under the IronSource tag that contains the text, not only an exact
        // message.
        return ShadowLog.getLogsForTag("IronSource").stream().anyMatch(item -> item.msg.contains(message));
    }

    @Test
    public void initializeLoadsTheBannerInsideTheShownArrangement() {
        finishInit();
        // Offerwall availability is expected before the banner load in the recorded order.
        assertEquals(Arrays.asList("OnOfferwallAvailable[true]", "OnBannerAdLoaded[]"), screen.events);
        assertTrue(arrangement.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(View.VISIBLE, arrangement.getVisibility());
        assertTrue(logged("init appKey=demo-key userId=user-1"));
    }

    @Test
    public void theAdvertiserIdIsTheUserIdWhenTheDeviceHasOne() {
        AdvertisingIdClient.setDeviceId("device-ad-id");
        // Initializes again after the device id is set; finishInit then runs the lookups that were
        // queued.
        ads.Initialize("demo-key", "user-1", new HVArrangement(screen));
        finishInit();
        assertTrue(logged("userId=device-ad-id"));
    }

    @Test
    public void bannerClickDestroyAndLoadANewBannerAfterDestroy() {
        finishInit();
        screen.events.clear();
        View destroyed = arrangement.getChildAt(0);
        // Expected events: clicked from this click, loaded from this LoadBanner, and loaded again
        // after the destroy.
        destroyed.performClick();
        ads.LoadBanner();
        ads.DestroyBanner();
        // DestroyBanner takes the banner view out of the arrangement.
        assertEquals(0, arrangement.getChildCount());
        ads.LoadBanner();
        assertEquals(1, arrangement.getChildCount());
        // The reload must create a new layout rather than reuse the destroyed one.
        assertTrue(arrangement.getChildAt(0) != destroyed);
        assertEquals(Arrays.asList("OnBannerAdClicked[]", "OnBannerAdLoaded[]", "OnBannerAdLoaded[]"), screen.events);
    }

    @Test
    public void interstitialLoadsShowsOnceThenFailsToShow() {
        finishInit();
        screen.events.clear();
        ads.LoadInterstitial();
        assertTrue(ads.isInterstitialAdReady());
        ads.ShowInterstitial();
        assertFalse(ads.isInterstitialAdReady());
        ads.ShowInterstitial();
        // One show uses up the loaded interstitial and gives opened, show succeeded and closed;
        // the second show fails with code 509.
        assertEquals(Arrays.asList("OnInterstitialAdReady[]", "OnInterstitialAdOpened[]", "OnInterstitialAdShowSucceeded[]",
                "OnInterstitialAdClosed[]", "OnInterstitialAdShowFailed[errorCode:509, errorMessage:no interstitial is loaded]"),
                screen.events);
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewardsOnceThenFailsToShow() {
        finishInit();
        screen.events.clear();
        ads.LoadRewardedVideo("0");
        assertTrue(ads.isRewardedAdReady());
        ads.ShowRewardedVideoAd();
        // As with the interstitial, one show uses up the ad; the rewarded event comes before
        // closed.
        assertFalse(ads.isRewardedAdReady());
        ads.ShowRewardedVideoAd();
        assertEquals(Arrays.asList("OnRewardedVideoAvailabilityChanged[true]", "OnRewardedVideoAdOpened[]",
                "OnRewardedVideoAdStarted[]", "OnRewardedVideoAdEnded[]", "OnRewardedVideoAdRewarded[]", "OnRewardedVideoAdClosed[]",
                "OnRewardedVideoAdShowFailed[errorCode:509, errorMessage:no rewarded video is loaded]"), screen.events);
    }

    @Test
    public void offerwallOpensCreditsAndCloses() {
        finishInit();
        screen.events.clear();
        assertTrue(ads.isOfferwallAdReady());
        ads.ShowOfferwall();
        IronSource.completeOffer(10);
        IronSource.completeOffer(5);
        IronSource.closeOfferwall();
        // Credited arguments are the amount, the running total and false: offers of 10 and then 5
        // give totals of 10 and 15.
        assertEquals(Arrays.asList("OnOfferwallOpened[]", "OnOfferwallAdCredited[10, 10, false]",
                "OnOfferwallAdCredited[5, 15, false]", "OnOfferwallClosed[]"), screen.events);
    }

    @Test
    public void resumeAndPauseReachTheSdk() {
        // No finishInit here: pause and resume are expected in the log even while initialization
        // is still queued.
        ads.OnPause();
        assertTrue(logged("onPause"));
        ads.OnResume();
        assertTrue(logged("onResume"));
    }

    @Test
    public void loadsBeforeInitializeFinishedRaiseNothingAndWithoutAppKeyFail() {
        // Before finishInit, loads record nothing at all, not even failures.
        ads.LoadBanner();
        ads.LoadInterstitial();
        assertEquals(Arrays.asList(), screen.events);
        finishInit();
        screen.events.clear();
        // An empty app key. After clearing, the test's only banner-related call is this
        // Initialize, so the expected banner failure comes from it; the interstitial load and the
        // offerwall show also fail with 508.
        ads.Initialize("", "user-1", new HVArrangement(screen));
        finishInit();
        ads.LoadInterstitial();
        ads.ShowOfferwall();
        assertFalse(ads.isOfferwallAdReady());
        String notInitialized = "[errorCode:508, errorMessage:init was not called with an app key]";
        assertEquals(Arrays.asList("OnBannerAdLoadFailed" + notInitialized, "OnInterstitialAdLoadFailed" + notInitialized,
                "OnOfferwallShowFailed" + notInitialized), screen.events);
    }
}
