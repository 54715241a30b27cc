/*
 * A Predicate whose test depends on kind. Kind 0 checks that a File exists, kind 1 that an upload
 * request has no result yet, and any other value that it has one.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class EntryFilter implements Predicate {
    public final byte kind;

    public EntryFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        // The entry must be the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((File) entry).exists();
            case 1:
                return ((HeapDumpUploadRequest) entry).result == null;
            default:
                return  ((HeapDumpUploadRequest) entry).result != null;
        }
    }
}
