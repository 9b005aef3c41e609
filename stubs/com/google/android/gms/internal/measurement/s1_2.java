// Stand-in for Play services' internal measurement client (obfuscated s1_2 in the app's build, not
// on Maven Central): log tag a, the registered (listener, wrapper) pairs e, the measurement service
// h once bound (else null), and b, which runs a task on the client's own executor.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class s1_2 {
    public final String a;
    public final List e = new ArrayList();
    public MeasurementService h;
    private final Executor executor;

    public s1_2(String tag, MeasurementService service, Executor executor) {
        this.a = tag;
        this.h = service;
        this.executor = executor;
    }

    public void b(Runnable task) {
        executor.execute(task);
    }

    public interface MeasurementService {
        void registerOnMeasurementEventListener(m1_2 listener) throws RemoteException;
    }
}
