/*
 * Handles three clicks on PasswordDetailsActivity, chosen by the action fixed at construction.
 * These are: switching from the view layout to the edit layout and starting ShowPasswordCoroutine,
 * copying the shown email, and asking for confirmation in an AlertDialog. The edit action builds
 * and starts its coroutine by hand. It merges an empty context, adds the default dispatcher, and
 * starts an ActiveCoroutine in start mode 1.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.coroutinecontext.ContinuationHandler;
import app.coroutinecontext.EmptyExecutionContext;
import app.coroutinecontext.ExecutionContext;
import app.coroutine.BaseCoroutine;
import app.coroutine.ContextMerger;
import app.coroutine.DispatcherRegistry;
import app.coroutine.ActiveCoroutine;
import app.coroutine.LazyCoroutine;
import app.notes.DialogCancelListener;
import app.notes.DialogConfirmListener;
import app.runtime.RuntimeChecks;
import app.scheduler.WorkerScheduler;
import app.runtime.UnitResult;

import com.drateria.keepass.pass.PasswordDetailsActivity;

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
                // View.GONE (8) hides the read-only layout before the edit layout is shown with
                // VISIBLE (0), so only one of the two is on screen.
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
                final EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
                // 3 & 1 is 1, so extraContext is always the empty context; 3 & 2 is 2, so
                // startMode below is always 1.
                final EmptyExecutionContext extraContext = (3 & 1) != 0 ? emptyContext : null;
                final int startMode;
                if ((3 & 2) != 0) {
                    startMode = 1;
                } else {
                    startMode = 0;
                }
                // Both contexts and the true flag go to ContextMerger; its result is the context
                // that the dispatcher check below looks at.
                ExecutionContext context = ContextMerger.merge(emptyContext, extraContext, true);
                final WorkerScheduler dispatcher = DispatcherRegistry.defaultDispatcher;
                // defaultDispatcher is added only when the context is not already that dispatcher and
                // carries no ContinuationHandler key. Any dispatcher already present is kept.
                if (context != dispatcher && context.get(ContinuationHandler.Key.INSTANCE) == null) {
                    context = context.plus(dispatcher);
                }
                if (startMode == 0) {
                    throw null;
                }
                final BaseCoroutine<UnitResult> coroutine;
                if (startMode == 2) {
                    coroutine = new LazyCoroutine(context, showPassword);
                } else {
                    // With startMode 1, this branch is the one taken, and the coroutine is an
                    // ActiveCoroutine.
                    coroutine = new ActiveCoroutine(context, true);
                }
                // start gets the mode, the coroutine itself and showPassword as the block; with
                // startMode 1 the throw above is never reached.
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
                // The email is read from the view at click time and handed to the activity's
                // copyToClipboard, the same path the password copy takes in
                // PasswordDetailsClickListener.
                final String email = emailView1.getText().toString();
                activity.copyToClipboard(email);
                return;

            default:
                defaultId = PasswordDetailsActivity.DEFAULT_ID;

                RuntimeChecks.checkParameterIsNotNull(activity, "this$0");
                // The dialog asks "Are you sure?". Yes goes to a DialogConfirmListener built with
                // 1 and the activity, and no goes to a DialogCancelListener built with 1; what a
                // tap then does is decided by those listeners.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you sure?");
                final DialogConfirmListener yesButton = new DialogConfirmListener(1, activity);
                alertDialogBuilder.setPositiveButton(android.R.string.yes, yesButton);
                final DialogCancelListener noButton = new DialogCancelListener(1);
                alertDialogBuilder.setNegativeButton(android.R.string.no, noButton);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return;
        }
    }
}
