// Stand-in for the anythink mediation SDK's GDT adapter (not served by Maven Central): the GDT network's request to
// confirm an app download: the app's info page and the callback that lets the download go on.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public interface ConfirmCallBack {
        void onConfirm();
    }

    public String appInfoUrl;
    public ConfirmCallBack confirmCallBack;
}
