package unnamed;

import java.util.Set;

public abstract class TypeSupport {
	public static final Set supportedTypes = sy.x0(new nk4[]{hg5.b, mg5.b, cg5.b, sg5.b});

	public static final boolean isSupported(nk4 descriptor) {
		descriptor.getClass();
		// Both must hold: f() returns true and the descriptor is one of the four in
		// supportedTypes.
		return descriptor.f() && supportedTypes.contains(descriptor);
	}
}
