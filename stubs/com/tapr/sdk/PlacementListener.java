package com.tapr.sdk;

/** Stand-in for the TapResearch survey SDK (a survey service no registry serves): told the placement asked for. */
public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
