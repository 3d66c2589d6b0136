/*
 * Checks the app-open ad behaviour through AppOpenManager's log messages. One test takes a started
 * screen to the background and back and expects "Will show ad." only on the return. The other sets
 * the private load time by reflection to check the freshness limit, then checks that two calls in
 * a row show only one ad. TestAds.fill switches whether ad requests succeed, and tearDown turns it
 * off again.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.AppTestRunner;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.MyApplication;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.Screens;
import com.google.android.gms.ads.TestAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class AppOpenManagerTest {
    /**
     * One hour in milliseconds, used to age the loaded ad.
     */
    private static final long HOUR = 3600000;

    @After
    public void tearDown() {
        Screens.closeAll();
        TestAds.fill = false;
    }

    /**
     * ShadowLog keeps messages until reset, so this returns every message under the tag since the
     * last reset, in order.
     */
    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void showsTheFetchedAdWhenTheAppReturnsToTheForeground() {
        // Fill is turned on before the screen starts, so the ad fetched at startup loads.
        TestAds.fill = true;
        ActivityController<Servers> screen = Robolectric.buildActivity(Servers.class).setup();
        Screens.idle(Duration.ofMillis(100));
        // Starting the screen alone must not show the ad.
        assertFalse(logs().contains("Will show ad."));
        screen.pause().stop();
        // The two seconds let the app's background state register before the return.
        Screens.idle(Duration.ofSeconds(2));
        // Restarting after a stop is the return to the foreground that should show the loaded ad.
        screen.restart().resume();
        Screens.idle(Duration.ofMillis(100));
        assertTrue(logs().contains("Will show ad."));
        screen.pause().stop().destroy();
    }

    @Test
    public void anAdIsFreshForFourHoursAndShowsOneAtATime() throws Exception {
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), Servers.class));
        TestAds.fill = true;
        manager.fetchAd();
        Screens.idle(Duration.ofMillis(100));
        assertTrue(manager.isAdAvailable());
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // loadTime is private, so it is set by reflection: 5 hours ago is past the limit and 3
        // hours ago is within it, which puts the limit between the two.
        loadTime.setLong(manager, System.currentTimeMillis() - 5 * HOUR);
        assertFalse(manager.isAdAvailable());
        loadTime.setLong(manager, System.currentTimeMillis() - 3 * HOUR);
        assertTrue(manager.isAdAvailable());

        ShadowLog.reset();
        manager.showAdIfAvailable();
        manager.showAdIfAvailable();
        // The second call comes while the first ad is showing and is refused.
        assertEquals(List.of("Will show ad.", "Can not show ad."), logs());
        TestAds.fill = false;
        Screens.idle(Duration.ofMillis(100));
        // After being shown, the ad no longer counts as available while fill is off.
        assertFalse(manager.isAdAvailable());
    }
}
