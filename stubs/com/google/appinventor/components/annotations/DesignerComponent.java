package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): marks a component for the designer. */
public @interface DesignerComponent {
    int version();
    ComponentCategory category();
    boolean nonVisible();
    String description();
    String iconName();
}
