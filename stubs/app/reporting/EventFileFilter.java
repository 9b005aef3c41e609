// Stand-in for Firebase Crashlytics' event-file filter (an R8-merged lambda, not on Maven
// Central): passes the files whose names start with "event" and are long enough to hold the
// event number (15 characters). Kind 1 is the only one built.
package app.reporting;

import app.events.SessionEventStore;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public EventFileFilter(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && name.length() >= SessionEventStore.prefixLength;
    }
}
