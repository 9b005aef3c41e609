/*
 * Supplies the order SessionEventStore uses to sort a session's event files before deleting the
 * surplus.
 */
package app.events;

import java.io.File;
import java.util.Comparator;

// Orders files by their fixed-length name prefix.
public final class FileNameComparator implements Comparator<File> {
    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        // A name shorter than prefixLength makes substring throw StringIndexOutOfBoundsException.
        return file.getName().substring(0, SessionEventStore.prefixLength).compareTo(file2.getName().substring(0, SessionEventStore.prefixLength));
    }
}
