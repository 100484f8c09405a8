// Stand-in for the anythink mediation SDK (not served by Maven Central): base of a network's splash adapter.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;
    /** Load timeout in milliseconds the adapter hands to its network. */
    protected int mFetchAdTimeout = 5000;
    /** Why the splash went away; the adapter sets it before reporting a dismiss. */
    protected int mDismissType;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);

    public final void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mImpressionListener = listener;
        show(activity, container);
    }
}
