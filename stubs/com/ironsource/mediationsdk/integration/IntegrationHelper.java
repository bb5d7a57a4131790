package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): the integration check, which only logs here. */
public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.d("IronSource", "validateIntegration " + activity.getLocalClassName());
    }
}
