// Stand-in for Play services' internal event-listener proxy (obfuscated m1_2 in the app's build,
// not on Maven Central): the measurement service reports events to it and it hands them on.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import app.settings.MeasurementListener;

public final class m1_2 {
    private final MeasurementListener listener;

    public m1_2(MeasurementListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
