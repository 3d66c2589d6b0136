/*
 * Shows the browser settings by putting SettingsFragment into the container layout under a toolbar
 * whose navigation tap closes the screen.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.view.CenteredToolbar;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.fragment.SettingsFragment;
import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.theme.ThemeUtils;

public class SettingsActivity extends AppCompatActivity {

    private CenteredToolbar toolbar;

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window and any restored fragments use
        // it.
        setTheme(ThemeUtils.currentTheme());
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_settingsbrowser);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings);

        toolbar.setNavigationOnClickListener(view -> closeActivity(view));

        // Replace leaves a single SettingsFragment in the container even when onCreate runs again
        // after the activity is recreated.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.container, SettingsFragment.newInstance());
        t.commit();
    }
}
