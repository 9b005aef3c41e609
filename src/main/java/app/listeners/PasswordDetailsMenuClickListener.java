package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.context.DispatchInterceptor;
import app.context.EmptyContext;
import app.context.ExecutionContext;
import app.coroutines.BaseCoroutine;
import app.coroutines.CoroutineContexts;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.EagerCoroutine;
import app.coroutines.LazyCoroutine;
import app.notes.DialogCancelListener;
import app.notes.DialogConfirmListener;
import app.runtime.RuntimeChecks;
import app.support.BackgroundDispatcher;
import app.values.UnitValue;

import com.drateria.keepass.pass.PasswordDetailsActivity;

/**
 * Handles the menu-level actions of PasswordDetailsActivity. action 0 enters edit mode, 1 copies
 * the email, and anything else asks before acting.
 */
public final class PasswordDetailsMenuClickListener implements View.OnClickListener {

    public final PasswordDetailsActivity activity;
    public final int action;

    public PasswordDetailsMenuClickListener(final PasswordDetailsActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PasswordDetailsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                final View layout1 = activity.viewLayout;
                if (layout1 == null) {
                    RuntimeChecks.throwUninitializedProperty("viewLinearLayout");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. The view layout is hidden and the edit
                // layout shown before ShowPasswordCoroutine starts.
                layout1.setVisibility(8);

                final View layout2 = activity.editLayout;
                if (layout2 == null) {
                    RuntimeChecks.throwUninitializedProperty("editLinearLayout");
                    throw null;
                }

                layout2.setVisibility(0);

                final PasswordDetailsActivity.ShowPasswordCoroutine showPassword =
                        new PasswordDetailsActivity.ShowPasswordCoroutine(activity, null);
                // launch with the default (empty) context and the default start mode
                final EmptyContext emptyContext = EmptyContext.INSTANCE;
                // 3 & 1 is 1, so extraContext is always emptyContext here.
                final EmptyContext extraContext = (3 & 1) != 0 ? emptyContext : null;
                final int startMode;
                // 3 & 2 is 2, so startMode is always 1 here.
                if ((3 & 2) != 0) {
                    startMode = 1;
                } else {
                    startMode = 0;
                }
                ExecutionContext context = CoroutineContexts.newContext(emptyContext, extraContext, true);
                final BackgroundDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                // DEFAULT is added only when the context is not already that dispatcher and
                // carries no DispatchInterceptor. Any dispatcher already present is kept.
                if (context != dispatcher && context.get(DispatchInterceptor.Key.INSTANCE) == null) {
                    context = context.plus(dispatcher);
                }
                if (startMode == 0) {
                    throw null;
                }
                final BaseCoroutine<UnitValue> coroutine;
                if (startMode == 2) {
                    coroutine = new LazyCoroutine(context, showPassword);
                } else {
                    // With startMode 1, this branch is the one taken, and the coroutine is an
                    // EagerCoroutine.
                    coroutine = new EagerCoroutine(context, true);
                }
                coroutine.start(startMode, coroutine, showPassword);
                return;

            case 1:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;
                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");

                final TextView emailView1 = activity.emailView;
                if (emailView1 == null) {
                    RuntimeChecks.throwUninitializedProperty("emailView1");
                    throw null;
                }
                final String email = emailView1.getText().toString();
                activity.copyToClipboard(email);
                return;

            default:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;

                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");
                // Shows a confirmation dialog labelled with the platform yes and no strings. Only
                // the yes listener is given the activity.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.a.d = "Alert";
                alertDialogBuilder.a.f = "Are you sure?";
                final DialogConfirmListener yesButton = new DialogConfirmListener(1, activity);
                alertDialogBuilder.a.g = alertDialogBuilder.a.a.getText(android.R.string.yes);
                alertDialogBuilder.a.h = yesButton;
                final DialogCancelListener noButton = new DialogCancelListener(1);
                alertDialogBuilder.a.i = alertDialogBuilder.a.a.getText(android.R.string.no);
                alertDialogBuilder.a.j = noButton;
                final AlertDialog alertDialog = alertDialogBuilder.a();
                alertDialog.show();
                return;
        }
    }
}
