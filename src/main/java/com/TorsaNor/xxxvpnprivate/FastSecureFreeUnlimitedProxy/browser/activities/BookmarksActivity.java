/*
 * Lists bookmarks kept as two parallel JSON string lists, "links" and "title", in the private
 * preferences file "PREFERENCES_NAME". A tap opens the link in WebActivity, and a long press asks
 * for confirmation and then removes the entry. LoadBookmarksTask rebuilds the list, and every
 * load, pull-to-refresh and deletion runs through it. Entry i of the links list pairs with entry i
 * of the titles list, so any change must update both lists at the same index.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.view.CenteredToolbar;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.theme.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookmarksActivity extends AppCompatActivity {
    /**
     * These keys name each row map's fields; SimpleAdapter binds through them and the tap handlers
     * read through them.
     */
    public static String KEY_TITLE = "title";
    public static String KEY_LINK = "link";

    private CenteredToolbar toolbar;
    SimpleAdapter adapter;
    ArrayList<HashMap<String,String>> bookmarks;
    ListView listView;
    LinearLayout emptyView;
    SwipeRefreshLayout refreshLayout;

    private void confirmDelete(String title , String link, int position){
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.delete_t)
                .setMessage(R.string.delete_s)
                .setPositiveButton(R.string.yes, (dialog, which) -> deleteBookmark(link, title, position, dialog,which))
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Decodes both lists, drops the entry at the row's position from each, saves them and reloads,
     * so both lists stay the same length.
     */
    private void deleteBookmark(String link, String title, int position, DialogInterface dialog, int which){
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
        String serializedLinks = prefs.getString("links", null);
        String serializedTitles = prefs.getString("title", null);

        // If either list was never saved, nothing is removed, but the dialog is still dismissed.
        if ((serializedLinks != null) && (serializedTitles  != null)) {
            Gson x = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
            ArrayList<String> links = x.fromJson(serializedLinks, type);
            ArrayList<String> titles = x.fromJson(serializedTitles, type);
            // Rows follow the lists' order, so the row's position is the entry's index in both.
            links.remove(position);
            titles.remove(position);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("links", new Gson().toJson(links));
            editor.putString("title", new Gson().toJson(titles));
            editor.apply();
            // Reloading rebuilds the row maps, so the positions match the saved lists again.
            new LoadBookmarksTask().execute();
        }
        dialog.dismiss();
    }

    private void closeActivity(View view) {
        finish();
    }

    private void reloadBookmarks() {
        new LoadBookmarksTask().execute();
    }

    private void openBookmark(AdapterView<?> parent, View view, int position, long id) {
        // Items are the HashMaps given to SimpleAdapter, so the link is read with KEY_LINK.
        Object listItem = listView.getAdapter().getItem(position);
        if (listItem instanceof Map) {
            Map<String,String> value = (Map<String, String>) listItem;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("page_url",String.valueOf(value.get(KEY_LINK)));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    private boolean onBookmarkLongPress(AdapterView<?> parent, View view, int position, long id) {
        Object listItem = listView.getAdapter().getItem(position);
        if (listItem instanceof Map) {
            Map<String,String> value = (Map<String, String>) listItem;
            confirmDelete(String.valueOf(value.get(KEY_TITLE)), String.valueOf(value.get(KEY_LINK)), position);
        }
        // Returning true consumes the long press, so the same row's tap handler does not also
        // fire.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving slides in the opposite direction to the opening animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(ThemeUtils.currentTheme());
        setContentView(R.layout.activity_bookmarks);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.bookmarks);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With the "night" preference on, a white back arrow is used to stand out on the dark
        // toolbar.
        final boolean isNightMode = preferences.getBoolean("night", false);
        toolbar.setNavigationIcon(isNightMode ? R.drawable.ic_arrow_back_white_24dp : R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> closeActivity(view));
        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyList);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(() -> reloadBookmarks());
        new LoadBookmarksTask().execute();
        listView.setOnItemClickListener((parent, view, position, id) -> openBookmark(parent, view, position, id));
        listView.setOnItemLongClickListener((parent, view, position, id) -> onBookmarkLongPress(parent, view, position, id));
    }

    private class LoadBookmarksTask extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String...s) {
            // populateList reads preferences and changes views, so it is posted to the UI thread
            // instead of running in the background.
            runOnUiThread(() -> populateList());
            return null;
        }

        private void populateList() {
            SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);
            String serializedLinks = prefs.getString("links" ,null);
            String serializedTitles = prefs.getString("title" ,null);
            bookmarks = new ArrayList<>();
            String key, value;

            // Links and titles are stored as two parallel JSON lists
            if ((serializedLinks != null) && (serializedTitles  != null)) {
                Gson x = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
                ArrayList<String> links = x.fromJson(serializedLinks, type);
                ArrayList<String> titles = x.fromJson(serializedTitles, type);

                // Walks the links list, so titles must have at least as many entries as links.
                for (int i = 0; i < links.size(); i++) {
                    HashMap<String,String> map = new HashMap<>();
                    // An empty title becomes the bookmark label plus the 1-based index, e.g. the
                    // third entry gets the label followed by "3".
                    if (titles.get(i).length() == 0) {
                        key = KEY_TITLE;
                        value = getString(R.string.bookmark) + (i+1);
                    } else {
                        key = KEY_TITLE;
                        value = titles.get(i);
                    }
                    map.put(key, value);
                    map.put(KEY_LINK, links.get(i));
                    bookmarks.add(map);
                }

                // The from and to arrays pair KEY_TITLE with R.id.title and KEY_LINK with
                // R.id.link.
                adapter = new SimpleAdapter(BookmarksActivity.this, bookmarks, R.layout.bookmark_list_row, new String[] { KEY_TITLE, KEY_LINK }, new int[] { R.id.title, R.id.link});
                listView.setAdapter(adapter);
            }
            // ListView then shows emptyView only while it has no adapter or its adapter holds no
            // rows, and hides it otherwise.
            emptyView.setVisibility(View.VISIBLE);
            listView.setEmptyView(emptyView);
        }

        @Override
        protected void onPostExecute(String s) {
            // Stops the refresh spinner whether the load began from a pull or from code.
            refreshLayout.setRefreshing(false);
        }
    }
}
