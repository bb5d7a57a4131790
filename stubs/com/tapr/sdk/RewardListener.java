package com.tapr.sdk;

/** Stand-in for the TapResearch survey SDK (a survey service no registry serves): told each reward the person earns. */
public interface RewardListener {
    void onDidReceiveReward(TRReward reward);
}
