// Stand-in for the anythink mediation SDK (not served by Maven Central): extra details handed with a splash dismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
