/*
 * Formats byte counts as the text shown for speeds and traffic.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util;

import java.util.Locale;

public class TrafficFormatter {

    /** Bytes as megabytes with two decimals, e.g. 1572864 gives "1.50". */
    public static String bytesToMegabytes(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }

    /**
     * A readable size: below one unit in bytes ("512 B"), else one decimal and the largest unit
     * ("1.5 KB"). si counts in steps of 1000 instead of 1024.
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp counts whole unit steps: for 1536 with 1024, log1536/log1024 is about 1.06, so exp
        // is 1, giving 1.5 and "1.5 KB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp is at least 1 here because smaller values returned early, so exp - 1 indexes the
        // prefix; the si prefixes start with a lower-case k.
        char prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1);
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
