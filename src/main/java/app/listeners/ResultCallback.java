package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drateria.keepass.R;
import com.drateria.keepass.pass.PasswordFragment;

/**
 * Handles the items of the settings popup (menu setting_menu) by handing each on to the listener
 * that already does that job on PasswordFragment.
 */
public final class ResultCallback implements PopupMenu.OnMenuItemClickListener {
    public final PasswordFragment fragment;

    public ResultCallback(final PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_show_all) {
            new PasswordFragmentClickListener(fragment, 0).onClick(null);
        } else if (id == R.id.menu_show_favorites) {
            new PasswordFragmentToolbarListener(fragment, 0).onClick(null);
        } else if (id == R.id.menu_add_card) {
            new PasswordFragmentToolbarListener(fragment, 2).onClick(null);
        } else {
            return false;
        }
        return true;
    }
}
