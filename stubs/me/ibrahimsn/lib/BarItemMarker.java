// Stand-in for the SmoothBottomBar library's destination listener (its setupWithNavController, not
// on Maven Central): marks the bar item whose id is the new destination or one of its parents, and
// removes itself once the bar is gone.
package me.ibrahimsn.lib;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;

public final class BarItemMarker implements NavController.OnDestinationChangedListener {
    private final WeakReference<SmoothBottomBar> barReference;
    private final Menu menu;

    public BarItemMarker(WeakReference<SmoothBottomBar> barReference, NavController navController,
                         Menu menu, SmoothBottomBar bar) {
        this.barReference = barReference;
        this.menu = menu;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        SmoothBottomBar bar = barReference.get();
        if (bar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == menu.getItem(i).getItemId()) {
                    bar.setItemActiveIndex(i);
                    return;
                }
            }
        }
    }
}
