/*
 * Sets up the single activity: it inflates the main layout, wraps the bottom bar in a binding,
 * opens the preferences used for ad timing, and ties the bottom bar and the ad listener to the
 * navigation controller of the host fragment. The listener receives the whole activity, so binding
 * and prefs are assigned before it is added.
 */
package com.lanrorio.tinyurlclient;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.tinyurl.MainAdListener;
import databinding.MainBinding;

/**
 * The start: Home, History, Settings and URL info in one navigation graph, with the bottom bar,
 * and an interstitial ad considered on each destination change.
 */
public class MainActivity extends AppCompatActivity {

    public MainBinding binding;

    public Prefs prefs;

    /** Loaded and not yet shown; null otherwise. */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The layout must be set first, or findViewById finds no nav_view.
        binding = new MainBinding(findViewById(R.id.nav_view));
        // This is a file named after the package, separate from the default preferences that
        // Settings writes.
        prefs = new Prefs(getSharedPreferences(getPackageName(), MODE_PRIVATE));

        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        NavigationUI.setupWithNavController(binding.navView, navController);
        navController.addOnDestinationChangedListener(new MainAdListener(this));
    }

    /** The app's preferences file, which keeps the time of the last ad impression (lastAd). */
    public static final class Prefs {
        public final SharedPreferences sharedPreferences;

        public Prefs(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }
}
