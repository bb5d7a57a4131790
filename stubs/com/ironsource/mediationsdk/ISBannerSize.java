package com.ironsource.mediationsdk;

/** Stand-in for the IronSource mediation SDK 7.0.1.1 (an ad service no registry serves): a banner's size. */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
