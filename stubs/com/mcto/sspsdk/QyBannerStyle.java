// Stand-in for the iQIYI ad SDK (not served by Maven Central): layout styles of a banner ad.
package com.mcto.sspsdk;

public enum QyBannerStyle {
    QYBANNER_FULL, QYBANNER_TITLEIN, QYBANNER_TITLEBELOW, QYBANNER_TITLEABOVE, QYBANNER_TITLEBUTTON
}
