package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * STAND-IN for Compose foundation's UnionInsets (WindowInsets.union) as CommonComposables builds it
 * from two window insets (yh): each edge the larger of the two, in pixels.
 */
public final class InsetsPair implements cp5 {
    public final yh first;
    public final yh second;

    public InsetsPair(yh first, yh second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int d(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.e().left, this.second.e().left);
    }

    @Override
    public int c(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.e().right, this.second.e().right);
    }

    @Override
    public int a(Density density) {
        return Math.max(this.first.e().bottom, this.second.e().bottom);
    }

    @Override
    public int b(Density density) {
        return Math.max(this.first.e().top, this.second.e().top);
    }
}
