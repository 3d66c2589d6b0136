/*
 * Shows the preference screen described by R.xml.settings. PreferenceFragmentCompat saves each
 * change to the default shared preferences.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.common.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.R;

/**
 * The browser's settings, kept in the default preferences.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey selects a nested screen of the same XML; null shows the whole file.
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
