/*
 * Writes serialized crash events into per-session directories and keeps each session within a
 * configured event count. It also provides static helpers for UTF-8 whole-file reads and writes
 * and for listing report files. persistEvent names each file from a shared atomic counter, writes
 * it through ReportFileStore, then lists, sorts and deletes the oldest-named surplus.
 * listReportFiles puts priority and native reports ahead of regular ones.
 */
package app.events;

import android.util.Log;

import app.config.ConfigController;
import app.config.ConfigProvider;
import app.model.CrashReport;
import app.reporting.EventFileFilter;
import app.reporting.ReportOrdering;
import app.reporting.SessionTracker;
import app.serialization.ReportSerializer;
import app.sorting.FileOrdering;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {
    public static final FileOrdering fileOrder = new FileOrdering(3);
    public final ReportFileStore fileStore;
    public final SessionTracker sessionDir;
    public final ConfigProvider settingsProvider;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * "event" plus ten digits is exactly 15 characters, so the optional trailing underscore is
     * ignored when FileNameComparator sorts.
     */
    public static final int prefixLength = 15;
    public static final ReportSerializer eventSerializer = new ReportSerializer();
    public static final ReportOrdering dateOrder = new ReportOrdering(1);
    /**
     * Starts at 0 for each new store and is shared by every session that store writes to.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public SessionEventStore(ReportFileStore fileStore, ConfigController settingsController, SessionTracker sessionTracker) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsController;
        this.sessionDir = sessionTracker;
    }

    /**
     * Every element must be a File or the cast throws; the boolean result of delete is not
     * checked.
     */
    public static void deleteFiles(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((File) iterator.next()).delete();
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and decodes it as UTF-8; the stream is
     * closed on success and on error, with any close failure added as suppressed.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            try {
                int read = fileInputStream.read(buffer);
                // For a non-empty buffer, read returns at least one byte or -1 at end of stream,
                // so this test ends the loop only at end of file.
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    String content = new String(byteArrayOutputStream.toByteArray(), UTF8);
                    fileInputStream.close();
                    return content;
                }
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
    }

    /**
     * Overwrites the file with str encoded as UTF-8; close flushes the writer, so a flush failure
     * surfaces from close and is rethrown.
     */
    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8);
        try {
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        } catch (Throwable th) {
            try {
                outputStreamWriter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    /**
     * Priority and native files are sorted together and come first; regular reports are sorted
     * separately and appended, so the two groups never interleave.
     */
    public final ArrayList listReportFiles() {
        ArrayList arrayList = new ArrayList();
        ReportFileStore store = this.fileStore;
        arrayList.addAll(ReportFileStore.toFileList(store.priorityReportsDir.listFiles()));
        arrayList.addAll(ReportFileStore.toFileList(store.nativeReportsDir.listFiles()));
        Collections.sort(arrayList, fileOrder);
        List reportFiles = ReportFileStore.toFileList(store.reportsDir.listFiles());
        Collections.sort(reportFiles, fileOrder);
        arrayList.addAll(reportFiles);
        return arrayList;
    }

    public final void persistEvent(CrashReport.Session.Event event, String sessionId, boolean suffixed) {
        ConfigController controller = (ConfigController) this.settingsProvider;
        // Read on every call, so a settings change applies from the next persisted event.
        int maxEvents = controller.getSettings().sessionLimits.maxEvents;
        eventSerializer.getClass();
        String serialized = ReportSerializer.encoder.encode(event);
        int andIncrement = this.eventCounter.getAndIncrement();
        // Example: counter value 42 with suffixed true gives "event0000000042_"; getAndIncrement
        // gives each call its own number within this store, even across threads.
        String fileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)) + (suffixed ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        ReportFileStore store = this.fileStore;
        EventFileFilter filter = new EventFileFilter(1);
        store.getClass();
        File file = new File(store.sessionsDir, sessionId);
        // Creates the session directory if needed so that listFiles has a directory to list.
        file.mkdirs();
        List eventFiles = ReportFileStore.toFileList(file.listFiles(filter));
        Collections.sort(eventFiles, new FileNameComparator());
        // Delete the first files in sorted order until at most maxEvents remain.
        int size = eventFiles.size();
        // Example: with maxEvents 3 and five files, the first two in sorted order are deleted; a
        // maxEvents of 0 or below deletes every file.
        for (File eventFile : (List<File>) eventFiles) {
            if (size <= maxEvents) {
                break;
            }
            ReportFileStore.deleteFile(eventFile);
            size--;
        }
    }
}
