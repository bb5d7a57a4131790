/*
 * Builds an App Inventor screen with a hidden arrangement, creates IronSourceAds bound to that
 * arrangement and passes the activity's resume and pause on to it. Every component event comes
 * through dispatchEvent, which prints the event name with its arguments and returns true.
 */
package com.elbedor.ironsourceads;

import android.os.Bundle;
import android.view.View;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;

import java.util.Arrays;

/** An App Inventor screen with a hidden arrangement for the banner and IronSourceAds; its blocks print every event. */
public class ExampleScreen extends Form {
    HVArrangement bannerArrangement;
    IronSourceAds ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerArrangement = new HVArrangement(this);
        // Hidden at first; IronSourceAdsTest expects the arrangement to be VISIBLE once
        // initialization has finished and the banner has loaded into it.
        bannerArrangement.getView().setVisibility(View.GONE);
        ads = new IronSourceAds(this);
        // Must come after the arrangement exists, since the banner view is placed inside it.
        ads.Initialize("demo-key", "user-1", bannerArrangement);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ads.OnPause();
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        System.out.println("event " + eventName + Arrays.toString(args));
        return true;
    }
}
