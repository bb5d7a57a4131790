package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): the screen, an Activity that holds the components and receives their events. */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /** Runs the screen's blocks for a component's event; a screen with such blocks overrides it. */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        Log.d("Form", eventName + Arrays.toString(args));
        return false;
    }
}
