package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): an arrangement, a row of views placed on its screen. */
public class HVArrangement {
    private final LinearLayout view;

    public HVArrangement(ComponentContainer container) {
        view = new LinearLayout(container.$context());
        container.$context().addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return view;
    }
}
