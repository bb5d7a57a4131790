package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): a component of a screen. */
public interface Component {
    /** The screen that receives this component's events. */
    Form getDispatchDelegate();
}
