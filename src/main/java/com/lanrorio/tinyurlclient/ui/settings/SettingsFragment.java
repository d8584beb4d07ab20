/*
 * Shows the preference screen inflated from the settings XML; the preference library saves each
 * change itself, and no code here reads the values.
 */
package com.lanrorio.tinyurlclient.ui.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.lanrorio.tinyurlclient.R;

/**
 * Writes use_api and api_key to the default preferences file that Home and UrlViewModel read.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
