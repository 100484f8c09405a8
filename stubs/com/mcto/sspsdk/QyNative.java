// Stand-in for the iQIYI ad SDK (not served by Maven Central): the ad loader. Every load fills with blank ads, reported
// on the main looper; each ad's extra carries a fixed price of 150 RMB cents under "price". Full-screen and reward
// ads report their life when shown; splash, banner and feed ads when their view is first attached to a window, and
// a click on that view. No network is contacted.
package com.mcto.sspsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No load here ever calls a listener's onError or the splash onTimeout, while the real SDK uses
 * them to report failed requests.
 */
class QyNative implements IQYNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    QyNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadFullScreenAd(QyAdSlot slot, FullScreenAdListener listener) {
        MAIN.post(() -> listener.onFullScreenAdLoad(new BlankFullScreenAd()));
    }

    @Override
    public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onRewardVideoAdLoad(new BlankRewardVideoAd()));
    }

    @Override
    public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
        MAIN.post(() -> listener.onSplashAdLoad(new BlankSplash(context)));
    }

    @Override
    public void loadBannerAd(QyAdSlot slot, BannerAdListener listener) {
        MAIN.post(() -> listener.onBannerAdLoad(new BlankBanner(context)));
    }

    @Override
    public void loadNativeAd(QyAdSlot slot, QYNativeAdListener listener) {
        MAIN.post(() -> {
            List<IQyNativeAd> ads = new ArrayList<>();
            // Exactly the asked number of ads is returned, and at least one even for a count of
            // zero or less, whereas a real fill can hold fewer.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new BlankNativeAd());
            }
            listener.onNativeAdLoad(ads);
        });
    }

    /** Reports onShow once, when the view is (or already was) attached to a window, and each click. */
    static void track(View view, Runnable onShow, Runnable onClick) {
        if (view.isAttachedToWindow()) {
            MAIN.post(onShow);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    MAIN.post(onShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        view.setOnClickListener(v -> onClick.run());
    }

    static class BlankAd {
        public Map<String, Object> getAdExtra() {
            Map<String, Object> extra = new HashMap<>();
            extra.put("price", 150);
            return extra;
        }
    }

    static final class BlankFullScreenAd extends BlankAd implements IQyFullScreenAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(Activity activity) {
            // Show and close are reported together at once, with no content and no user action,
            // whereas a real full-screen ad stays up until it is closed.
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdClose();
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    static final class BlankRewardVideoAd extends BlankAd implements IQyRewardVideoAd {
        private IAdInteractionListener listener;
        private boolean valid = true;

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public void setRewardVideoAdInteractionListener(IAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            valid = false;
            // Show, completion, reward and close all fire at once without playback, so the reward
            // is granted whatever the user does.
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onRewardVerify(new HashMap<>());
                    listener.onAdClose();
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
            valid = false;
        }
    }

    static final class BlankSplash extends BlankAd implements IQySplash {
        private final View view;
        private ISplashInteractionListener listener;

        BlankSplash(Context context) {
            view = new FrameLayout(context);
            // The splash reports its dismissal right after it shows, instead of staying on screen
            // for a while as a real splash ad does.
            track(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdDismiss();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(ISplashInteractionListener listener) {
            this.listener = listener;
        }
    }

    static final class BlankBanner extends BlankAd implements IQyBanner {
        private final View view;
        private IBannerInteractionListener listener;

        BlankBanner(Context context) {
            view = new FrameLayout(context);
            track(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }

        @Override
        public View getBannerView() {
            return view;
        }

        @Override
        public void setBannerInteractionListener(IBannerInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    static final class BlankNativeAd extends BlankAd implements IQyNativeAd {
        private IQyNativeAdInteractionListener listener;

        /**
         * Title, description and image URL are all empty here, where a real feed ad carries its
         * creative's content.
         */
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getImageUrl() {
            return "";
        }

        @Override
        public void registerViewForInteraction(View view, IQyNativeAdInteractionListener listener) {
            this.listener = listener;
            track(view, () -> {
                if (this.listener != null) {
                    this.listener.onAdShow();
                }
            }, () -> {
                if (this.listener != null) {
                    this.listener.onAdClick();
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
