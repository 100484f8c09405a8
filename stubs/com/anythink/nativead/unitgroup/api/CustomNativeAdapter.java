// Stand-in for the anythink mediation SDK (not served by Maven Central): base of a network's native adapter; loaded ads
// go to mLoadListener.onAdCacheLoaded as CustomNativeAd objects.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
