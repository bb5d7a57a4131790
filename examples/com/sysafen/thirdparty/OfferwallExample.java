/*
 * Runs ExampleGame under Robolectric and prints how Enhance's offerwall behaves while the person
 * uses the TapResearch survey wall. The advertising id and the offering of surveys are set before
 * the game starts. The paused executor holds Enhance's advertising-id lookup until runAll, and the
 * main looper is then idled so that the result reaches the SDKs. The checks on the screen's
 * content view treat more than one child as a shown preloader.
 */
package com.sysafen.thirdparty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sysafen.enhance.Enhance;
import com.tapr.sdk.TapResearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the example game and plays the person in the TapResearch offerwall; prints what happens. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallExample {

    @Test
    public void run() {
        PausedExecutorService background = new PausedExecutorService();
        // Installed before setup, so the background task in Enhance.initialize waits here.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Read by AdvertisingIdClient.getId inside that background task.
        AdvertisingIdClient.setDeviceId("example-advertising-id");
        TapResearch.setSurveysOffered(true);
        ExampleGame game = Robolectric.buildActivity(ExampleGame.class).setup().get();
        // Runs the lookup; the idle below then runs its onPostExecute, which passes the non-null
        // id to each SDK that was started.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The content frame holds the game's single TextView, so one child is the baseline for the
        // preloader checks.
        ViewGroup screen = game.findViewById(android.R.id.content);
        System.out.println("offerwall ready: " + Enhance.isOfferwallReady());

        System.out.println("-- show the offerwall; the person finishes a survey worth 25, then closes the wall");
        System.out.println("shown: " + Enhance.showOfferwall());
        TapResearch.getInstance().completeSurvey(25);
        TapResearch.getInstance().closeSurveyWall();
        System.out.println("offerwall ready: " + Enhance.isOfferwallReady());

        System.out.println("-- show it again; the person closes the wall, and no more surveys are on offer");
        System.out.println("shown: " + Enhance.showOfferwall());
        // Turned off before the wall closes, so the wall closes while no surveys are on offer.
        TapResearch.setSurveysOffered(false);
        TapResearch.getInstance().closeSurveyWall();
        System.out.println("preloader shown: " + (screen.getChildCount() > 1));
        System.out.println("-- the reward, worth 40, arrives within 14 seconds");
        TapResearch.getInstance().completeSurvey(40);
        System.out.println("preloader shown: " + (screen.getChildCount() > 1));

        System.out.println("-- show the offerwall while nothing is ready");
        System.out.println("offerwall ready: " + Enhance.isOfferwallReady() + ", shown: " + Enhance.showOfferwall());
    }
}
