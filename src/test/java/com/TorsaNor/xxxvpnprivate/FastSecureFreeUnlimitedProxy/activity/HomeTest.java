/*
 * Drives MainActivityVPN and the disc screen through the controls a user touches. It checks the
 * connect and disconnect flow, speeds and colours, drawer items and the exit dialog, ads and
 * consent, and the messages shown for SDK errors. Static switches on TestAds and
 * ConsentInformation choose how the ads and consent calls answer, and HydraSdk.onTraffic and
 * stopVPN drive the VPN from outside the screen. Every screen is started through Screens, and
 * tearDown closes them all and resets the switches, so each test starts from a stopped app with
 * defaults.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.AppTestRunner;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.Screens;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities.WebActivity;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.NetworkRelatedException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(AppTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application, used to build intents and look up strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Ad fill, the served native ad and the consent requirement are static, so they are reset here
     * to keep one test's setting out of the next.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
        TestAds.fill = false;
        TestAds.nativeAd = null;
        ConsentInformation.serverRequiresConsent = false;
    }

    /**
     * Started through Screens so that closeAll tears it down.
     */
    private MainActivityVPN home() throws Exception {
        return Screens.start(new Intent(app, MainActivityVPN.class));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The idle after each click lets handlers and callbacks posted by the click run before the
     * assertions.
     */
    private static void click(View view) {
        view.performClick();
        Screens.idle(Duration.ofMillis(100));
    }

    /**
     * From idle, one click on the connect button connects, which the connected tests rely on.
     */
    private MainActivityVPN connectedHome() throws Exception {
        MainActivityVPN home = home();
        click(home.findViewById(R.id.connect_btn));
        return home;
    }

    @Test
    public void packageCheckStaysInForceAndTheScreenIsBuilt() throws Exception {
        // Consent is required before the screen starts, so the consent flow runs during its
        // creation.
        ConsentInformation.serverRequiresConsent = true;
        MainActivityVPN home = home();
        // The MD5 of this package name has no "1" at index 13, so the check finishes the task.
        assertTrue(home.isFinishing());
        // The banner is added even though the screen is finishing.
        ViewGroup banner = home.findViewById(R.id.ad_view_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The drawer starts closed, so its home item is not shown.
        assertFalse(home.findViewById(R.id.d_home).isShown());
        // The consent flow must end with consent marked obtained.
        assertEquals(ConsentInformation.OBTAINED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
    }

    @Test
    public void connectShowsTheServerAndToastsOncePerConnection() throws Exception {
        MainActivityVPN home = connectedHome();
        // The connected screen shows the server IP that the SDK reports through fetchServerIp.
        assertEquals("198.51.100.10", text(home, R.id.server_ip));
        // The button's image colour is compared as an ARGB int after the image load settles.
        assertEquals(0xff2e7d32, Screens.colourOf(home.findViewById(R.id.connect_btn)));
        // The connecting animation is hidden once connected.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.animation_view).getVisibility());
        assertTrue(ShadowToast.showedToast("VPN Connected"));
        ShadowToast.reset();
        // After the reset, ten more seconds of looper time must bring no second toast, so the
        // toast is tied to the connection and not to each state refresh.
        Screens.idle(Duration.ofSeconds(10));
        assertFalse(ShadowToast.showedToast("VPN Connected"));
    }

    @Test
    public void aCountryWithoutServersIsToastedAndStaysIdle() throws Exception {
        // The country goes in the extra that MainActivityVPN saves and connectVpn later reads.
        MainActivityVPN home = Screens.start(new Intent(app, MainActivityVPN.class).putExtra("c", "ZZ"));
        // A refresh during an earlier attempt left the connecting animation showing.
        home.vpnState = VPNState.CONNECTING_VPN;
        // Called directly so the screen shows the connecting state before the click.
        home.updateConnectButton();
        click(home.findViewById(R.id.connect_btn));
        // The toast is the SDK error's message, passed through connectVpn's error handler.
        assertEquals("No servers for ZZ", ShadowToast.getTextOfLatestToast());
        // The refresh in the error handler must clear the animation left over from the state
        // forced above.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.animation_view).getVisibility());
        assertEquals(app.getString(R.string.default_server_ip_text), text(home, R.id.server_ip));
    }

    @Test
    public void trafficReachesTheSpeedsAndIdleResetsThem() throws Exception {
        MainActivityVPN home = connectedHome();
        // onTraffic feeds the registered listener: 1536 sent bytes become the "1.5 KB" upload and
        // 3 MB received the "3.0 MB" download, through the swap in onTrafficUpdate.
        HydraSdk.onTraffic(1536, 3 * 1024 * 1024);
        assertEquals("1.5 KB", text(home, R.id.uploading_speed));
        assertEquals("3.0 MB", text(home, R.id.downloading_speed));
        // The VPN is stopped through the SDK and not through the screen, and the callback's result
        // is ignored.
        HydraSdk.stopVPN("test", new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(HydraException e) {
            }
        });
        // Ten seconds let the screen see the idle state and reset the speeds, the IP and the
        // button.
        Screens.idle(Duration.ofSeconds(10));
        assertEquals("0 B", text(home, R.id.uploading_speed));
        assertEquals("0 B", text(home, R.id.downloading_speed));
        assertEquals(app.getString(R.string.default_server_ip_text), text(home, R.id.server_ip));
        assertEquals(0xffbdbdbd, Screens.colourOf(home.findViewById(R.id.connect_btn)));
    }

    @Test
    public void disconnectGoesThroughTheDialogAndTheDiscScreen() throws Exception {
        MainActivityVPN home = connectedHome();
        // A second click while connected opens the disconnect dialog instead of connecting again.
        click(home.findViewById(R.id.connect_btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel only closes the dialog and leaves the connection up.
        click(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());

        click(home.findViewById(R.id.connect_btn));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.disconnect_button));
        // Disconnecting opens the disc screen, whose native ad request fails without fill, and the
        // failure is toasted with the SDK's error text.
        disc disc = Screens.follow(home);
        assertTrue(ShadowToast.showedToast(
                "Failed to load native ad with error domain: com.google.android.gms.ads, code: 3, message: No fill."));
        // Yes on the disc screen stops the VPN and starts a new home screen, which shows zero
        // speeds.
        click(disc.findViewById(R.id.btn_yes));
        MainActivityVPN again = Screens.follow(disc);
        assertEquals(com.anchorfree.hydrasdk.vpnservice.VPNState.IDLE, disc.vpnState);
        assertEquals("0 B", text(again, R.id.downloading_speed));
        // No only finishes the disc screen.
        click(disc.findViewById(R.id.btn_no));
        assertTrue(disc.isFinishing());
    }

    @Test
    public void discShowsTheServedNativeAdWithoutItsMissingAssets() throws Exception {
        // A native ad with a headline, call to action, store and media but no body, icon or
        // rating, to see how the ad view treats missing parts.
        TestAds.nativeAd = new NativeAd("Headline", null, "Install", null, null, null, "Store", null,
                new MediaContent(new VideoController(false)));
        disc disc = Screens.start(new Intent(app, disc.class));
        View ad = ((ViewGroup) disc.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Headline", text(disc, R.id.ad_headline));
        // Missing body and stars become INVISIBLE and keep their space, while the missing icon
        // becomes GONE; the store is present and stays VISIBLE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_store).getVisibility());
        // The Yes button is usable while a served ad is shown.
        assertTrue(disc.findViewById(R.id.btn_yes).isEnabled());
    }

    @Test
    public void showErrorTurnsSdkErrorsIntoMessages() throws Exception {
        disc disc = Screens.start(new Intent(app, disc.class));
        // showError is private, so it is reached by reflection.
        Method showError = disc.class.getDeclaredMethod("showError", HydraException.class);
        showError.setAccessible(true);
        // Each row pairs an SDK exception with the toast it must give; the VPN codes listed get
        // their own text, and code 1 shows the general VPN service message.
        Object[][] cases = {
                {new NetworkRelatedException("offline"), "Check internet connection"},
                {new VPNException(-7, ""), "User canceled to grant vpn permissions"},
                {new VPNException(-5, ""), "User revoked vpn permissions"},
                {new VPNException(181, ""), "Connection with vpn service was lost"},
                {new VPNException(191, ""), "Client traffic exceeded"},
                {new VPNException(1, ""), "Error in VPN Service"},
        };
        for (Object[] c : cases) {
            showError.invoke(disc, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // An API error must show no toast, so the toast count before and after is the same.
        int shown = ShadowToast.shownToastCount();
        showError.invoke(disc, new ApiHydraException("{}"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void interstitialIsOfferedOnTheFirstCallOnly() throws Exception {
        MainActivityVPN home = home();
        // The first server-list click tries an interstitial and, with no fill, toasts the load
        // failure.
        click(home.findViewById(R.id.select_server));
        assertTrue(ShadowToast.showedToast("Ad did not load"));
        ShadowToast.reset();
        // A second click on the same screen must not try again.
        click(home.findViewById(R.id.select_server));
        assertFalse(ShadowToast.showedToast("Ad did not load"));
        Screens.closeAll();

        // With fill on, a fresh home screen's first click loads the ad, so no failure toast
        // appears.
        TestAds.fill = true;
        home = home();
        click(home.findViewById(R.id.select_server));
        assertFalse(ShadowToast.showedToast("Ad did not load"));
    }

    @Test
    public void drawerItemsDoWhatTheMenuSaysAndClose() throws Exception {
        MainActivityVPN home = home();
        // Each row holds a drawer item id, the expected class name or intent action, and the
        // expected page_url extra; a null second entry means the item starts nothing.
        Object[][] items = {
                {R.id.d_browser, WebActivity.class.getName(), "https://www.google.com/"},
                {R.id.d_server, Servers.class.getName(), null},
                {R.id.d_speedtest, WebActivity.class.getName(), "https://fast.com/"},
                {R.id.d_ab, WebActivity.class.getName(), "https://policy.example/"},
                {R.id.d_pp, WebActivity.class.getName(), "https://policy.example/privacy.html"},
                {R.id.d_fb, Intent.ACTION_CHOOSER, null},
                {R.id.d_more, Intent.ACTION_VIEW, null},
                {R.id.d_rate, Intent.ACTION_VIEW, null},
                {R.id.d_share, Intent.ACTION_SEND, null},
                {R.id.d_home, null, null},
                {R.id.d_exit, null, null},
        };
        for (Object[] item : items) {
            // The drawer is opened before every item and must be closed again afterwards.
            click(home.findViewById(R.id.drawerIV));
            assertTrue(home.findViewById(R.id.d_home).isShown());
            click(home.findViewById((Integer) item[0]));
            Intent started = shadowOf(home).getNextStartedActivity();
            if (item[1] == null) {
                assertNull(started);
            } else {
                // Explicit intents are matched by class name and intents without a component, such
                // as chooser, view and send, by action.
                String what = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
                assertEquals(item[1], what);
                assertEquals(item[2], started.getStringExtra("page_url"));
            }
            assertFalse(home.findViewById(R.id.d_home).isShown());
        }
        // The exit item, the last row, opens a dialog whose question is the first child of the Yes
        // button's grandparent.
        assertEquals("Do you want to exit?", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.btnYes).getParent().getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void exitDialogLeavesRatesOrCloses() throws Exception {
        MainActivityVPN home = home();
        click(home.findViewById(R.id.drawerIV));
        click(home.findViewById(R.id.d_exit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rate opens the store page for this app's own package name.
        click(dialog.findViewById(R.id.btnRate));
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        // No closes the dialog without finishing.
        click(dialog.findViewById(R.id.btnNo));
        assertFalse(dialog.isShowing());

        click(home.findViewById(R.id.drawerIV));
        click(home.findViewById(R.id.d_exit));
        // Clears any finishing flag set earlier, so the next check reflects only the Yes button.
        shadowOf(home).resetIsFinishing();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertTrue(home.isFinishing());

        home.onBackPressed();
        // Back moves the task to the background instead of finishing the screen.
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertNotNull(home);
    }
}
