/*
 * Answers metadata and open requests for paths inside a single archive file, looking each path up
 * in a prebuilt entry map after resolving it against the root w. Metadata comes from the mapped
 * entry, re-read from the archive through ib6.f when the entry has an offset. Each timestamp
 * prefers an NTFS value, then Unix seconds, and for modification time finally the MS-DOS date and
 * time. Opening reads from the entry's offset through a handle obtained from u, inflating the data
 * unless g is 0. Checked exceptions escape unwrapped through rethrow.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.zip.Inflater;

public final class st5 extends av1 {
    /**
     * Root path that every requested path is resolved against before the map lookup.
     */
    public static final nv3 w = ym0.d("/");
    /**
     * Path of the archive, opened through u for each read.
     */
    public final nv3 t;
    public final av1 u;
    /**
     * Entries keyed by resolved path. Both lookups only read this map.
     */
    public final LinkedHashMap<nv3, rt5> v;

    public st5(nv3 t, av1 u, LinkedHashMap<nv3, rt5> v) {
        this.t = t;
        this.u = u;
        this.v = v;
    }

    @Override
    public final c61 b(nv3 path) {
        try {
            // A path with no entry yields null rather than an exception.
            rt5 entry = this.v.get(c.a(w, path, true));
            if (entry == null) {
                return null;
            }
            long offset = entry.h;
            // An offset of -1 skips the re-read, so the mapped entry is used as it stands.
            if (offset != -1L) {
                wp2 fileHandle = this.u.c(this.t);
                try {
                    qu1 handleSource = fileHandle.b(offset);
                    c64 source = new c64(handleSource);
                    try {
                        entry = ib6.f(source, entry);
                    } catch (Throwable error) {
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            rd0.s(error, closeError);
                        }
                        throw error;
                    }
                    source.close();
                } catch (Throwable error) {
                    if (fileHandle != null) {
                        try {
                            fileHandle.close();
                        } catch (Throwable closeError) {
                            rd0.s(error, closeError);
                        }
                    }
                    throw error;
                }
                fileHandle.close();
            }
            // Directories report a null size, and the regular-file flag is simply the inverse of
            // the directory flag.
            boolean isDirectory = entry.b;
            boolean isRegularFile = !isDirectory;
            Long size = isDirectory ? null : Long.valueOf(entry.f);
            // NTFS timestamps count 100 ns intervals since 1601-01-01
            Long ntfsCreated = entry.m;
            Long createdAt;
            if (ntfsCreated != null) {
                // Dividing by 10000 turns 100 ns units into milliseconds, and the subtraction
                // moves the origin to the Unix epoch, so 116444736000000000 maps to 0.
                createdAt = Long.valueOf((ntfsCreated.longValue() / 10000) - 11644473600000L);
            } else {
                Integer unixCreated = entry.p;
                // Unix values are seconds. Multiplying by 1000L does the arithmetic in long, so
                // large values do not overflow int.
                createdAt = unixCreated != null ? Long.valueOf(unixCreated.intValue() * 1000L) : null;
            }
            Long ntfsModified = entry.k;
            Long lastModifiedAt;
            if (ntfsModified != null) {
                lastModifiedAt = Long.valueOf((ntfsModified.longValue() / 10000) - 11644473600000L);
            } else {
                Integer unixModified = entry.n;
                if (unixModified != null) {
                    lastModifiedAt = Long.valueOf(unixModified.intValue() * 1000L);
                } else {
                    // A time field of -1 leaves the modification time null.
                    int time = entry.j;
                    if (time != -1) {
                        int date = entry.i;
                        if (time != -1) {
                            // Decodes the MS-DOS date and time fields
                            Calendar calendar = new GregorianCalendar();
                            calendar.set(14, 0);
                            // The year is bits 9 to 15 plus 1980 and the month is bits 5 to 8
                            // minus 1, because Calendar months start at 0. The day is bits 0 to 4,
                            // the hour bits 11 to 15 and the minute bits 5 to 10. Seconds are
                            // stored halved, so a field of 15 gives 30 seconds.
                            calendar.set((date >> 9 & 127) + 1980, (date >> 5 & 15) - 1, date & 31, time >> 11 & 31, (time >> 5) & 63, (time & 31) << 1);
                            lastModifiedAt = Long.valueOf(calendar.getTime().getTime());
                        } else {
                            lastModifiedAt = null;
                        }
                    } else {
                        lastModifiedAt = null;
                    }
                }
            }
            Long ntfsAccessed = entry.l;
            Long lastAccessedAt;
            if (ntfsAccessed != null) {
                lastAccessedAt = Long.valueOf((ntfsAccessed.longValue() / 10000) - 11644473600000L);
            } else {
                // Access time has no MS-DOS fallback, so it is null when neither an NTFS nor a
                // Unix value is present.
                Integer unixAccessed = entry.o;
                lastAccessedAt = unixAccessed != null ? Long.valueOf(unixAccessed.intValue() * 1000L) : null;
            }
            return new c61(isRegularFile, isDirectory, null, size, createdAt, lastModifiedAt, lastAccessedAt);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final fu4 f(nv3 path) {
        try {
            // Opening follows the same path resolution as the metadata lookup.
            rt5 entry = this.v.get(c.a(w, path, true));
            if (entry != null) {
                long size = entry.f;
                wp2 fileHandle = this.u.c(this.t);
                c64 source;
                try {
                    qu1 handleSource = fileHandle.b(entry.h);
                    source = new c64(handleSource);
                } catch (Throwable error) {
                    if (fileHandle != null) {
                        try {
                            fileHandle.close();
                        } catch (Throwable closeError) {
                            rd0.s(error, closeError);
                        }
                    }
                    throw error;
                }
                // The handle is closed as soon as the source has been built, before ib6.f runs and
                // before the data is wrapped.
                fileHandle.close();
                ib6.f(source, null);
                c13 result;
                // When g is 0, the data is wrapped with the size f. Otherwise e bytes are wrapped,
                // passed through a raw Inflater (nowrap true, no zlib header), and wrapped again
                // with size f.
                if (entry.g == 0) {
                    result = new c13(source, size, false);
                } else {
                    c13 compressed = new c13(source, entry.e, false);
                    Inflater inflater = new Inflater(true);
                    c64 compressedSource = new c64(compressed);
                    ri2 inflaterSource = new ri2(compressedSource, inflater);
                    result = new c13(inflaterSource, size, true);
                }
                return result;
            }
            // A missing path is passed to ll5.b with a no-such-file message before null is
            // returned.
            ll5.b(path, "no such file: ");
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final wp2 c(nv3 path) {
        // Opening a handle is not supported here and throws on every call.
        throw new UnsupportedOperationException("not implemented yet!");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
