package com.ironsource.adapters.supersonicads;

import android.util.Log;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): the offerwall adapter's settings. */
public final class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.d("IronSource", "setClientSideCallbacks " + clientSideCallbacks);
    }
}
