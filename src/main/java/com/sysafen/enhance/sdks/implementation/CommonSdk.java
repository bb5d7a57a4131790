package com.sysafen.enhance.sdks.implementation;

/** An SDK's shared setup, which its ad kinds rely on. */
public abstract class CommonSdk extends BaseSdk {

	public abstract boolean isConfigured();
}
