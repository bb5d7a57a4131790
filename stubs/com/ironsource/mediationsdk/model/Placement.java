package com.ironsource.mediationsdk.model;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): the placement a reward is granted for. */
public class Placement {
}
