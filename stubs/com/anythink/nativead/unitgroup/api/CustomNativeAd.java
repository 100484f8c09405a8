// Stand-in for the anythink mediation SDK (not served by Maven Central): a loaded native ad as an adapter hands it over:
// an express ad gives its ready view, a feed (self-rendered) ad its texts and picture for the host to lay out.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;

public abstract class CustomNativeAd extends BaseAd {
    /** The host's listener for a shown native ad. */
    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    private EventListener eventListener;
    private String title;
    private String descriptionText;
    private String mainImageUrl;

    public void setNativeEventListener(EventListener listener) {
        eventListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    /** The express ad's view; null for a feed ad. */
    public View getAdMediaView() {
        return null;
    }

    /** The host calls this with the view it rendered a feed ad into. */
    public void prepare(View view) {
    }

    public void destroy() {
    }

    protected final void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed();
        }
    }

    protected final void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescriptionText() {
        return descriptionText;
    }

    public final void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public final String getMainImageUrl() {
        return mainImageUrl;
    }

    public final void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }
}
