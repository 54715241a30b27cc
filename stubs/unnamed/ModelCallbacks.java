// Stand-in for Coil's AsyncImagePainter.DefaultTransform (see README "Stand-ins"): the image state
// as it is.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModelCallbacks {
    public static final Function1 DEFAULT = state -> state;

    private ModelCallbacks() {
    }
}
