/*
 * Holds the bottom bar, which MainActivity ties to its navigation controller and which tests
 * select items on to change destination.
 */
package databinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The view of MainActivity's layout that MainAdListener reaches.
 */
public final class MainBinding {
    public final BottomNavigationView navView;

    public MainBinding(BottomNavigationView navView) {
        this.navView = navView;
    }
}
