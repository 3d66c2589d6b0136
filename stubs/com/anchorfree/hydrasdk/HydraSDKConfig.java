// Stand-in for the VPN SDK (not served by any registry): the SDK's switches.
package com.anchorfree.hydrasdk;

/**
 * Holds three boolean switches, each false unless its builder setter is called; build copies the
 * builder's current values into a new instance.
 */
public class HydraSDKConfig {
    final boolean observeNetworkChanges;
    final boolean captivePortal;
    final boolean moveToIdleOnPause;

    HydraSDKConfig(boolean observeNetworkChanges, boolean captivePortal, boolean moveToIdleOnPause) {
        this.observeNetworkChanges = observeNetworkChanges;
        this.captivePortal = captivePortal;
        this.moveToIdleOnPause = moveToIdleOnPause;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean observeNetworkChanges;
        private boolean captivePortal;
        private boolean moveToIdleOnPause;

        public Builder observeNetworkChanges(boolean observeNetworkChanges) {
            this.observeNetworkChanges = observeNetworkChanges;
            return this;
        }

        public Builder captivePortal(boolean captivePortal) {
            this.captivePortal = captivePortal;
            return this;
        }

        public Builder moveToIdleOnPause(boolean moveToIdleOnPause) {
            this.moveToIdleOnPause = moveToIdleOnPause;
            return this;
        }

        public HydraSDKConfig build() {
            return new HydraSDKConfig(observeNetworkChanges, captivePortal, moveToIdleOnPause);
        }
    }
}
