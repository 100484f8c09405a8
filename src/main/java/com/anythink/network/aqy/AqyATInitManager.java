package com.anythink.network.aqy;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.mcto.sspsdk.QySdk;

import java.util.Map;

/**
 * Initialises the iQIYI SDK once, from the server extras' app_id, and reads an ad's price.
 */
public class AqyATInitManager extends ATInitMediation {
    private static AqyATInitManager instance;
    private QySdk sdk;

    public static synchronized AqyATInitManager getInstance() {
        if (instance == null) {
            instance = new AqyATInitManager();
        }
        return instance;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        if (sdk == null) {
            String appId = getStringFromMap(serverExtras, "app_id");
            if (TextUtils.isEmpty(appId)) {
                callback.onFail("aqy: app_id is empty");
                return;
            }
            sdk = QySdk.init(context, appId);
        }
        callback.onSuccess();
    }

    public QySdk get() {
        return sdk;
    }

    /**
     * The ad's price in RMB cents, from its extra's "price"; -1 when missing or unreadable.
     */
    public int getPrice(Map<String, Object> adExtra) {
        return getIntFromMap(adExtra, "price", -1);
    }

    @Override
    public String getNetworkName() {
        return "Aqy";
    }

    @Override
    public String getNetworkVersion() {
        return QySdk.getSdkVersion();
    }
}
