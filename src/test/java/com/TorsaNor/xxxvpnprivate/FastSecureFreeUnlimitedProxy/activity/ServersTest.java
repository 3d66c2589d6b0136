/*
 * Robolectric tests of the server-picking screen, reached as a user reaches it. A MainActivityVPN
 * is started and its select_server view is clicked, and Screens.follow then yields the Servers
 * activity. The helpers find the VipServerFragment or FreeServerFragment among Servers' fragments
 * and read the rows by binding every adapter position by hand. One test checks which country
 * titles each tab lists. The other picks a country, feeds the resulting intent into a new home
 * screen, connects and checks the shown address, then backs out of Servers.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.AppTestRunner;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.Screens;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments.FreeServerFragment;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.fragments.VipServerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ServersTest {

    /**
     * JUnit runs this after every test, a failed one included, so no screen opened by one test is
     * left for the next.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Goes through the home screen's select_server click rather than starting Servers directly, so
     * the tests also cover how home opens it.
     */
    private static Servers servers() throws Exception {
        MainActivityVPN home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivityVPN.class));
        home.findViewById(R.id.select_server).performClick();
        return Screens.follow(home);
    }

    /**
     * Casts the fragment's root view itself to RecyclerView, so each tab's layout root must be the
     * list, or this throws ClassCastException. A missing tab fails the test with its name, for
     * example "no VipServerFragment".
     */
    private static RecyclerView list(Servers servers, Class<? extends Fragment> tab) {
        for (Fragment fragment : servers.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * Binds each position into a freshly created holder of view type 0 instead of reading laid-out
     * children, so rows that would be off screen are counted too. Every row, heading included,
     * must have a region_title TextView.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.region_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void vipKeepsCountriesWithServersAndFreeEveryOtherOne() throws Exception {
        Servers servers = servers();
        // The first row of each list is its heading, so the titles start with "VIP Server" or
        // "Free Server". The VIP tab then lists seven countries, and the free tab lists the same
        // six without United Kingdom.
        assertEquals(List.of("VIP Server", "United Kingdom", "Germany", "France", "Netherlands", "Canada",
                "Japan", "Australia"), titles(list(servers, VipServerFragment.class)));
        assertEquals(List.of("Free Server", "Germany", "France", "Netherlands", "Canada", "Japan",
                "Australia"), titles(list(servers, FreeServerFragment.class)));
    }

    @Test
    public void aPickedCountryShowsAtHomeAndIsConnectedTo() throws Exception {
        Servers servers = servers();
        RecyclerView vip = list(servers, VipServerFragment.class);
        // Position 1 is the first country under the heading, United Kingdom in the order checked
        // above.
        RecyclerView.ViewHolder row = vip.getAdapter().createViewHolder(vip, 0);
        vip.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        // The click starts a new activity instead of changing this screen, and the country travels
        // as the "c" extra, here "GB".
        Intent picked = shadowOf(servers).getNextStartedActivity();
        assertEquals("GB", picked.getStringExtra("c"));

        // Starting the picked intent directly gives the home screen as it is right after the pick.
        MainActivityVPN home = Screens.start(picked);
        assertEquals("United Kingdom", ((TextView) home.findViewById(R.id.flag_name)).getText().toString());
        assertEquals(0xff283593, Screens.colourOf(home.findViewById(R.id.flag_image)));
        home.findViewById(R.id.connect_btn).performClick();
        // HydraSdk.startVPN posts each connecting step, and then CONNECTED, to the main looper,
        // and getServerIp fails until CONNECTED, so the looper runs for 100 ms before the address
        // is read.
        Screens.idle(java.time.Duration.ofMillis(100));
        assertEquals("198.51.100.20", ((TextView) home.findViewById(R.id.server_ip)).getText().toString());

        // Back on Servers starts MainActivityVPN and finishes Servers; both are checked.
        servers.onBackPressed();
        assertEquals(MainActivityVPN.class.getName(),
                shadowOf(servers).getNextStartedActivity().getComponent().getClassName());
        assertTrue(servers.isFinishing());
    }
}
