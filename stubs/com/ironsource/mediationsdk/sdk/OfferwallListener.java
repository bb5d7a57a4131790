package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): the offerwall's callbacks. */
public interface OfferwallListener {
    void onOfferwallAvailable(boolean isAvailable);
    void onOfferwallOpened();
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
    void onGetOfferwallCreditsFailed(IronSourceError error);
    void onOfferwallShowFailed(IronSourceError error);
    void onOfferwallClosed();
}
