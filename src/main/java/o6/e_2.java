package o6;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.drateria.keepass.MainActivity;

/**
 * MainActivity's destination listener: the activity takes the label of the shown destination as
 * its title.
 */
public final class e_2 implements NavController.OnDestinationChangedListener {
    private final MainActivity activity;

    public e_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        activity.setTitle(destination.getLabel());
    }
}
