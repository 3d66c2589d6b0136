/*
 * Robolectric tests of the in-app browser. Home's linearLayout opens WebActivity on google.com.
 * Its toolbar menu bookmarks the page, lists bookmarks, and opens settings. Bookmarks live in the
 * "PREFERENCES_NAME" preferences as two JSON arrays, "links" and "title", that BookmarksActivity
 * keeps in step while it lists and deletes entries. The night setting in SettingsActivity is read
 * from default shared preferences and picks the dark theme for screens started afterwards.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.AppTestRunner;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.Screens;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.activity.MainActivityVPN;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities.BookmarksActivity;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities.SettingsActivity;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities.WebActivity;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.view.CenteredToolbar;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.theme.ThemeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class BrowserTest {
    /**
     * Robolectric's application context, used for intents and for reading and seeding preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Runs a toolbar menu item as if tapped. performIdentifierAction answers true only when an
     * item with that id exists and was handled, so the assertions catch a missing item.
     */
    private static boolean menu(android.app.Activity activity, int item) {
        CenteredToolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Idles 500 ms first so work posted while the list loads has run. Each row is rendered through
     * getView with no recycled view and read as "title link". No adapter gives an empty list.
     */
    private static List<String> rows(BookmarksActivity bookmarks) {
        Screens.idle(Duration.ofMillis(500));
        ListView list = bookmarks.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.link)).getText());
        }
        return rows;
    }

    @Test
    public void homeOpensThePageWhichIsBookmarkedAndReopenedFromTheList() throws Exception {
        MainActivityVPN home = Screens.start(new Intent(app, MainActivityVPN.class));
        home.findViewById(R.id.linearLayout).performClick();
        WebActivity web = Screens.follow(home);
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://www.google.com/", shadowOf(page).getLastLoadedUrl());

        assertTrue(menu(web, R.id.action_bookmark));
        assertTrue(menu(web, R.id.action_bookmarks));
        BookmarksActivity bookmarks = Screens.follow(web);
        // A bookmark made from the page has its URL as its title too.
        assertEquals(List.of("https://www.google.com/ https://www.google.com/"), rows(bookmarks));

        ListView list = bookmarks.findViewById(R.id.listView);
        // Clicks position 0 with no row view, which is enough for the list's click listener to
        // open the link.
        list.performItemClick(null, 0, 0);
        WebActivity reopened = Screens.follow(bookmarks);
        assertEquals("https://www.google.com/", shadowOf((WebView) reopened.findViewById(R.id.webView)).getLastLoadedUrl());

        // The first WebActivity is still usable after the reopened one started on top of it.
        assertTrue(menu(web, R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarksAreLabelledDeletedAfterAskingAndEmptyShowsTheEmptyView() throws Exception {
        // Seeds three bookmarks, the second with an empty title; apply updates the in-memory
        // preferences at once.
        app.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit()
                .putString("links", "[\"https://a.example/\",\"https://b.example/\",\"https://c.example/\"]")
                .putString("title", "[\"A\",\"\",\"C\"]")
                .apply();
        BookmarksActivity bookmarks = Screens.start(new Intent(app, BookmarksActivity.class));
        // An empty title is shown as "Bookmark" plus its 1-based position: index 1 gives "Bookmark
        // 2".
        assertEquals(List.of("A https://a.example/", "Bookmark 2 https://b.example/", "C https://c.example/"), rows(bookmarks));

        ListView list = bookmarks.findViewById(R.id.listView);
        // i runs 1, 0, -1, and Math.max turns -1 into 0. So b at position 1 is deleted first, then
        // a at 0, then c, which has moved to 0. Each delete is confirmed with the dialog's
        // positive button before the next long-press.
        for (int i = 1; i >= -1; i--) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, Math.max(i, 0), 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.idle(Duration.ofMillis(500));
            if (i == 1) {
                // The labelled entry goes with its own link, and the lists stay in step.
                assertEquals(List.of("A https://a.example/", "C https://c.example/"), rows(bookmarks));
            }
        }
        assertEquals(List.of(), rows(bookmarks));
        // Deleting the last bookmark stores an empty array rather than removing the key.
        assertEquals("[]", app.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).getString("links", null));
        assertTrue(bookmarks.findViewById(R.id.emptyList).isShown());

        CenteredToolbar toolbar = bookmarks.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, among them the navigation button Toolbar draws
        // as one, which must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(bookmarks.isFinishing());
    }

    @Test
    public void nightSettingSelectsTheDarkThemeAndTheWhiteBackIcon() throws Exception {
        SettingsActivity settings = Screens.start(new Intent(app, SettingsActivity.class));
        androidx.recyclerview.widget.RecyclerView prefs = settings.findViewById(androidx.preference.R.id.recycler_view);
        // The first row of the settings list is taken to be the night switch; one click turns it
        // on.
        prefs.getChildAt(0).performClick();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(defaults.getBoolean("night", false));
        assertEquals(R.style.AppTheme_Dark, ThemeUtils.currentTheme());

        // The theme is picked when an activity starts, so a new BookmarksActivity must show the
        // white back arrow of the dark theme.
        BookmarksActivity bookmarks = Screens.start(new Intent(app, BookmarksActivity.class));
        CenteredToolbar toolbar = bookmarks.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_arrow_back_white_24dp, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
    }
}
