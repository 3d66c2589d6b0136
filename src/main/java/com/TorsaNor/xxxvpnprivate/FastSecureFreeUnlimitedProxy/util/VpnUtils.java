/*
 * Stops a screen's traffic updates without the caller checking whether that screen listens. Both
 * public helpers do the same thing: they remove the activity from HydraSdk's listeners.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util;

import android.app.Activity;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;

public class VpnUtils {

    /** The screen is hidden: it stops receiving traffic counts until it registers again. */
    public static void handlePause(Activity activity) {
        removeTrafficListener(activity);
    }

    /** The VPN is being disconnected: the screen's traffic counts end. */
    public static void handleDisconnect(Activity activity) {
        removeTrafficListener(activity);
    }

    private static void removeTrafficListener(Activity activity) {
        // Activities that do not implement TrafficListener are ignored, so the helpers can be
        // called from any screen.
        if (activity instanceof TrafficListener) {
            HydraSdk.removeTrafficListener((TrafficListener) activity);
        }
    }
}
