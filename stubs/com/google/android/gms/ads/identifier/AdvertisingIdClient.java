package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Play services' advertising id, which this device lacks: it answers no id
 * unless the example or a test gives the device one.
 */
public final class AdvertisingIdClient {
    private static volatile String deviceId;

    private AdvertisingIdClient() {
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getId(Context context) {
        Log.d("AdvertisingIdClient", "advertising id asked by " + context.getPackageName() + ": " + deviceId);
        return deviceId;
    }
}
