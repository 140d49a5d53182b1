// Stand-in for the TopOn / AnyThink SDK (com.anythink): extra info of a dismissed splash.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
