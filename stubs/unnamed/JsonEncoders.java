package unnamed;

import org.json.JSONObject;

/**
 * STAND-IN for Crashlytics' report JSON transform: `encoder.encode(report)` gives the report's
 * fields as one JSON object.
 */
public final class JsonEncoders {
    public static final JsonEncoders encoder = new JsonEncoders();

    private JsonEncoders() {
    }

    public String encode(ReportData report) {
        return new JSONObject(report.fields).toString();
    }
}
