// Stand-in for the anythink mediation SDK (not served by Maven Central): a network's download-confirm details (see GDTDownloadFirmInfo).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
