package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * STAND-IN: kotlinx.serialization's deferred descriptors of the JSON element serializer as
 * MultiFunction kind 15 builds them (28 JsonPrimitive, 29 JsonNull), from the real
 * kotlinx-serialization-json serializers.
 */
public final class DescriptorSupplier implements Function0 {
    public final byte kind;

    public DescriptorSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 29:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            default:
                throw new IllegalStateException("DescriptorSupplier kind " + this.kind);
        }
    }
}
