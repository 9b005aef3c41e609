/*
 * Tests SessionEventStore on a temporary folder. The first test persists five events into one
 * session and checks which three event files remain, their names, the "_" mark, and that a
 * non-ASCII type reads back intact. The second test writes files into the priority, native and
 * regular report folders and checks the order in which listReportFiles returns them.
 */
package app.events;

import static org.junit.Assert.assertEquals;

import app.config.ConfigController;
import app.model.CrashReport;
import app.reporting.SessionTracker;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SessionEventStoreTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eventsAreWrittenAsUtf8AndTheOldestSurplusIsDeleted() throws Exception {
        ReportFileStore files = new ReportFileStore(tmp.getRoot());
        // With ConfigController(3), the five events below leave three files.
        SessionEventStore store = new SessionEventStore(files, new ConfigController(3), new SessionTracker());
        for (int i = 0; i < 5; i++) {
            // Timestamps run 0 to 4. The last argument is true only for the event with timestamp
            // 3.
            store.persistEvent(new CrashReport.Session.Event(i, "crash ü"), "s1", i == 3);
        }
        File session = new File(files.sessionsDir, "s1");
        String[] names = session.list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(names);
        // The oldest two events, 0 and 1, are gone. Names are "event" plus a ten-digit zero-padded
        // number, and the one written with true ends in "_".
        assertEquals(Arrays.asList("event0000000002", "event0000000003_", "event0000000004"), Arrays.asList(names));
        // The file holds JSON, and "ü" must survive the write and read round trip.
        assertEquals("{\"timestamp\":4,\"type\":\"crash ü\"}", SessionEventStore.readFile(new File(session, "event0000000004")));
    }

    @Test
    public void priorityAndNativeReportsComeBeforeRegularOnes() throws Exception {
        ReportFileStore files = new ReportFileStore(tmp.getRoot());
        for (File f : new File[] {new File(files.priorityReportsDir, "a"), new File(files.nativeReportsDir, "c"),
                new File(files.priorityReportsDir, "b"), new File(files.reportsDir, "y"), new File(files.reportsDir, "z")}) {
            // Each file's content is its own name.
            SessionEventStore.writeFile(f, f.getName());
        }
        List<String> names = new ArrayList<>();
        for (Object f : new SessionEventStore(files, new ConfigController(8), new SessionTracker()).listReportFiles()) {
            names.add(((File) f).getName());
        }
        // The native report c comes first, then priority b and a, then regular z and y. Within
        // each folder, names run in descending order.
        assertEquals(Arrays.asList("c", "b", "a", "z", "y"), names);
    }
}
