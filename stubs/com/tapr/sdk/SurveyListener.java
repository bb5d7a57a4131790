package com.tapr.sdk;

/** Stand-in for the TapResearch survey SDK (a survey service no registry serves): told when the survey wall opens and closes. */
public interface SurveyListener {
    void onSurveyWallOpened();

    void onSurveyWallDismissed();
}
