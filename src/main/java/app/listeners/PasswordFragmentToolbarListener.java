/*
 * Handles three toolbar clicks on PasswordFragment, chosen by the action fixed at construction:
 * filtering the list to favorites, opening the settings popup menu, and starting
 * CreateCardActivity. The favorites filter is the counterpart of PasswordFragmentClickListener's
 * action 0, which restores the full list and swaps the two button colors back.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;

import app.passes.PassDataClass;
import app.passwords.PasswordListAdapter;
import app.runtime.RuntimeChecks;

import com.drateria.keepass.R;
import com.drateria.keepass.pass.PasswordFragment;
import com.drateria.keepass.virtualcard.CreateCardActivity;

import java.util.ArrayList;

public final class PasswordFragmentToolbarListener implements View.OnClickListener {

    public final PasswordFragment fragment;
    public final int action;

    public PasswordFragmentToolbarListener(final PasswordFragment fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        final Context context;
        final PasswordFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                final int defaultSort = PasswordFragment.DEFAULT_SORT;
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final ArrayList<PassDataClass> arrPassList = new ArrayList<>();
                
                // A new list is built on every click and fragment.passes is only read, so the full
                // list stays available for the all-data button. Only entries whose favorite
                // areEqual matches Boolean.TRUE are kept; with three passes of which one is a
                // favorite, the adapter ends up showing one row.
                for (final PassDataClass arrIn : fragment.passes) {
                    if (RuntimeChecks.areEqual(arrIn.favorite, Boolean.TRUE)) {
                        arrPassList.add(arrIn);
                    }
                }

                final PasswordListAdapter passAdapter = fragment.passAdapter;

                if (passAdapter == null) {
                    throw null;
                }
               
                // Swapping items alone doesn't redraw the list, hence the notify call right after.
                passAdapter.items = arrPassList;
                passAdapter.notifyDataSetChanged();

                final TextView favoriteBtn = fragment.favoriteButton;
                
                if (favoriteBtn == null) {
                    RuntimeChecks.throwUninitializedProperty("favoriteBtn");
                    throw null;
                }
                favoriteBtn.setTextColor(Color.parseColor("#2db056"));

                final TextView allDataBtn = fragment.allDataButton;
                if (allDataBtn == null) {
                    RuntimeChecks.throwUninitializedProperty("allDataBtn");
                    throw null;
                }
                allDataBtn.setTextColor(allDataBtn.getResources().getColor(R.color.ColorText));
                return;

            case 1: 
                final int defaultSort2 = PasswordFragment.DEFAULT_SORT;
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                // requireActivity throws IllegalStateException when the fragment has no activity,
                // unlike getActivity in the default case.
                final FragmentActivity activity = fragment.requireActivity();
                final ImageView settingBtn = fragment.settingButton;
                if (settingBtn == null) {
                    RuntimeChecks.throwUninitializedProperty("settingBtn");
                    throw null;
                }
                // Anchoring the popup to the settings button places the menu next to it.
                final PopupMenu popup = new PopupMenu(activity,
                        settingBtn);
                popup.inflate(R.menu.setting_menu);
                popup.show();
                // The item click listener is set after show(); ResultCallback is given the
                // fragment, so menu choices act on it.
                popup.setOnMenuItemClickListener(new ResultCallback(fragment));
                return;

            default:
                final int defaultSort3 = PasswordFragment.DEFAULT_SORT;
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                // Falls back to a null context when getActivity() gives none.
                final Context fragmentContext = fragment.getActivity();
                if (fragmentContext != null) {
                    context = fragmentContext.getApplicationContext();
                } else {
                    context = null;
                }

                // Launched through the fragment's startActivity, with no extras on the Intent.
                final Intent createCardIntent = new Intent(context, CreateCardActivity.class);
                fragment.startActivity(createCardIntent);
        }
    }
}
