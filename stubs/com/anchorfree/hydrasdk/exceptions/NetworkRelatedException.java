// Stand-in for the VPN SDK (not served by any registry): the network could not be reached.
package com.anchorfree.hydrasdk.exceptions;

public class NetworkRelatedException extends HydraException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
