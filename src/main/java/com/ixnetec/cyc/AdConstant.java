/*
 * Holds one static ad unit ID per ad format, to be passed to the ad SDK; GameSplashActivity reads
 * SPLASH_ID. Changing a value changes which unit the SDK loads for that format.
 */
package com.ixnetec.cyc;

public class AdConstant {


    public static final String FULLVIDEO_ID = "YOUR_FULLVIDEO_ID";// 全屏视频广告ID
    public static final String FEED_ID = "YOUR_FEED_ID";// 信息流
    public static final String BANNER_ID = "YOUR_BANNER_ID";//banner
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";//开屏
    public static final String REWARDVIDEO_ID = "YOUR_REWARDVIDEO_ID";// 激励视频广告id
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";//插屏
    public static final String INTERSTITIAL_ID2 = "YOUR_INTERSTITIAL_ID2";//插屏2
    /**
     * Unlike the others, this one is an empty string.
     */
    public static final String INFEED_ID = "";//feed
}
