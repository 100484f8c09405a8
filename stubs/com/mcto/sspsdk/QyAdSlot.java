// Stand-in for the iQIYI ad SDK (not served by Maven Central): an ad request. A blank ad looks the same whatever the options,
// so only the ad count is kept; the other builder options are accepted and change nothing.
package com.mcto.sspsdk;

public final class QyAdSlot {
    final int adCount;

    private QyAdSlot(Builder builder) {
        adCount = builder.adCount;
    }

    public static Builder newQyAdSlot() {
        return new Builder();
    }

    public static Builder newQyAwardAdSlot() {
        return new Builder();
    }

    public static Builder newQySplashAdSlot() {
        return new Builder();
    }

    public static Builder newQyBannerAdSlot() {
        return new Builder();
    }

    public static Builder newQyNativeAdSlot() {
        return new Builder();
    }

    public static final class Builder {
        private int adCount = 1;

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder codeId(String codeId) {
            return this;
        }

        public Builder isMute(boolean mute) {
            return this;
        }

        public Builder rewardVideoAdOrientation(int orientation) {
            return this;
        }

        public Builder videoAdOrientation(int orientation) {
            return this;
        }

        public Builder supportPreRequest(boolean support) {
            return this;
        }

        public Builder timeout(long timeoutMillis) {
            return this;
        }

        public Builder setAutoPlayPolicy(QyVideoPlayOption option) {
            return this;
        }

        public Builder videoPlayOption(QyVideoPlayOption option) {
            return this;
        }

        public Builder bannerStyle(QyBannerStyle style) {
            return this;
        }

        public Builder supportNegativeFeedback(boolean support) {
            return this;
        }

        public Builder adType(int adType) {
            return this;
        }

        public Builder volumeType(int volumeType) {
            return this;
        }

        public QyAdSlot build() {
            return new QyAdSlot(this);
        }
    }
}
