// Stand-in for the iQIYI ad SDK (not served by Maven Central): the ad loader and its load listeners.
package com.mcto.sspsdk;

import java.util.List;

public interface IQYNative {
    interface FullScreenAdListener {
        void onFullScreenAdLoad(IQyFullScreenAd ad);

        void onError(int code, String msg);
    }

    interface RewardVideoAdListener {
        void onRewardVideoAdLoad(IQyRewardVideoAd ad);

        void onError(int code, String msg);
    }

    interface SplashAdListener {
        void onSplashAdLoad(IQySplash splash);

        void onError(int code, String msg);

        void onTimeout();
    }

    interface BannerAdListener {
        void onBannerAdLoad(IQyBanner banner);

        void onError(int code, String msg);
    }

    interface QYNativeAdListener {
        void onNativeAdLoad(List<IQyNativeAd> ads);

        void onError(int code, String msg);
    }

    void loadFullScreenAd(QyAdSlot slot, FullScreenAdListener listener);

    void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(QyAdSlot slot, SplashAdListener listener);

    void loadBannerAd(QyAdSlot slot, BannerAdListener listener);

    void loadNativeAd(QyAdSlot slot, QYNativeAdListener listener);
}
