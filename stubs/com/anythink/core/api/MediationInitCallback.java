// Stand-in for the anythink mediation SDK (not served by Maven Central): answer of a network's SDK initialisation.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String msg);
}
