/*
 * Runs DispatchRunnable with one target, integer kind and argument at a time, and checks the
 * effect each kind has on its target. The effects covered are running a task and completing,
 * delivering a font, a layout or an event, throwing a violation, finishing a job, setting a thread
 * priority, queuing providers, and fragment operations. The run helper builds each
 * DispatchRunnable and runs it at once on the test thread, so every effect is asserted right after
 * the call.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.graphics.Typeface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import androidx.core.content.res.ResourcesCompat;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.h_2;
import androidx.fragment.app.q0_2;
import androidx.window.layout.WindowLayoutInfo;
import components.DeferredSet;
import concurrency.ThreadConfig;
import events.EventReceiver;
import events.PublishedEvent;
import inject.ValueProvider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import strictmode.PolicyViolation;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * A fragment with a plain view, giving the transition test a view whose parent and visibility
     * it can inspect.
     */
    public static class ViewFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    /**
     * A job service created through Robolectric, so that its shadow can report whether the job was
     * marked finished.
     */
    public static class Job extends JobInfoSchedulerService {
        @Override public boolean onStartJob(JobParameters params) { return true; }
        @Override public boolean onStopJob(JobParameters params) { return false; }
    }

    private static void run(Object target, int kind, Object argument) {
        new DispatchRunnable(target, kind, argument).run();
    }

    @Test
    public void deferredActionsReachTheirTargets() {
        TaskWrapper.Completable done = () -> seen.add("finished");
        // Kind 0: the Completable still runs and adds finished even though the Runnable throws,
        // and the exception reaches the caller.
        assertThrows(IllegalStateException.class, () -> run(done, 0, (Runnable) () -> { throw new IllegalStateException(); }));
        // Kind 1 hands the Typeface argument to onFontRetrieved.
        run(new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                seen.add(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        }, 1, Typeface.DEFAULT);
        WindowLayoutInfo layout = new WindowLayoutInfo(List.of());
        // Kind 5 passes the layout to the consumer.
        run((androidx.core.util.Consumer<WindowLayoutInfo>) seen::add, 5, layout);
        EventReceiver receiver = seen::add;
        PublishedEvent event = new PublishedEvent("payload");
        // Kind 8 delivers the event to the entry's key; the entry's value never shows up in seen.
        run(new AbstractMap.SimpleEntry<>(receiver, "unused"), 8, event);
        // The order in seen matches the order of the runs above.
        assertEquals(List.of("finished", Typeface.DEFAULT, layout, event), seen);

        PolicyViolation violation = new PolicyViolation("retained instance");
        // Kind 4 throws the very PolicyViolation it was given.
        assertSame(violation, assertThrows(PolicyViolation.class, () -> run("MyFragment", 4, violation)));

        Job job = Robolectric.buildService(Job.class).create().get();
        // Kind 6 finishes the job even with a null argument.
        run(job, 6, null);
        assertTrue(shadowOf(job).getIsJobFinished());

        // Kind 9 sets the calling thread's priority from the ThreadConfig and runs the task; the
        // test thread keeps that priority afterwards.
        run(new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, null), 9, (Runnable) () -> seen.add("task"));
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, Process.getThreadPriority(Process.myTid()));
        assertEquals("task", seen.get(seen.size() - 1));
    }

    @Test
    public void aDeferredSetQueuesProvidersUntilResolvedThenAddsTheirValues() {
        DeferredSet set = new DeferredSet(new HashSet<>());
        ValueProvider provider = () -> "value";
        // Before resolvedValues is assigned, the provider is queued in pendingProviders; once a
        // set is present, the same run adds the provider's value to it instead.
        run(set, 7, provider);
        assertTrue(set.pendingProviders.contains(provider));
        set.resolvedValues = new HashSet<>();
        run(set, 7, provider);
        assertTrue(set.resolvedValues.contains("value"));
    }

    @Test
    public void aCompletedTransitionAppliesTheFinalStateOfPendingOperationsOnly() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new ViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        q0_2 controller = new q0_2();
        q0_2.b_2 dropped = new q0_2.a_2(1, fragment);
        dropped.addCompletionListener(new DispatchRunnable(controller, 3, dropped));
        // dropped is never added to controller.b, and after this kind 2 run the view is still
        // attached.
        run(new h_2.c_2(dropped), 2, dropped);
        assertTrue(view.getParent() != null);

        q0_2.b_2 gone = new q0_2.a_2(3, fragment);
        controller.b.add(gone);
        gone.addCompletionListener(new DispatchRunnable(controller, 3, gone));
        // gone is in controller.b, and the same steps leave the view GONE.
        run(new h_2.c_2(gone), 2, gone);
        assertEquals(View.GONE, view.getVisibility());

        q0_2.b_2 removed = new q0_2.a_2(1, fragment);
        controller.b.add(removed);
        // removed is in controller.b, and a kind 3 run directly on the controller detaches the
        // view.
        run(controller, 3, removed);
        assertNull(view.getParent());
    }

    @Test
    public void theStubServiceRefusesBinding() {
        // onBind throws UnsupportedOperationException, here even with a null intent.
        assertThrows(UnsupportedOperationException.class, () -> new StubService().onBind(null));
    }
}
