package com.google.appinventor.components.common;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): the designer's palette groups. */
public enum ComponentCategory {
    EXTENSION
}
