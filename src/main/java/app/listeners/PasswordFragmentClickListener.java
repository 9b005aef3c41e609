/*
 * Handles two clicks on PasswordFragment. Action 0 shows the full pass list and marks the all-data
 * button as selected. Any other action opens ListPassUrlFragment in the navigation container and
 * toggles the floating menu. It shares the adapter items and the two filter button colors with
 * PasswordFragmentToolbarListener, whose favorites action sets the opposite state.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.passes.PassDataClass;
import app.passwords.PasswordListAdapter;
import app.runtime.RuntimeChecks;

import com.drateria.keepass.R;
import com.drateria.keepass.pass.ListPassUrlFragment;
import com.drateria.keepass.pass.PasswordFragment;

import java.util.ArrayList;

public final class PasswordFragmentClickListener implements View.OnClickListener {
    
    public final PasswordFragment fragment;
    public final int action;

    public PasswordFragmentClickListener(final PasswordFragment fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final PasswordFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                final int defaultSort = PasswordFragment.DEFAULT_SORT;
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final ArrayList<PassDataClass> arrPassList2 = fragment.passes;
                // A null passAdapter throws a NullPointerException with no message, before any
                // button is touched.
                final PasswordListAdapter passAdapter = fragment.passAdapter;

                if (passAdapter == null) {
                    throw null;
                }
                RuntimeChecks.checkParameterIsNotNull(arrPassList2, "arrPassList");
                // The adapter gets the fragment's own passes list, not a copy, so changes to
                // fragment.passes show after the next notify. notifyDataSetChanged is needed
                // because items is swapped by plain field assignment.
                passAdapter.items = arrPassList2;
                passAdapter.notifyDataSetChanged();

                final TextView allDataBtn = fragment.allDataButton;
                if (allDataBtn == null) {
                    RuntimeChecks.throwUninitializedProperty("allDataBtn");
                    throw null;
                }
                // Green marks the selected filter; the favorite button is reset to ColorText so
                // only one of the pair looks selected.
                allDataBtn.setTextColor(Color.parseColor("#2db056"));

                final TextView favoriteBtn = fragment.favoriteButton;
                if (favoriteBtn == null) {
                    RuntimeChecks.throwUninitializedProperty("favoriteBtn");
                    throw null;
                }
                favoriteBtn.setTextColor(favoriteBtn.getResources().getColor(R.color.ColorText));
                return;

            default:
                final int defaultSort2 = PasswordFragment.DEFAULT_SORT;
                
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                // A new ListPassUrlFragment is made on every click, with an empty Bundle passed to
                // setArguments.
                final Fragment listPassUrlFragment = new ListPassUrlFragment();
                listPassUrlFragment.setArguments(new Bundle());
                final FragmentActivity activity = fragment.getActivity();
                // Fails at once if getActivity() gives null, before a fragment manager is looked up.
                RuntimeChecks.checkNotNull(activity);
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                
                if (fragmentManager == null) {
                    throw null;
                }
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing what is in container_navigation_view, with the transaction added to
                // the back stack, lets the back button return to the previous content.
                fragmentTransaction.replace(R.id.container_navigation_view, listPassUrlFragment, null);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                // The floating menu is toggled right after commit, which schedules the fragment
                // change rather than running it at once.
                fragment.toggleFabMenu();
                return;
        }
    }
}
