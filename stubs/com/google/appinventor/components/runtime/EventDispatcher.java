package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): hands a component's events to its screen. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return component.getDispatchDelegate().dispatchEvent(component, eventName, args);
    }
}
