package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): marks a block. */
public @interface SimpleFunction {
    String description();
}
