/*
 * Handles a dialog's confirm button for two screens, chosen by kind. Kind 0 launches DeleteNoteJob
 * for a CreateNoteFragment and then closes the dialog. Any other kind starts a
 * DeletePasswordCoroutine for a PasswordDetailsActivity and leaves the dialog to close on its own.
 * The target must be of the type its kind expects, or the cast throws ClassCastException.
 */
package app.notes;

import android.content.DialogInterface;

import app.launch.CoroutineLauncher;
import app.coroutine.ActiveCoroutine;
import app.coroutine.BaseCoroutine;
import app.coroutine.ContextMerger;
import app.coroutine.DispatcherRegistry;
import app.coroutine.LazyCoroutine;
import app.coroutinecontext.ContinuationHandler;
import app.coroutinecontext.EmptyExecutionContext;
import app.coroutinecontext.ExecutionContext;
import app.runtime.UnitResult;
import app.scheduler.WorkerScheduler;

import com.drateria.keepass.note.CreateNoteFragment;
import com.drateria.keepass.note.DeleteNoteJob;
import com.drateria.keepass.pass.PasswordDetailsActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogConfirmListener(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(
            DialogInterface dialogInterface,
            int which
    ) {
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                CreateNoteFragment fragment = (CreateNoteFragment) target;
                // The fragment is passed as the launcher's first argument, with null as the second
                // and 3 as the last; the job also receives null as its second argument.
                CoroutineLauncher.launch(
                        fragment,
                        null,
                        new DeleteNoteJob(fragment, null),
                        3
                );
                // Both dismiss and cancel are called on the same dialog after the launch call
                // returns.
                dialogInterface.dismiss();
                dialogInterface.cancel();
            }
            default -> {
                PasswordDetailsActivity activity = (PasswordDetailsActivity) target;
                // Starts the delete coroutine, adding the default dispatcher when no interceptor is set.
                PasswordDetailsActivity.DeletePasswordCoroutine block = new PasswordDetailsActivity.DeletePasswordCoroutine(activity, null);
                // Uses the same start sequence as the save path in ClickHandler, applied here to
                // the delete block.
                ExecutionContext context = ContextMerger.merge(EmptyExecutionContext.INSTANCE, EmptyExecutionContext.INSTANCE, true);
                WorkerScheduler dispatcher = DispatcherRegistry.defaultDispatcher;
                if (context != dispatcher && context.get(ContinuationHandler.Key.INSTANCE) == null) {
                    context = context.plus(dispatcher);
                }
                // startMode is fixed at 1, so LazyCoroutine is never built and an ActiveCoroutine
                // always runs the block.
                int startMode = 1;
                BaseCoroutine<UnitResult> job;
                if (startMode == 2) {
                    job = new LazyCoroutine(context, block);
                } else {
                    job = new ActiveCoroutine(context, true);
                }
                // The job is passed to its own start as the second argument, together with the
                // block.
                job.start(startMode, job, block);
            }
        }
    }
}
