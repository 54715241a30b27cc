// Stand-in for Compose UI's combineAsVirtualLayouts (see README "Stand-ins"): composes the
// contents in order, each into a layout of its own that wraps its content.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentList implements Function2<Composer, Integer, Unit> {
    public final List contents;
    public final byte kind;

    public ContentList(List contents, byte kind) {
        this.contents = contents;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        for (Object content : this.contents) {
            LayoutKt.Layout((Function2) content, Modifier.Companion, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false),
                    composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
