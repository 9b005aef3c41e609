/*
 * Dispatches view clicks by an integer kind, casting an untyped target to the screen that kind
 * expects. Kind 1 runs an ActionView action, 2 dismisses a dialog, 3 replaces a NoteFragment with a
 * fresh CreateNoteFragment, and 4 validates the password form before starting its save coroutine.
 * Any other kind returns from CreateCardActivity to MainActivity. If the target's runtime type
 * does not match the kind, the cast throws ClassCastException.
 */
package app.ui;

import app.coroutine.ActiveCoroutine;
import app.coroutine.BaseCoroutine;
import app.coroutine.ContextMerger;
import app.coroutine.DispatcherRegistry;
import app.coroutine.LazyCoroutine;
import app.coroutinecontext.ContinuationHandler;
import app.coroutinecontext.EmptyExecutionContext;
import app.coroutinecontext.ExecutionContext;
import app.listeners.SavePasswordCoroutine;
import app.runtime.UnitResult;
import app.scheduler.WorkerScheduler;
import app.widgets.ActionView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drateria.keepass.MainActivity;
import com.drateria.keepass.note.CreateNoteFragment;
import com.drateria.keepass.note.NoteFragment;
import com.drateria.keepass.pass.CreatePassActivity;
import com.drateria.keepass.virtualcard.CreateCardActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 1 to 4 goes to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside the chosen branch.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                ((ActionView) obj).performAction();
                return;
            case 2:
                ((AlertDialog) obj).dismiss();
                return;
            case 3: {
                NoteFragment fragment = (NoteFragment) obj;
                CreateNoteFragment createNoteFragment = new CreateNoteFragment();
                createNoteFragment.setArguments(new Bundle());
                fragment.replaceFragment(createNoteFragment);
                return;
            }
            case 4: {
                CreatePassActivity activity = (CreatePassActivity) obj;
                CharSequence url = activity.urlEditText.getText();
                String message;
                // Fields are checked in order url, email, password, and only the first empty one
                // is reported; null text counts as empty.
                if (url == null || url.length() == 0) {
                    message = "Please type your url or name of the website";
                } else {
                    CharSequence email = activity.emailEditText.getText();
                    if (email == null || email.length() == 0) {
                        message = "Please type your email";
                    } else {
                        CharSequence password = activity.passEditText.getText();
                        if (password != null && password.length() != 0) {
                            // Starts the save coroutine, adding the default dispatcher when no interceptor is set.
                            SavePasswordCoroutine block = new SavePasswordCoroutine(activity, null);
                            ExecutionContext context = ContextMerger.merge(EmptyExecutionContext.INSTANCE, EmptyExecutionContext.INSTANCE, true);
                            WorkerScheduler dispatcher = DispatcherRegistry.defaultDispatcher;
                            // The identity check skips adding the dispatcher when the context
                            // already is that dispatcher.
                            if (context != dispatcher && context.get(ContinuationHandler.Key.INSTANCE) == null) {
                                context = context.plus(dispatcher);
                            }
                            // startMode is fixed at 1, so the LazyCoroutine branch never runs and
                            // an ActiveCoroutine is always created.
                            int startMode = 1;
                            BaseCoroutine<UnitResult> job;
                            if (startMode == 2) {
                                job = new LazyCoroutine(context, block);
                            } else {
                                job = new ActiveCoroutine(context, true);
                            }
                            // The job itself is passed as start's second argument, together with
                            // the block to run.
                            job.start(startMode, job, block);
                            return;
                        }
                        message = "Please type your paswword";
                    }
                }
                // Only validation failures reach this toast; a started save returns early.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Starts MainActivity and then calls finish, so this activity leaves the back
                // stack instead of staying under it.
                CreateCardActivity activity = (CreateCardActivity) obj;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
