// Stand-in for the VPN SDK (not served by any registry): an error of the VPN service, with its code.
package com.anchorfree.hydrasdk.exceptions;

public class VPNException extends HydraException {
    /** The server list holds no such country. */
    public static final int NO_SUCH_COUNTRY = 2;

    private final int code;

    public VPNException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
