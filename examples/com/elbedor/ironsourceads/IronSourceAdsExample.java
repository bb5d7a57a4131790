/*
 * Runs ExampleScreen under Robolectric and prints what follows from each of the person's actions.
 * AsyncTask work is queued on a paused executor, so initialization finishes at a fixed point:
 * first the setup, then runAll, then idling the main looper. Only after that are the ads used. The
 * person then clicks the banner, shows an interstitial twice and a rewarded video once, completes
 * an offer in the offerwall, destroys and reloads the banner, and pauses and resumes the screen.
 */
package com.elbedor.ironsourceads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the example screen and plays the person's part; prints what happens. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsExample {

    @Test
    public void run() {
        PausedExecutorService background = new PausedExecutorService();
        // Installed before setup, so the AsyncTasks that Initialize starts wait on this executor
        // instead of running on their own.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<ExampleScreen> controller = Robolectric.buildActivity(ExampleScreen.class).setup();
        ExampleScreen screen = controller.get();
        // Runs the queued background work; idling the main looper next lets the main-thread
        // callbacks it posted run, and only then is the banner in the arrangement.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup arrangement = (ViewGroup) screen.bannerArrangement.getView();
        System.out.println("banner views in the arrangement: " + arrangement.getChildCount()
                + ", arrangement visible: " + (arrangement.getVisibility() == View.VISIBLE));
        IronSourceAds ads = screen.ads;

        System.out.println("-- the person clicks the banner");
        // Child 0 exists only because initialization finished above; without that,
        // ViewGroup.getChildAt returns null and performClick would throw.
        arrangement.getChildAt(0).performClick();
        System.out.println("-- load and show an interstitial");
        ads.LoadInterstitial();
        System.out.println("interstitial ready: " + ads.isInterstitialAdReady());
        ads.ShowInterstitial();
        System.out.println("-- show an interstitial again, with none loaded");
        // The first show used up the loaded interstitial, so IronSourceAdsTest expects this show
        // to report a failure with error code 509.
        ads.ShowInterstitial();
        System.out.println("-- load and show a rewarded video");
        ads.LoadRewardedVideo("0");
        System.out.println("rewarded video ready: " + ads.isRewardedAdReady());
        ads.ShowRewardedVideoAd();
        System.out.println("-- show the offerwall; the person completes an offer worth 10 and closes it");
        System.out.println("offerwall ready: " + ads.isOfferwallAdReady());
        ads.ShowOfferwall();
        // These calls act for the person inside the offerwall; IronSourceAdsTest expects a
        // credited event carrying the amount and the running total, and then a closed event.
        IronSource.completeOffer(10);
        IronSource.closeOfferwall();
        System.out.println("-- destroy the banner, then load it again");
        ads.DestroyBanner();
        // Prints 0 after DestroyBanner; the LoadBanner that follows adds a new banner view.
        System.out.println("banner views in the arrangement: " + arrangement.getChildCount());
        ads.LoadBanner();
        System.out.println("-- pause and resume the screen");
        // Pausing and resuming reach the SDK through ExampleScreen's onPause and onResume
        // overrides.
        controller.pause().resume();
    }
}
