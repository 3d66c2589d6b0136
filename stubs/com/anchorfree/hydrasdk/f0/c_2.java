// Stand-in for the VPN SDK (not served by any registry): the answer of a call that returns nothing.
package com.anchorfree.hydrasdk.f0;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface c_2 {
    /** Completed. */
    void R();

    /** Failed. */
    void a(HydraException e);
}
