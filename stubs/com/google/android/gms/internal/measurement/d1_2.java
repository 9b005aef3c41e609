// Stand-in for Play services' internal register-listener task (obfuscated d1_2 in the app's build,
// not on Maven Central), kind 1 only, the one built: registers the wrapper with the client's
// measurement service when the client's executor runs it.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class d1_2 implements Runnable {
    private final s1_2 client;
    private final m1_2 listener;

    public d1_2(s1_2 client, m1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.h.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener.", e);
        }
    }
}
