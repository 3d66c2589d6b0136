/*
 * Picks the activity theme from a setting in the default preferences. Callers must apply the
 * result before their views are inflated, as WebActivity does.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.theme;

import androidx.preference.PreferenceManager;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.MyApplication;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;

public class ThemeUtils {

    /** The dark theme while the "night" setting is on, else the light one. */
    public static int currentTheme() {
        // Read on every call, so a changed setting applies to screens created afterwards; a
        // missing key counts as off.
        boolean night = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance())
                .getBoolean("night", false);
        return night ? R.style.AppTheme_Dark : R.style.AppTheme;
    }
}
