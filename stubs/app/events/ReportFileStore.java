// Stand-in for Firebase Crashlytics' FileStore (not on Maven Central): the folders of open
// sessions and of finished (priority, native, regular) reports under one root folder.
package app.events;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReportFileStore {
    public final File sessionsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;
    public final File reportsDir;

    public ReportFileStore(File root) {
        sessionsDir = makeDir(new File(root, "open-sessions"));
        priorityReportsDir = makeDir(new File(root, "priority-reports"));
        nativeReportsDir = makeDir(new File(root, "native-reports"));
        reportsDir = makeDir(new File(root, "reports"));
    }

    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** The file fileName in the session's folder, which is created when missing. */
    public File getSessionFile(String sessionId, String fileName) {
        return new File(makeDir(new File(sessionsDir, sessionId)), fileName);
    }

    /** A null array (a folder that could not be listed) gives an empty list. */
    public static List<File> toFileList(File[] files) {
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
