/*
 * Robolectric tests of the splash screen and of three helpers it relies on. The first test turns
 * ad fill on, launches the app, and checks the splash layout's colour, logo and title. It then
 * checks that by the time launch returns, the splash has finished, started the home screen and
 * logged that the interstitial was shown. The second test checks LayoutEdges, SubtitleMode and
 * SplashConfig defaults in isolation on plain views.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.AppTestRunner;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.Screens;
import com.google.android.gms.ads.TestAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.splash.config.SplashConfig;
import app.splash.util.LayoutEdges;
import app.splash.util.SubtitleMode;

@RunWith(AppTestRunner.class)
public class SplashTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        // TestAds.fill is static, so it is reset here or a test that sets it would give ads to
        // every later test.
        TestAds.fill = false;
    }

    @Test
    public void showsLogoAndTitleThenOpensHomeWithTheInterstitial() throws Exception {
        // Set before launching so an ad is available when the splash loads one; the log check at
        // the end depends on it.
        TestAds.fill = true;
        Activity splash = Screens.launch();
        // The splash layout is the first child of the content view, and its child order is fixed:
        // logo at 0, title at 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getColor(R.color.primary), ((ColorDrawable) layout.getBackground()).getColor());
        ImageView logo = (ImageView) layout.getChildAt(0);
        assertEquals(R.drawable.logosplash, shadowOf(logo.getDrawable()).getCreatedFromResId());
        TextView title = (TextView) layout.getChildAt(1);
        assertTrue(title.isShown());
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertEquals(splash.getColor(R.color.white), title.getCurrentTextColor());
        // Only checks that some typeface other than the default was applied, not which one.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());

        // All of the splash's timing has already run inside Screens.launch, so the hand-off can be
        // asserted right away.
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityVPN.class.getName(), home.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
    }

    @Test
    public void edgesModeAndDefaultsThatTheSplashRelyOn() {
        RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        parent.addView(layout);
        // Gives the layout left 10, top 20, right 110 and bottom 220 within its parent.
        layout.layout(10, 20, 110, 220);
        // Edge indexes 0 to 5 resolve to 0, top 20, bottom 220, left 10, right 110 and 0, so only
        // indexes 1 to 4 read the layout.
        int[] expected = {0, 20, 220, 10, 110, 0};
        for (int edge = 0; edge < expected.length; edge++) {
            assertEquals(expected[edge], LayoutEdges.resolveEdge(layout, edge));
        }

        SplashConfig config = new SplashConfig();
        assertEquals(2, SubtitleMode.resolveSubtitleMode(config));
        // resetToDefaults must overwrite a changed value: 3 goes back to the default 4.
        config.setRevealEdgeX(3);
        config.resetToDefaults();
        assertEquals(4, config.getRevealEdgeX());
    }
}
