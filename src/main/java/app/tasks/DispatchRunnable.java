/*
 * Bundles several unrelated deferred actions into one Runnable. The constructor stores a target,
 * an integer kind and an argument. run() switches on kind, casts target and argument to the types
 * that branch expects, and performs one action. The branches finish a completable after a task,
 * deliver a font or window layout, update fragment transitions and view state, log and rethrow
 * strict-mode violations, finish a job, register a provider, deliver an event, set up a thread, or
 * fill password and card detail screens. Instances share no state, and each run() acts only on its
 * own target and argument.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.q0_2;

import app.debit.DebitData;
import app.passes.PassDataClass;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.PasswordDetailsActivity;
import com.drateria.keepass.virtualcard.CardDetailsActivity;
import components.DeferredSet;
import concurrency.ThreadConfig;
import events.EventReceiver;
import events.PublishedEvent;
import androidx.core.content.res.ResourcesCompat;
import inject.ValueProvider;
import kotlin.jvm.internal.Intrinsics;
import strictmode.PolicyViolation;

import java.util.Map;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on {@code target} with {@code argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 10 each have a case, and every other value,
     * negative ones included, falls through to the default card-details branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the chosen branch expects, so a wrong type surfaces as
     * ClassCastException only when run() executes, never at construction.
     */
    public final Object target;
    /**
     * Cast per branch like target; for case 8 this is the event and for case 9 the task to run.
     */
    public final Object argument;

    /**
     * Parameters arrive in the order target, kind, argument, unlike the field order, and none of
     * them is checked here.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Target is the completable to signal and argument is the work to run before
                // signalling it.
                TaskWrapper.Completable c = (TaskWrapper.Completable) target;
                Runnable r = (Runnable) argument;
                try {
                    r.run();
                } finally {
                    // The finally block makes finish() run even when the task throws; the task's
                    // exception still propagates out of run() afterwards.
                    c.finish();
                }
                break;
            }
            case 1: {
                ResourcesCompat.FontCallback listener = (ResourcesCompat.FontCallback) target;
                Typeface result = (Typeface) argument;
                listener.onFontRetrieved(result);
                break;
            }
            case 2: {
                // The log message below is built only when VERBOSE logging is enabled for the
                // FragmentManager tag, so string concatenation is skipped otherwise.
                androidx.fragment.app.h_2.b_2 transitionInfo = (androidx.fragment.app.h_2.c_2) target;
                q0_2.b_2 operation = (q0_2.b_2) argument;
                transitionInfo.a();
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                break;
            }
            case 3: {
                q0_2 this$0 = (q0_2) target;
                q0_2.b_2 operation = (q0_2.a_2) argument;
                // Acts only while this$0.b.contains(operation) is true; if the operation is no
                // longer there, the run changes nothing.
                if (this$0.b.contains(operation)) {
                    int finalState = operation.a;
                    View view = operation.c.getView();
                    // Final state 1 takes the view out of its parent; 2, 3 and 4 make it visible,
                    // gone or invisible.
                    if (finalState == 1) {
                        // A view that is already detached has no parent, so removal is skipped
                        // instead of failing on a null cast.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        // Example: finalState 3 gives GONE. Because the last arm is a plain else,
                        // any value other than 1, 2 or 3 gives INVISIBLE, not only 4.
                        view.setVisibility(finalState == 2 ? View.VISIBLE : finalState == 3 ? View.GONE : View.INVISIBLE);
                    }
                }
                break;
            }
            case 4: {
                String tag = (String) target;
                PolicyViolation violation = (PolicyViolation) argument;
                // Logs the violation with its stack trace, then rethrows it. run() declares no
                // checked exceptions, so PolicyViolation must be unchecked, and the throw ends
                // run() on whatever thread executes it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                throw violation;
            }
            case 5: {
                androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo> this$0 = (androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo>) target;
                androidx.window.layout.WindowLayoutInfo newLayoutInfo = (androidx.window.layout.WindowLayoutInfo) argument;
                // Forwards the new layout info unchanged to the consumer held as target.
                this$0.accept(newLayoutInfo);
                break;
            }
            case 6: {
                JobInfoSchedulerService this$0 = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                // Passing false to jobFinished tells JobScheduler that the job does not need
                // rescheduling.
                this$0.jobFinished(jobParameters, false);
                break;
            }
            case 7: {
                DeferredSet this_synchronized = (DeferredSet) target;
                ValueProvider registry = (ValueProvider) argument;
                // The null check and the add run under the set's monitor, so they form one step
                // with respect to any other code that synchronizes on the same set.
                synchronized (this_synchronized) {
                    // A null resolvedValues means values are not resolved yet, so the provider is
                    // queued. Otherwise registry.get() is called immediately, while the lock is
                    // held, and its result is stored.
                    if (this_synchronized.resolvedValues == null) {
                        this_synchronized.pendingProviders.add(registry);
                    } else {
                        this_synchronized.resolvedValues.add(registry.get());
                    }
                }
                break;
            }
            case 8: {
                Map.Entry this_EventHandlerConsumer = (Map.Entry) target;
                PublishedEvent p = (PublishedEvent) argument;
                ((EventReceiver) this_EventHandlerConsumer.getKey()).receive(p);
                break;
            }
            case 9: {
                ThreadConfig config = (ThreadConfig) target;
                Runnable task = (Runnable) argument;
                // The priority and StrictMode policy apply to the thread that runs this. They are
                // not restored after the task returns, so they stay in force for later work on
                // that thread.
                android.os.Process.setThreadPriority(config.priority);
                // A null policy leaves the thread's current StrictMode policy in place.
                if (config.threadPolicy != null) {
                    StrictMode.setThreadPolicy(config.threadPolicy);
                }
                task.run();
                break;
            }
            case 10: {
                PassDataClass this$0 = (PassDataClass) target;
                PasswordDetailsActivity receiverName = (PasswordDetailsActivity) argument;
                // Ids 1-20 pick a built-in brand icon; any other value is used as a drawable resource id.
                Integer alertIdx = this$0.image;
                // The comparisons below unbox image, so this null check must come first. A null
                // id shows the shield drawable.
                if(alertIdx != null) {
                    // Example: image 7 shows the netflix drawable, while image 21 is passed
                    // straight to setImageResource as a resource id.
                    if (alertIdx == 1)
                        receiverName.passImageView.setImageResource(R.drawable.google);
                    else if (alertIdx == 2)
                        receiverName.passImageView.setImageResource(R.drawable.instagram);
                    else if (alertIdx == 3)
                        receiverName.passImageView.setImageResource(R.drawable.facebook);
                    else if (alertIdx == 4)
                        receiverName.passImageView.setImageResource(R.drawable.snapchat);
                    else if (alertIdx == 5)
                        receiverName.passImageView.setImageResource(R.drawable.linkedin);
                    else if (alertIdx == 6)
                        receiverName.passImageView.setImageResource(R.drawable.pinterest);
                    else if (alertIdx == 7)
                        receiverName.passImageView.setImageResource(R.drawable.netflix);
                    else if (alertIdx == 8)
                        receiverName.passImageView.setImageResource(R.drawable.twitter);
                    else if (alertIdx == 9)
                        receiverName.passImageView.setImageResource(R.drawable.spotify);
                    else if (alertIdx == 10)
                        receiverName.passImageView.setImageResource(R.drawable.airbnb);
                    else if (alertIdx == 11)
                        receiverName.passImageView.setImageResource(R.drawable.slack);
                    else if (this$0.image == 12)
                        receiverName.passImageView.setImageResource(R.drawable.dropbox);
                    else if (this$0.image == 13)
                        receiverName.passImageView.setImageResource(R.drawable.ebay);
                    else if (this$0.image == 14)
                        receiverName.passImageView.setImageResource(R.drawable.messenger);
                    else if (this$0.image == 15)
                        receiverName.passImageView.setImageResource(R.drawable.outlook);
                    else if (this$0.image == 16)
                        receiverName.passImageView.setImageResource(R.drawable.paypal);
                    else if (this$0.image == 17)
                        receiverName.passImageView.setImageResource(R.drawable.uber);
                    else if (this$0.image == 18)
                        receiverName.passImageView.setImageResource(R.drawable.yahoo);
                    else if (this$0.image == 19)
                        receiverName.passImageView.setImageResource(R.drawable.hackerrank);
                    else if (this$0.image == 20)
                        receiverName.passImageView.setImageResource(R.drawable.github);
                    else
                        receiverName.passImageView.setImageResource(this$0.image);
                }
                else
                    receiverName.passImageView.setImageResource(R.drawable.shield);


                // A null or false favorite leaves favoriteBtn and favorite untouched; this
                // branch only ever switches them on.
                if(Boolean.TRUE.equals(this$0.favorite))
                {
                    // The icon and the favorite flag are set together so they stay in agreement.
                    receiverName.favoriteBtn.setImageResource(R.drawable.ic_baseline_favorite_24);
                    receiverName.favorite = true;
                }
                // Text fields are copied from the pass data as they are, with no null or format
                // checks, after the icon and favorite state have been set.
                receiverName.urlNameView.setText(this$0.name);
                receiverName.emailView.setText(this$0.email);
                receiverName.passwordView.setText(this$0.password);
                receiverName.dateView.setText(this$0.date);

                receiverName.noteView.setText(this$0.note);



                break;
            }
            default: {
                // Fills each card field in turn, and each field is written before the next one is
                // checked. A null field partway through therefore throws after the earlier fields
                // are already filled.
                CardDetailsActivity this$0 = (CardDetailsActivity) target;
                DebitData debitData = (DebitData) argument;
                TextView textView = this$0.nickNameEdit;
                if (textView != null) {
                    textView.setText(debitData.name);
                    TextView textView2 = this$0.bankEdit;
                    if (textView2 != null) {
                        textView2.setText(debitData.bank);
                        TextView textView3 = this$0.accountHolderNameEdit;
                        if (textView3 != null) {
                            textView3.setText(debitData.accountHolderName);
                            TextView textView4 = this$0.accountNumberEdit;
                            if (textView4 != null) {
                                textView4.setText(debitData.number);
                                TextView textView5 = this$0.ccvEdit;
                                if (textView5 != null) {
                                    textView5.setText(debitData.ccv);
                                    TextView textView6 = this$0.expiryEdit;
                                    if (textView6 != null) {
                                        textView6.setText(debitData.expiary);
                                        TextView textView7 = this$0.pinEdit;
                                        if (textView7 != null) {
                                            textView7.setText(debitData.pin);
                                            TextView textView8 = this$0.noteEdit;
                                            if (textView8 != null) {
                                                textView8.setText(debitData.note);
                                            } else {
                                                // throwUninitializedPropertyAccessException itself
                                                // throws UninitializedPropertyAccessException naming
                                                // the property, so the throw null after it is never
                                                // reached.
                                                Intrinsics.throwUninitializedPropertyAccessException("NoteTextView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("pinTextView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("exDateTextView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ccvTextView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("accountNumberTextView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("accountHolderNameTextView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bankNameTextView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nickNameTextView");
                    // Same pattern for the first field: the call throws, and throw null only
                    // closes the branch.
                    throw null;
                }
            }
        }
    }
}
