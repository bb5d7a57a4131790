package com.google.appinventor.components.annotations.androidmanifest;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): one activity of the app's manifest. */
public @interface ActivityElement {
    String name();
    String hardwareAccelerated();
    String configChanges();
    String theme() default "";
}
