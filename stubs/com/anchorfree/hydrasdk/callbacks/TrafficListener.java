// Stand-in for the VPN SDK (not served by any registry): receives the session's byte counts.
package com.anchorfree.hydrasdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long bytesTx, long bytesRx);
}
