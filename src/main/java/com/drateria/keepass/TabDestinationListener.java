package com.drateria.keepass;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * MainActivity's destination listener: the activity takes the label of the shown destination as
 * its title, and the screens pushed over the previous tab (the site list, a note) are popped, so
 * they neither cover the new tab nor come back on Back.
 */
public final class TabDestinationListener implements NavController.OnDestinationChangedListener {
    private final MainActivity activity;

    public TabDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        activity.setTitle(destination.getLabel());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Popped by the first entry's id: a pop without one would go to the navigation host first.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
