package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

/**
 * The side panel's slide (HomeScreens.drawAppInfo): from its full width, the x offset it slides in
 * from (kind 0) or out to (kind 1), the start edge: left of it in a left-to-right layout, right of
 * it in a right-to-left one.
 */
public final class pp4 implements Function1<Integer, Integer> {
    public final LayoutDirection layoutDirection;
    public final byte kind;

    public pp4(LayoutDirection layoutDirection, byte kind) {
        this.layoutDirection = layoutDirection;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer fullWidth) {
        return this.layoutDirection == LayoutDirection.Ltr ? -fullWidth : fullWidth;
    }
}
