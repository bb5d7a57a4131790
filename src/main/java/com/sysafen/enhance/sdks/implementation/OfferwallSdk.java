/*
 * Keeps an offerwall's ready flag: subclasses call the protected hooks as their SDK reports
 * events, and Enhance.isOfferwallReady reads the flag.
 */
package com.sysafen.enhance.sdks.implementation;

/** An SDK's offerwall; it keeps whether the offerwall is ready to show. */
public abstract class OfferwallSdk extends BaseSdk {

	/**
	 * False until onOfferwallReady is called; being unavailable or showing clears it, so the wall
	 * must report ready again before the next check returns true.
	 */
	private boolean offerwallReady;

	public abstract boolean showOfferwall();

	public abstract boolean showOfferwall(String viewId);

	public abstract void forceHide();

	public boolean isOfferwallReady() {
		return offerwallReady;
	}

	protected void onOfferwallReady() {
		logDebug("offerwall ready");
		offerwallReady = true;
	}

	protected void onOfferwallUnavailable() {
		logDebug("offerwall unavailable");
		offerwallReady = false;
	}

	protected void onOfferwallShowing() {
		logDebug("offerwall showing");
		offerwallReady = false;
	}

	protected void onOfferwallCompleted() {
		logDebug("offerwall completed");
	}
}
