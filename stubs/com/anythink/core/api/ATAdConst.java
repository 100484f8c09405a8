// Stand-in for the anythink mediation SDK (not served by Maven Central): constants the adapters use.
package com.anythink.core.api;

public class ATAdConst {
    /** Currency of a bid price. */
    public enum CURRENCY {
        RMB_CENT
    }
}
