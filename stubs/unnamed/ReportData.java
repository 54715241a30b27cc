package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for a Firebase Crashlytics report as its transport encodes it (TypeDispatcher kind 13):
 * named fields in order. Nothing is sent.
 */
public final class ReportData {
    public final Map<String, Object> fields;

    public ReportData(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }
}
