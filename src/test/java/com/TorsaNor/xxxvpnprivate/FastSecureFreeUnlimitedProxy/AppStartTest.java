/*
 * Starts the app the way a user does and follows it from the launcher screen to the home screen.
 * It checks that the application exists, that the launcher is Splash, and that Splash finishes and
 * hands over to MainActivityVPN. Each screen's visible texts are printed.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.MainActivityVPN;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** The app as a user starts it: the application, the launcher Splash, then the home screen. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void startsAtSplashAndReachesHome() throws Exception {
        assertTrue(MyApplication.getInstance() != null);
        // The launch intent comes from the manifest, so this fails if the launcher entry changes.
        Activity splash = Screens.launch();
        assertEquals(Splash.class, splash.getClass());
        System.out.println(Screens.describe(splash));
        // Seven seconds of main-looper time let Splash's delayed work run before its finishing is
        // checked.
        Screens.idle(Duration.ofSeconds(7));
        assertTrue(splash.isFinishing());
        Activity home = Screens.follow(splash);
        assertEquals(MainActivityVPN.class, home.getClass());
        System.out.println(Screens.describe(home));
    }
}
