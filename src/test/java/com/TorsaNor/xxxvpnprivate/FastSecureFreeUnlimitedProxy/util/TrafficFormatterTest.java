/*
 * Checks TrafficFormatter: sizes use 1024 steps with false and 1000 steps with true, plus a
 * two-decimal megabyte string.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrafficFormatterTest {

    @Test
    public void formatsInTheLargestUnitOfItsBase() {
        assertEquals("0 B", TrafficFormatter.formatBytes(0, false));
        assertEquals("1023 B", TrafficFormatter.formatBytes(1023, false));
        // 1536 / 1024 = 1.5, so "1.5 KB"; by the same rule, 1023 stays in bytes.
        assertEquals("1.5 KB", TrafficFormatter.formatBytes(1536, false));
        assertEquals("2.0 GB", TrafficFormatter.formatBytes(2L * 1024 * 1024 * 1024, false));
        assertEquals("1.5 kB", TrafficFormatter.formatBytes(1500, true));
        // 1572864 / 1048576 = 1.5, printed with two decimals.
        assertEquals("1.50", TrafficFormatter.bytesToMegabytes(1572864));
    }
}
