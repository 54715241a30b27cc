/*
 * Reports a descriptor as supported only when its f() is true and it is one of four fixed
 * descriptors.
 */
package unnamed;

import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class TypeSupport {
	public static final Set supportedTypes = sy.x0(new SerialDescriptor[]{hg5.b, mg5.b, cg5.b, sg5.b});

	public static final boolean isSupported(SerialDescriptor descriptor) {
		// A null descriptor throws NullPointerException here, before f() is called.
		descriptor.getClass();
		return descriptor.f() && supportedTypes.contains(descriptor);
	}
}
