// Stand-in (library internals under the code's name; see README "Stand-ins").
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in: the factories of NoteSpacingSpecs' lists (kinds 14 and 15: the providers a library
 * looks up at run time; the build registers none, so each list is empty and ScreenFactory's kinds
 * 4 and 5 give their empty result).
 */
public final class DefaultFactory implements Function0<Object> {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ArrayList<Object>();
    }
}
