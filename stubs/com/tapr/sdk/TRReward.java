package com.tapr.sdk;

/** Stand-in for the TapResearch survey SDK (a survey service no registry serves): a reward for a survey finished in a placement. */
public class TRReward {
    private final String placementIdentifier;
    private final int rewardAmount;

    TRReward(String placementIdentifier, int rewardAmount) {
        this.placementIdentifier = placementIdentifier;
        this.rewardAmount = rewardAmount;
    }

    public String getPlacementIdentifier() {
        return placementIdentifier;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
