/*
 * Sets up the activity's one screen by inflating the layout, finding the NavController behind the
 * navigation host view and linking a SmoothBottomBar to it both ways. Bar selections go to a
 * BarItemNavigator, and destination changes come back through a BarItemMarker. Both use the same
 * menu read from a resource. Each creation also stores a "checksplash" flag in the "keepass"
 * preferences and registers a TabDestinationListener.
 */
package com.drateria.keepass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import me.ibrahimsn.lib.BarItemMarker;
import me.ibrahimsn.lib.BarItemNavigator;
import me.ibrahimsn.lib.SmoothBottomBar;

import androidx.navigation.Navigation;

public final class MainActivity extends AppCompatActivity {
    public final String preferencesName = "keepass";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        View navigationHostView;
        // From API 28, requireViewById throws by itself when the ID is missing, and the older
        // branch does the same check by hand, so both paths fail early.
        if (Build.VERSION.SDK_INT >= 28) {
            navigationHostView = ActivityCompat.requireViewById(this, R.id.container_navigation_view);
        } else {
            navigationHostView = findViewById(R.id.container_navigation_view);
            if (navigationHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walks up from the host view and takes the first NavController found on the way
        NavController navController = Navigation.findNavController(navigationHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296420");
        }

        SmoothBottomBar bottomBar = findViewById(R.id.bottomNavigation);
        // The popup is only used to turn the menu resource into a Menu object, so no anchor view
        // is needed.
        PopupMenu bottomNavigationPopupMenu = new PopupMenu(this, null);
        bottomNavigationPopupMenu.inflate(R.menu.fragments_menu);

        // The navigator and the marker share this one Menu, so bar items map to the same menu
        // entries in both directions.
        Menu bottomNavigationMenu = bottomNavigationPopupMenu.getMenu();
        bottomBar.setOnItemSelectedListener(new BarItemNavigator(bottomNavigationMenu, navController));

        WeakReference<SmoothBottomBar> weakReference = new WeakReference<>(bottomBar);
        BarItemMarker onDestinationChangedBottomListener =
                new BarItemMarker(weakReference, navController, bottomNavigationMenu, bottomBar);

        navController.addOnDestinationChangedListener(onDestinationChangedBottomListener);
        SharedPreferences sharedPreferences;
        sharedPreferences = this.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This is set to true on every creation and nothing here ever clears it.
        editor.putBoolean("checksplash", true);
        editor.apply();

        // This is registered in addition to the bar marker, so both receive every destination
        // change.
        navController.addOnDestinationChangedListener(new TabDestinationListener(this));
    }
}
