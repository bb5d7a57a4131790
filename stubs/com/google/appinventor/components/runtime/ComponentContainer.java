package com.google.appinventor.components.runtime;

import android.app.Activity;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): what holds components. */
public interface ComponentContainer {
    Form $form();

    Activity $context();
}
