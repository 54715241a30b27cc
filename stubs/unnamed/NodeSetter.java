package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

/**
 * STAND-IN: merged value factories the code builds by kind. Kinds 0 to 2 are kotlinx.serialization's
 * deferred descriptors of the JSON element serializer (MultiFunction kind 15): JsonLiteral (a
 * string primitive), JsonObject and JsonArray, from the real kotlinx-serialization-json. The other
 * kinds (LeaderboardResult 4, StateBoundComposables 11, TrimmedPathPainter 28) are their parts'.
 */
public final class NodeSetter implements Function0 {
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 1:
                return JsonObject.Companion.serializer().getDescriptor();
            case 2:
                return JsonArray.Companion.serializer().getDescriptor();
            default:
                throw new IllegalStateException("NodeSetter kind " + this.kind);
        }
    }
}
