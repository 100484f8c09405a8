// Stand-in for the anythink mediation SDK (not served by Maven Central): an ad object's state, from checkAdStatus().
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean loading;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean loading, ATAdInfo topAdInfo) {
        this.loading = loading;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The ad ready to show, or null when none is. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
