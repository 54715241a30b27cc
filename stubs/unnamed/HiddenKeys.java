// Stand-in (merged navigation code; see README "Stand-ins"): the keys of the navigation entries
// another scene shows now, which the current scene leaves out (ComposeBlock 22); none by default.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.Collections;
import java.util.Set;

public final class HiddenKeys {
    public static final ProvidableCompositionLocal<Set<Object>> local =
            CompositionLocalKt.staticCompositionLocalOf(Collections::emptySet);

    private HiddenKeys() {
    }
}
