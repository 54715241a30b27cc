/*
 * Builds a JSON object from alternating writes into the LinkedHashMap target. A write while
 * expectingKey is true must be a JsonPrimitive, which becomes the pending key. The next write is
 * stored under that key, and then a key is expected again. An object or array in key position
 * throws a map key error. createContainer wraps the map, which keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class TaggedObjectWriter extends TaggedObjectBase {
    public String pendingKey;
    public boolean expectingKey = true;

    @Override
    public final JsonValue createContainer() {
        return new JsonObject((LinkedHashMap) this.target);
    }

    @Override
    public final void writeValue(JsonValue jsonValue, String str) {
        // Both getClass calls throw NullPointerException on a null argument before any state
        // changes.
        str.getClass();
        jsonValue.getClass();

        if (this.expectingKey) {
            if (jsonValue instanceof JsonPrimitive) {
                this.pendingKey = ((JsonPrimitive) jsonValue).asString();
                this.expectingKey = false;
                return;
            }

            if (jsonValue instanceof JsonObject) {
                throw UiUtils.mapKeyException(ObjectErrors.EXPECTED_KEY);
            } else if (jsonValue instanceof JsonArray) {
                throw UiUtils.mapKeyException(ArrayErrors.EXPECTED_KEY);
            } else {
                TypeDispatcher.throwInternalError();
            }

            return;
        }

        Map map = (LinkedHashMap) this.target;
        String key = this.pendingKey;

        if (key == null) {
            GraphRequestUtils.throwUninitialized("tag");
            throw null;
        } else {
            // put replaces the value of a repeated key in its original position, so writes "a", 1,
            // "a", 2 leave {"a": 2}.
            map.put(key, jsonValue);
            this.expectingKey = true;
            return;
        }
    }

    public TaggedObjectWriter(SerializerContext serializerContext, Function1 callback2, byte b) {
        super(serializerContext, callback2, b);
    }
}
