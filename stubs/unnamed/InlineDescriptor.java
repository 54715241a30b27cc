// Stand-in for kotlinx.serialization's InlineClassDescriptor (internal to the library; see README
// "Stand-ins"): the descriptor of a value class, one element wrapping the value's serializer.
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InlineDescriptor extends PluginGeneratedSerialDescriptor {
    public InlineDescriptor(String name, WrappingSerializer generatedSerializer) {
        super(name, generatedSerializer, 1);
    }

    @Override
    public boolean isInline() {
        return true;
    }
}
