package file.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * Base of the file comparators: a Comparator of Files that describes itself by its class name.
 */
public abstract class FileComparator implements Comparator<File> {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
