package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's runtime (the host program that loads extensions): a component with no view of its own. */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }
}
