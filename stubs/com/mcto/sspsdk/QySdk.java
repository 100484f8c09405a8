// Stand-in for the iQIYI ad SDK (not served by Maven Central): the SDK entry. init gives the one entry; createAdNative gives a
// loader that fills every request with blank ads (see QyNative). No network is contacted.
package com.mcto.sspsdk;

import android.content.Context;

public final class QySdk {
    private static QySdk instance;

    private QySdk() {
    }

    public static synchronized QySdk init(Context context, String appId) {
        if (instance == null) {
            instance = new QySdk();
        }
        return instance;
    }

    public IQYNative createAdNative(Context context) {
        return new QyNative(context);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
