// Stand-in for the TopOn / AnyThink SDK (com.anythink): download confirmation info.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
