// Stand-in for Play services' list of measurement flag holders (not on Maven Central).
package app.settings;

import com.google.android.gms.internal.measurement.d9;

import java.util.Collections;
import java.util.List;

public final class FlagDefinitions {
    public static final List all = Collections.singletonList(d9.l);
}
