package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for Firebase Crashlytics' profiling-report parser: one JSON object's top-level names
 * and their string, number or boolean values (nested values are skipped).
 */
public final class xx0 {
    private xx0() {
    }

    public static c50 h(JsonReader reader) throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                values.put(name, reader.nextString());
            } else if (token == JsonToken.BOOLEAN) {
                values.put(name, reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new c50(values);
    }
}
