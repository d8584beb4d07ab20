/*
 * Opens Settings from Home's toolbar, finding the navigation controller through the fragment's
 * root view.
 */
package homeactions;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.home.HomeFragment;

/**
 * Home's toolbar menu has one item: it opens Settings.
 */
public final class HomeMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final HomeFragment fragment;

    public HomeMenuItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Navigation.findNavController(fragment.binding.root).navigate(R.id.navigation_settings);
        // Any item lands here and returns true, which marks the click as handled.
        return true;
    }
}
