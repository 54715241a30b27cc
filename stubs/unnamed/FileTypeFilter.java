package unnamed;

import java.io.File;
import java.io.FileFilter;

/** STAND-IN: a file filter by kind; kind 0 takes the files that are not directories. */
public final class FileTypeFilter implements FileFilter {
    public final int kind;

    public FileTypeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return !file.isDirectory();
    }
}
