package com.sysafen.enhance.sdks.implementation;

/** An SDK's rewarded ads. */
public abstract class RewardedAdSdk extends BaseSdk {
}
