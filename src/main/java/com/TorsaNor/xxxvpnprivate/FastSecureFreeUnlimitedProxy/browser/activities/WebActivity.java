/*
 * Shows a web page under a toolbar whose menu handles bookmarking and navigation. onCreate applies
 * the saved theme, sets up the toolbar and its menu, and loads the given URL in a WebView that
 * keeps links inside itself. A menu click either bookmarks the page on show or opens another
 * screen. Bookmarks are kept as two parallel JSON string lists in a private preferences file.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.view.CenteredToolbar;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.theme.ThemeUtils;

import java.util.ArrayList;

/**
 * Shows the page in the "page_url" extra. Its menu bookmarks the page shown, in the lists that
 * BookmarksActivity reads, and opens the bookmarks and the settings.
 */
public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or the views are inflated with the
        // manifest's theme.
        setTheme(ThemeUtils.currentTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        // The menu is inflated straight into the toolbar rather than through onCreateOptionsMenu,
        // so its clicks arrive through the listener set next.
        toolbar.inflateMenu(R.menu.web);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        webView = findViewById(R.id.webView);
        // Links open in this view rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("page_url"));
    }

    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bookmark) {
            // The URL and title are read at click time, so after link navigation they may differ
            // from page_url.
            addBookmark(webView.getUrl(), webView.getTitle());
        } else if (id == R.id.action_bookmarks) {
            startActivity(new Intent(this, BookmarksActivity.class));
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            // Unhandled ids return false, so the toolbar can pass them on.
            return false;
        }
        return true;
    }

    /**
     * Appends to the "links" and "title" lists together, so index i names the same bookmark in
     * each. A page without a title gets an empty one.
     */
    private void addBookmark(String link, String title) {
        // The two lists are read whole, extended and written back whole on every bookmark.
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // With nothing saved, the default "[]" parses to an empty list, so the first bookmark
        // starts both lists at index 0.
        ArrayList<String> links = gson.fromJson(prefs.getString("links", "[]"), type);
        ArrayList<String> titles = gson.fromJson(prefs.getString("title", "[]"), type);
        // No duplicate check: bookmarking the same page twice stores it twice.
        links.add(link);
        titles.add(title == null ? "" : title);
        // Both lists go in one edit, so they are committed together and keep the same length.
        prefs.edit()
                .putString("links", gson.toJson(links))
                .putString("title", gson.toJson(titles))
                .apply();
    }
}
