package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): marks a component class. */
public @interface SimpleObject {
    boolean external();
}
