/*
 * Public, non-final static ids: any code can reassign them at run time, and every later reader
 * sees the new value.
 */
package app.splash;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;

/**
 * The resources a new SplashConfig starts with.
 */
public class SplashDefaults {
    public static int logoResId = R.drawable.logosplash;
    public static int titleResId = R.string.app_name;
}
