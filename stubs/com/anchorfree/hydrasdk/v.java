// Stand-in for the VPN SDK (not served by any registry): the builder of HydraSDKConfig.
package com.anchorfree.hydrasdk;

public class v {
    private boolean observeNetworkChanges;
    private boolean captivePortal;
    private boolean moveToIdleOnPause;

    public v d(boolean observeNetworkChanges) {
        this.observeNetworkChanges = observeNetworkChanges;
        return this;
    }

    public v b(boolean captivePortal) {
        this.captivePortal = captivePortal;
        return this;
    }

    public v c(boolean moveToIdleOnPause) {
        this.moveToIdleOnPause = moveToIdleOnPause;
        return this;
    }

    /** Builds. */
    public HydraSDKConfig a() {
        return new HydraSDKConfig(observeNetworkChanges, captivePortal, moveToIdleOnPause);
    }
}
