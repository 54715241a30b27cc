// Stand-in for Compose UI's androidx.compose.ui.Alignment (Compose UI cannot be had here; see
// README "Stand-ins"). Sizes are packed IntSize longs, offsets packed IntOffset longs.
package androidx.compose.ui;

import androidx.compose.ui.unit.LayoutDirection;

/** Where a box of one size goes inside a space of another. */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);

    /** Alignment along the x axis; start and end follow the layout direction. */
    interface Horizontal {
        int align(int size, int space, LayoutDirection layoutDirection);
    }

    /** Alignment along the y axis. */
    interface Vertical {
        int align(int size, int space);
    }

    Alignment TopStart = new BiasAlignment(-1f, -1f);
    Alignment TopCenter = new BiasAlignment(0f, -1f);
    Alignment TopEnd = new BiasAlignment(1f, -1f);
    Alignment CenterStart = new BiasAlignment(-1f, 0f);
    Alignment Center = new BiasAlignment(0f, 0f);
    Alignment CenterEnd = new BiasAlignment(1f, 0f);
    Alignment BottomStart = new BiasAlignment(-1f, 1f);
    Alignment BottomCenter = new BiasAlignment(0f, 1f);
    Alignment BottomEnd = new BiasAlignment(1f, 1f);

    Vertical Top = new BiasAlignment.Vertical(-1f);
    Vertical CenterVertically = new BiasAlignment.Vertical(0f);
    Vertical Bottom = new BiasAlignment.Vertical(1f);

    Horizontal Start = new BiasAlignment.Horizontal(-1f);
    Horizontal CenterHorizontally = new BiasAlignment.Horizontal(0f);
    Horizontal End = new BiasAlignment.Horizontal(1f);
}
