// Stand-in for the anythink mediation SDK (not served by Maven Central): an ad error with its network's code and message.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String platformCode;
    private final String platformMsg;

    public AdError(String code, String platformCode, String platformMsg) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getFullErrorInfo() {
        return "code=" + code + ", platformCode=" + platformCode + ", platformMsg=" + platformMsg;
    }
}
