// Stand-in for Firebase Crashlytics' LATEST_SESSION_ID_FIRST_COMPARATOR (an R8-merged lambda, not
// on Maven Central): files by name, last name first. Kind 3 is the only one built.
package app.sorting;

import java.io.File;
import java.util.Comparator;

public final class FileOrdering implements Comparator<File> {
    public FileOrdering(int kind) {
    }

    @Override
    public int compare(File file, File file2) {
        return file2.getName().compareTo(file.getName());
    }
}
