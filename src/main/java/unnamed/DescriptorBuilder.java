package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Holder: ClassSerialDescriptorBuilder.element(name, descriptor) with its defaults (no
 * annotations, not optional), under the name the code calls it by.
 */
public final class DescriptorBuilder {
    private DescriptorBuilder() {
    }

    public static void element(ClassSerialDescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        builder.element(elementName, descriptor, CollectionsKt.emptyList(), false);
    }
}
