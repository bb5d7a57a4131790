package com.tapr.sdk;

import android.util.Log;

/** Stand-in for the TapResearch survey SDK (a survey service no registry serves): a placement, whose survey wall is available while surveys are on offer. */
public class TRPlacement {
    final String placementIdentifier;
    private final boolean surveyWallAvailable;

    TRPlacement(String placementIdentifier, boolean surveyWallAvailable) {
        this.placementIdentifier = placementIdentifier;
        this.surveyWallAvailable = surveyWallAvailable;
    }

    /** -1 for a placement with no identifier. */
    public int getPlacementCode() {
        return placementIdentifier.isEmpty() ? -1 : 0;
    }

    public boolean isSurveyWallAvailable() {
        return surveyWallAvailable;
    }

    public void showSurveyWall(SurveyListener listener) {
        Log.d("TapResearch", "showSurveyWall " + placementIdentifier);
        TapResearch.getInstance().openSurveyWall(this, listener);
    }
}
