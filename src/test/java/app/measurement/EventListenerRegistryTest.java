/*
 * Tests how EventListenerRegistry passes listeners on to the s1_2 it wraps. Each s1_2 is built
 * with a lambda that receives every wrapper handed over and with Runnable::run, which runs a
 * passed task at once on the calling thread. Because of that, the tests can assert straight after
 * register returns. Messages logged under the measurement tag are read back through Robolectric's
 * ShadowLog.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.s1_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventListenerRegistryTest {
    /**
     * Wrappers handed to the s1_2, in order; the first test calls through one of them to reach the
     * listener.
     */
    private final List<m1_2> registered = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Records only the event name of each delivery.
     */
    private final EventListenerRegistry.OnEventListener listener = (origin, name, params, ts) -> events.add(name);

    /**
     * True if any message logged under the measurement tag contains the text.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("measurement")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void aListenerIsRegisteredOnceAndASecondTimeRefused() {
        s1_2 service = new s1_2("measurement", registered::add, Runnable::run);
        EventListenerRegistry registry = new EventListenerRegistry(service);
        registry.register(listener);
        registry.register(listener);
        // The second register of the same listener hands nothing on and only logs.
        assertEquals(1, registered.size());
        assertTrue(logged("OnEventListener already registered."));
        // Calling the wrapper reaches the listener, so the wrapper forwards events.
        registered.get(0).onEvent("app", "purchase", new Bundle(), 1L);
        assertEquals(List.of("purchase"), events);
    }

    @Test
    public void aFailedDirectCallFallsBackToTheServiceTask() {
        // A one-element array lets the lambda count its calls; the first call throws
        // RemoteException, as when the service is not yet bound.
        int[] tries = {0};
        s1_2 service = new s1_2("measurement", wrapper -> {
            if (tries[0]++ == 0) throw new RemoteException("not bound yet");
            registered.add(wrapper);
        }, Runnable::run);
        new EventListenerRegistry(service).register(listener);
        // Two tries: the direct call that failed, then the retry, which registers the wrapper
        // once.
        assertEquals(2, tries[0]);
        assertEquals(1, registered.size());
        assertTrue(logged("Trying again on the dynamite thread."));
    }
}
