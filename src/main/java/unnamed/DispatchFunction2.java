/*
 * Packs several unrelated single-argument conversions into one Function, choosing one by the kind
 * byte fixed at construction. The argument and result types differ per kind, so a caller must pass
 * the type its kind casts to or get a ClassCastException. The kinds do the following: read a JSON
 * file into an Optional report; build a comma-joined line from an fb4 through u14.m; parse a
 * comma-separated line into an Optional fb4; flatten an Optional into a Stream; format a Map.Entry
 * as key=value; and take a File's name.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class DispatchFunction2 implements Function {
    /**
     * Selects the branch in apply; any value outside 0 to 4 falls through to the File-name branch.
     */
    public final byte kind;

    public DispatchFunction2(byte type) {
        this.kind = type;
    }

    @Override
    public final Object apply(Object func) {
        switch(this.kind) {
            case 0: {
                File file = (File)func;
                Optional<c50> optional;
                try {
                    String json = by0.f(file);
                    c50 report;
                    try (JsonReader reader = new JsonReader(new StringReader(json))) {
                        report = xx0.h(reader);
                    } catch (IllegalStateException e) {
                        // Wrapping the reader's IllegalStateException as IOException sends
                        // malformed JSON down the same path as a failed read, which logs a warning
                        // and returns Optional.empty() instead of throwing.
                        throw new IOException(e);
                    }
                    optional = Optional.of(report);
                } catch (IOException e) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
                    optional = Optional.empty();
                }
                return optional;
            }
            case 1: {
                fb4 request = (fb4)func;
                // Joins fields a, b and c with commas in the builder, then passes it with a comma
                // separator and d to u14.m.
                return u14.m(new StringBuilder().append(request.a).
                        append(",").append(request.b).append(",").append(request.c), ",", request.d);
            }
            case 2: {
                // String.split drops trailing empty strings, so a line ending in commas can come
                // out below four parts and be rejected; e.g. "x,8,t," splits into just three
                // parts.
                String[] parts = ((String)func).split(",");
                if (parts.length >= 4) {
                    // Only a second field equal to "8" or "7" passes the check below; any other
                    // value ends in Optional.empty().
                    Object[] versions = {String.valueOf(8), String.valueOf(7)};
                    HashSet set = new HashSet<>(2);
                    for (int i = 0; i < 2; i++) {
                        Object version = versions[i];
                        Objects.requireNonNull(version);
                        if (!set.add(version)) {
                            uq3.s(version, "duplicate element: ");
                            return null;
                        }
                    }
                    if (Collections.unmodifiableSet(set).contains(parts[1])) {
                        try {
                            String kind = parts[0]; int batchSize = Integer.parseInt(parts[1]);
                            String uptime = parts[2];
                            // Parts from the fourth on are rejoined with commas, so commas inside
                            // the last field survive. For example, "x,8,null,a,b" gives kind "x",
                            // number 8 and rest "a,b". Because the third part is the text "null",
                            // the three-argument fb4 constructor is used.
                            String rest = (String) Arrays.stream(parts).skip(3L).collect(Collectors.joining(","));
                            return Optional.of(uptime.equals("null") ? new fb4(batchSize, kind, rest) :
                                    new fb4(batchSize, kind, uptime, rest));
                        } catch (NumberFormatException e) {
                            Log.e("FirebaseCrashlytics", "Malformed line; ", e);
                            return Optional.empty();
                        }
                    }
                }
                return Optional.empty();
            }
            case 3: {
                Optional<?> optional = (Optional<?>) func;
                // Gives a Stream of zero or one element, so a stream of Optionals can be flattened
                // with flatMap.
                return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
            }
            case 4: {
                return String.format("%s=%s", ((Map.Entry) func).getKey(), ((Map.Entry) func).getValue());
            }
            default:
                // Reached for kind 5 and for any other value not listed above.
                return ((File) func).getName();
        }
    }
}
