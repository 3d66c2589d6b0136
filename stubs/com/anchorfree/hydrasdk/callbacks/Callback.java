// Stand-in for the VPN SDK (not served by any registry): the answer of an SDK call.
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

public interface Callback<T> {
    void success(T data);

    void failure(HydraException e);
}
