// Stand-in for Compose UI's ImageVectorCache (see README "Stand-ins"): the parsed vector drawables
// by theme and resource id, held weakly, for the process (LocalKeys.PAINTER_CACHE).
package unnamed;

import java.util.HashMap;

public final class PainterCache {
    public final HashMap map = new HashMap();
}
