package com.google.appinventor.components.annotations;

import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): activities the component adds to the app's manifest. */
public @interface UsesActivities {
    ActivityElement[] activities();
}
