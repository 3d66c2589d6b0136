// Stand-in for the VPN SDK (not served by any registry): the traffic used and allowed.
package com.anchorfree.hydrasdk.api.response;

public class RemainingTraffic {
    private final long trafficUsed;
    private final long trafficLimit;

    /** Unlimited, nothing used. */
    public RemainingTraffic() {
        this(0, 0);
    }

    /** A limit of 0 means unlimited. */
    public RemainingTraffic(long trafficUsed, long trafficLimit) {
        this.trafficUsed = trafficUsed;
        this.trafficLimit = trafficLimit;
    }

    public boolean isUnlimited() {
        return trafficLimit == 0;
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }
}
