package unnamed;

import okio.FileSystem;
import okio.Path;

/**
 * STAND-IN for Coil's disk cache (the image loader's singleton cache, AppActionSource kind 21): the
 * file system, the directory and the most bytes it may hold. Nothing reads images through it; the
 * app's image loading is the Coil replacement.
 */
public final class DiskCache {
    public final FileSystem fileSystem;
    public final Path directory;
    public final long maxSize;

    public DiskCache(FileSystem fileSystem, Path directory, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
