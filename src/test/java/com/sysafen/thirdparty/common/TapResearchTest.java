/*
 * Checks, under Robolectric, how the TapResearch offerwall integration behaves through the Enhance
 * entry points, against the stub TapResearch SDK. The stub's calls stand in for the person's side
 * of the survey wall, such as finishing a survey or closing the wall. Each test calls start()
 * first, which initializes Enhance and then drains the queued background work and the main looper.
 * The test then asserts on three things: the stub's log lines, the views left in the activity's
 * content frame, and the amounts gathered by the currency callback.
 */
package com.sysafen.thirdparty.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import co.enhance.core.DataConsent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sysafen.enhance.Enhance;
import com.tapr.sdk.SurveyListener;
import com.tapr.sdk.TRReward;
import com.tapr.sdk.TapResearch;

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
public class TapResearchTest {
    /**
     * Tasks queued through AsyncTask wait in this executor until idle() runs them, so each test
     * decides when background work happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Each amount the currency callback grants, in order; the tests compare it with lists such as
     * [25], or with an empty list when nothing may be granted.
     */
    private final List<Integer> granted = new ArrayList<>();
    private Activity game;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The static instance lives across tests, so it is cleared here to keep one test's
        // configuration from leaking into the next; the stubs' static state is reset by the next
        // two lines for the same reason.
        CommonTapResearch.m_instance = null;
        TapResearch.setSurveysOffered(true);
        AdvertisingIdClient.setDeviceId(null);
        Enhance.setCurrencyCallback(granted::add);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Drains whatever initialize queued before the test asserts anything about configuration.
     */
    private void start(boolean gdprApplies, boolean dataConsentOptedIn) {
        Enhance.initialize(game, gdprApplies, dataConsentOptedIn);
        idle();
    }

    /**
     * Background tasks run first, so that the results they post to the main thread are handled
     * when the looper is idled right after.
     */
    private void idle() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches substrings of what the stub SDK logs under its tag, for example "configure
     * apiToken=demo-api-token".
     */
    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("TapResearch").stream().anyMatch(item -> item.msg.contains(message));
    }

    /**
     * Counts the views added to the activity's content frame; the tests expect one to stay there
     * while a reward is still awaited after the wall closed, and none otherwise.
     */
    private int preloaders() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void setupConfiguresWithTheManifestTokenAndFansRewardsOut() {
        AdvertisingIdClient.setDeviceId("device-ad-id");
        // Without GDPR, missing consent still lets TapResearch configure.
        start(false, false);
        assertTrue(CommonTapResearch.getInstance().isConfigured());
        assertTrue(logged("configure apiToken=demo-api-token"));
        assertTrue(logged("setUniqueUserIdentifier device-ad-id"));
        List<TRReward> rewarded = new ArrayList<>();
        CommonTapResearch.getInstance().setRewardedAdTapResearchRewardListener(rewarded::add);
        // The reward of 25 reaches both the rewarded-ad listener and the currency callback.
        Enhance.showOfferwall();
        TapResearch.getInstance().completeSurvey(25);
        TapResearch.getInstance().closeSurveyWall();
        assertEquals(25, rewarded.get(0).getRewardAmount());
        assertEquals(Arrays.asList(25), granted);
    }

    @Test
    public void gdprWithoutConsentKeepsTapResearchOff() {
        start(true, false);
        assertFalse(CommonTapResearch.getInstance().isConfigured());
        assertFalse(logged("configure"));
        assertFalse(Enhance.isOfferwallReady());
        // Cleared again so that the second start, with consent, configures a new instance.
        CommonTapResearch.m_instance = null;
        start(true, true);
        assertTrue(CommonTapResearch.getInstance().isConfigured());
    }

    @Test
    public void anAdvertisingIdBeforeConfigurationIsApplied() {
        start(true, false);
        // Built outside Enhance so that the advertising id arrives before consent and initialize;
        // the id is kept and applied once initialize runs.
        CommonTapResearch common = new CommonTapResearch();
        common.advertisingIdObtained("early-ad-id");
        common.setDataConsentStatus(DataConsent.Status.OPTED_IN);
        common.initialize();
        assertTrue(logged("setUniqueUserIdentifier early-ad-id"));
    }

    @Test
    public void offerwallGrantsARewardThatCameBeforeTheWallClosedThenFetchesAgain() {
        start(false, true);
        assertTrue(Enhance.isOfferwallReady());
        assertTrue(Enhance.showOfferwall());
        // Showing uses the placement up until it is fetched again after the wall closes.
        assertFalse(Enhance.isOfferwallReady());
        TapResearch.getInstance().completeSurvey(25);
        // A reward earned while the wall is open is held until the wall closes.
        assertEquals(Arrays.asList(), granted);
        TapResearch.getInstance().closeSurveyWall();
        assertEquals(Arrays.asList(25), granted);
        assertEquals(0, preloaders());
        assertTrue(Enhance.isOfferwallReady());
    }

    @Test
    public void aRewardAfterTheWallClosedIsAwaitedAndOtherPlacementsAreIgnored() {
        start(false, true);
        // Opens the wall of a different placement directly, so the reward of 10 below comes from
        // "other" and is never granted.
        TapResearch.getInstance().initPlacement("other", placement -> placement.showSurveyWall(new SurveyListener() {
            @Override
            public void onSurveyWallOpened() {
            }

            @Override
            public void onSurveyWallDismissed() {
            }
        }));
        TapResearch.getInstance().completeSurvey(10);
        Enhance.showOfferwall();
        TapResearch.getInstance().closeSurveyWall();
        // Closed with no reward yet, so the view stays and nothing is granted.
        assertEquals(1, preloaders());
        assertEquals(Arrays.asList(), granted);
        // A reward of 40 that arrives after the wall closed is granted, its view is removed, and
        // the placement is fetched again.
        TapResearch.getInstance().completeSurvey(40);
        assertEquals(Arrays.asList(40), granted);
        assertEquals(0, preloaders());
        assertTrue(Enhance.isOfferwallReady());
    }

    @Test
    public void noRewardWithin14SecondsCompletesWithoutCurrencyInTheBackgroundToo() throws InterruptedException {
        start(false, true);
        Enhance.showOfferwall();
        TapResearch.getInstance().closeSurveyWall();
        // Sent to the background, because the timers must still fire there.
        Enhance.onPause(game);
        // 13 s is still under the 14 s wait, so the view stays; the 3 s more below bring it to 16
        // s, past the wait.
        Thread.sleep(13000);
        idle();
        assertEquals(1, preloaders());
        Thread.sleep(3000);
        idle();
        assertEquals(0, preloaders());
        assertEquals(Arrays.asList(), granted);
        assertTrue(Enhance.isOfferwallReady());
    }

    @Test
    public void anUnavailablePlacementIsFetchedAgainAfter6SecondsInTheBackgroundToo() throws InterruptedException {
        TapResearch.setSurveysOffered(false);
        start(false, true);
        assertFalse(Enhance.isOfferwallReady());
        assertFalse(Enhance.showOfferwall());
        TapResearch.setSurveysOffered(true);
        Enhance.onPause(game);
        // 5 s is under the 6 s retry delay; the 2.5 s more below reach 7.5 s, past it.
        Thread.sleep(5000);
        idle();
        assertFalse(Enhance.isOfferwallReady());
        Thread.sleep(2500);
        idle();
        assertTrue(Enhance.isOfferwallReady());
    }

    @Test
    public void offerwallDisabledOrWithoutPlacementStaysUnconfigured() {
        // Application meta-data that Enhance reads at start, changed in place through
        // Robolectric's package manager.
        Bundle metaData = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData;
        metaData.putBoolean("co.enhance.offerwall.enabled", false);
        start(false, true);
        assertTrue(CommonTapResearch.getInstance().isConfigured());
        metaData.putBoolean("co.enhance.offerwall.enabled", true);
        metaData.remove("co.enhance.offerwall.placement_identifier");
        CommonTapResearch.m_instance = null;
        start(false, true);
        // Restored only after start; showOfferwall still fails below, so the identifier missing at
        // start is what counts. The log check covers both starts above.
        metaData.putString("co.enhance.offerwall.placement_identifier", "demo-offerwall");
        assertFalse(logged("initPlacement"));
        assertFalse(Enhance.showOfferwall());
    }
}
