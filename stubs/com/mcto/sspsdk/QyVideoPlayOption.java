// Stand-in for the iQIYI ad SDK (not served by Maven Central): when an ad's video plays by itself.
package com.mcto.sspsdk;

public enum QyVideoPlayOption {
    ALWAYS, WIFI, MANUAL
}
