// Stand-in for the SmoothBottomBar library's item listener (its setupWithNavController, not on
// Maven Central): a tapped bar item navigates to the destination of the same menu item.
package me.ibrahimsn.lib;

import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

public final class BarItemNavigator implements OnItemSelectedListener {
    private final Menu menu;
    private final NavController navController;

    public BarItemNavigator(Menu menu, NavController navController) {
        this.menu = menu;
        this.navController = navController;
    }

    @Override
    public boolean onItemSelect(int pos) {
        return NavigationUI.onNavDestinationSelected(menu.getItem(pos), navController);
    }
}
