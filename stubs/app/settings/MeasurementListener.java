// Stand-in for Play services' AppMeasurementSdk.OnEventListener (not on Maven Central): told of
// each logged measurement event.
package app.settings;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
