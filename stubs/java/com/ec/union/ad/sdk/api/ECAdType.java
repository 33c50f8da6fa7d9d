package com.ec.union.ad.sdk.api;

/** Stand-in for the ad SDK's ad kinds. */
public enum ECAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
