// Stand-in for the VPN SDK (not served by any registry): the SDK's switches.
package com.anchorfree.hydrasdk;

public class HydraSDKConfig {
    final boolean observeNetworkChanges;
    final boolean captivePortal;
    final boolean moveToIdleOnPause;

    HydraSDKConfig(boolean observeNetworkChanges, boolean captivePortal, boolean moveToIdleOnPause) {
        this.observeNetworkChanges = observeNetworkChanges;
        this.captivePortal = captivePortal;
        this.moveToIdleOnPause = moveToIdleOnPause;
    }

    public static v newBuilder() {
        return new v();
    }
}
