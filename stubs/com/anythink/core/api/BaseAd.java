// Stand-in for the anythink mediation SDK (not served by Maven Central): an ad object an adapter hands to the mediation side.
package com.anythink.core.api;

public abstract class BaseAd {
}
