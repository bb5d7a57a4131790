package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): permissions the component adds to the app's manifest. */
public @interface UsesPermissions {
    String permissionNames();
}
