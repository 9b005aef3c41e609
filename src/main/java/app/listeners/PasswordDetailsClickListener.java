/*
 * Handles four kinds of click on PasswordDetailsActivity, chosen by the action fixed at
 * construction: toggling the favorite flag, saving edited fields, copying the shown password, and
 * going back to MainActivity. The favorite and save actions first change the activity's state or
 * check its input on the click, then hand the rest to a coroutine launched in
 * GlobalCoroutineScope.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.coroutines.GlobalCoroutineScope;
import app.functions.CoroutineBlock;
import app.launch.CoroutineLauncher;
import app.runtime.RuntimeChecks;

import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.PasswordDetailsActivity;

public final class PasswordDetailsClickListener implements View.OnClickListener {

    public final PasswordDetailsActivity activity;
    public final int action;

    public PasswordDetailsClickListener(final PasswordDetailsActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The favorite toggle and the save action launch into this scope; the other actions don't
        // use it.
        final GlobalCoroutineScope scope = GlobalCoroutineScope.INSTANCE;
        String msg = "Please type your email";
        int defaultId;
        final PasswordDetailsActivity activity = this.activity;

        switch (this.action) {

            case 0:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                CoroutineBlock setFavorite;
                
                // The flag is flipped before the icon and coroutine are chosen, so the new value
                // is already on the activity when the coroutine starts. True goes to false with
                // the border icon and SetFavoriteCoroutine; false goes to true with the filled
                // icon and SetFavoriteRetryCoroutine.
                if (activity.favorite == true) {
                    activity.favorite = false;

                    final ImageView favoriteBtn = activity.favoriteBtn;
                    // The throw null after the helper call ends the branch even if the helper
                    // returns, so favoriteBtn is non-null from here on. The same pattern guards
                    // every view field in this class.
                    if (favoriteBtn == null) {
                        RuntimeChecks.throwUninitializedProperty("favoriteBtn");
                        throw null;
                    }
                    favoriteBtn.setImageResource(R.drawable.ic_baseline_favorite_border_24);

                    setFavorite = new PasswordDetailsActivity.SetFavoriteCoroutine(activity, null);
                } else {
                    activity.favorite = true;
                    
                    final ImageView favoriteBtn = activity.favoriteBtn;
                    if (favoriteBtn == null) {
                        RuntimeChecks.throwUninitializedProperty("favoriteBtn");
                        throw null;
                    }
                    favoriteBtn.setImageResource(R.drawable.ic_baseline_favorite_24);

                    setFavorite = new PasswordDetailsActivity.SetFavoriteRetryCoroutine(activity, null);
                }
                // The null and 3 arguments are the same for both favorite coroutines and for the
                // save action below.
                CoroutineLauncher.launch(
                    scope, 
                    null, 
                    setFavorite,
                    3
                );
                return;

            case 1:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                final EditText url_edit = activity.urlEditText;
                if (url_edit == null) {
                    RuntimeChecks.throwUninitializedProperty("urlEditText");
                    throw null;
                }
                
                // Fields are checked in the order URL, email, password. The first empty one gets a
                // short toast (duration 0) and the click stops there, so the update coroutine runs
                // only when all three have text.
                if (TextUtils.isEmpty(url_edit.getText())){
                    msg = "Please type your url or name of the website";
                    Toast.makeText(activity, msg, 0).show();
                    return;
                }
                
                final EditText email_edit = activity.emailEditText;
                if (email_edit == null) {
                    RuntimeChecks.throwUninitializedProperty("emailEditText");
                    throw null;
                }
                if (TextUtils.isEmpty(email_edit.getText())) {
                    msg = "Please type your email";
                    Toast.makeText(activity, msg, 0).show();
                    return;
                }

                final TextInputEditText passEdit = activity.passEditText;
                if (passEdit == null) {
                    RuntimeChecks.throwUninitializedProperty("passEditText");
                    throw null;
                }
                if (TextUtils.isEmpty(passEdit.getText())) {
                    msg = "Please type your paswword";
                    Toast.makeText(activity, msg, 0).show();
                    return;
                }
                CoroutineLauncher.launch(scope, null, new UpdateDataCoroutine(activity, null), 3);
                return;

            case 2:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                final TextView passwordView1 = activity.passwordView;
                if (passwordView1 == null) {
                    RuntimeChecks.throwUninitializedProperty("passwordView1");
                    throw null;
                }
                // Copies the text the password view shows at the moment of the click.
                final String password = passwordView1.getText().toString();
                activity.copyToClipboard(password);
                return;
                
            // Any action other than 0, 1 or 2 lands here: MainActivity is started and this
            // activity is finished, so it leaves the back stack.
            default:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                final Intent newIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(newIntent);
                activity.finish();
                return;
        }
    }
}
