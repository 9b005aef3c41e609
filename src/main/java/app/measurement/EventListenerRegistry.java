/*
 * Registers an event listener with the wrapped s1_2 at most once. Under a lock on the service's e
 * list it rejects a listener already recorded, otherwise wraps it in an m1_2 and stores the pair.
 * Outside the lock it hands the wrapper to h when h is set, and falls back to passing a d1_2 task
 * to b when h is null or that call throws.
 */
package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.s1_2;

import app.settings.MeasurementListener;

public final class EventListenerRegistry {
    public final s1_2 service;

    public interface OnEventListener extends MeasurementListener {
    }

    public EventListenerRegistry(s1_2 service) {
        this.service = service;
    }

    public final void register(OnEventListener eventListener) {
        m1_2 regTaskEventListener;
        s1_2 measurementManagerService = this.service;
        // Fails at once with a NullPointerException if the service is null.
        measurementManagerService.getClass();
        // The duplicate check and the add share one synchronized block, so two threads cannot both
        // record the same listener.
        synchronized (measurementManagerService.e) {
            int index = 0;
            while (index < measurementManagerService.e.size()) {
                // Listeners are matched with equals against the first element of each stored Pair;
                // a match only logs and returns, reaching neither h nor b.
                if (eventListener.equals(((Pair) measurementManagerService.e.get(index)).first)) {
                    Log.w(measurementManagerService.a, "OnEventListener already registered.");
                    return;
                } else {
                    index++;
                }
            }
            regTaskEventListener = new m1_2(eventListener);
            measurementManagerService.e.add(new Pair(eventListener, regTaskEventListener));
        }
        if (measurementManagerService.h != null) {
            try {
                measurementManagerService.h.registerOnMeasurementEventListener(regTaskEventListener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurementManagerService.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when h is null or the direct call threw; the wrapper already stored in e is the
        // one handed on here.
        measurementManagerService.b(new d1_2(measurementManagerService, regTaskEventListener, 1));
    }
}
