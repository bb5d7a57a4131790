package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): libraries packed with the component. */
public @interface UsesLibraries {
    String libraries();
}
