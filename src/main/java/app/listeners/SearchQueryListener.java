package app.listeners;

import android.widget.SearchView;

import app.passes.PassDataClass;

import com.drateria.keepass.pass.PasswordFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows PasswordFragment's login list to the entries whose site name or email holds the typed
 * text, ignoring case. An empty query shows every login again; fragment.passes itself is never
 * filtered.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PasswordFragment fragment;

    public SearchQueryListener(final PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        final String query = newText == null ? "" : newText.toLowerCase(Locale.ROOT);
        final ArrayList<PassDataClass> found = new ArrayList<>();
        for (final PassDataClass pass : fragment.passes) {
            if (holds(pass.name, query) || holds(pass.email, query)) {
                found.add(pass);
            }
        }
        fragment.passAdapter.items = found;
        fragment.passAdapter.notifyDataSetChanged();
        return true;
    }

    private static boolean holds(final String field, final String query) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(query);
    }
}
