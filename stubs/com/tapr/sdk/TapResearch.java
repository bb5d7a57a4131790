package com.tapr.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the TapResearch survey SDK (a survey service no registry serves): it shows no
 * survey and uses no network. Whether surveys are on offer, and the person's side of an open
 * survey wall (finish a survey, close the wall), are calls only examples and tests make.
 */
public final class TapResearch {
    private static final String TAG = "TapResearch";
    private static TapResearch instance;
    private static boolean surveysOffered;

    private RewardListener rewardListener;
    private TRPlacement wallPlacement;
    private SurveyListener wallListener;

    private TapResearch() {
    }

    public static void configure(String apiToken, Activity activity) {
        Log.d(TAG, "configure apiToken=" + apiToken + " activity=" + activity.getLocalClassName());
        instance = new TapResearch();
    }

    public static TapResearch getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        Log.d(TAG, "setDebugMode " + debugMode);
    }

    public void setUniqueUserIdentifier(String userIdentifier) {
        Log.d(TAG, "setUniqueUserIdentifier " + userIdentifier);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void initPlacement(String placementIdentifier, PlacementListener listener) {
        Log.d(TAG, "initPlacement " + placementIdentifier + ", surveys on offer: " + surveysOffered);
        listener.onPlacementReady(new TRPlacement(placementIdentifier, surveysOffered));
    }

    void openSurveyWall(TRPlacement placement, SurveyListener listener) {
        wallPlacement = placement;
        wallListener = listener;
        listener.onSurveyWallOpened();
    }

    /** Whether surveys are on offer to the person. */
    public static void setSurveysOffered(boolean offered) {
        surveysOffered = offered;
    }

    /** The person finishes a survey of the wall opened last, worth the reward amount. */
    public void completeSurvey(int rewardAmount) {
        Log.d(TAG, "survey completed in " + wallPlacement.placementIdentifier + ", reward " + rewardAmount);
        rewardListener.onDidReceiveReward(new TRReward(wallPlacement.placementIdentifier, rewardAmount));
    }

    /** The person closes the open survey wall. */
    public void closeSurveyWall() {
        Log.d(TAG, "survey wall closed");
        SurveyListener listener = wallListener;
        wallListener = null;
        listener.onSurveyWallDismissed();
    }
}
