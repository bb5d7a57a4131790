package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): an error handed to a listener. */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
