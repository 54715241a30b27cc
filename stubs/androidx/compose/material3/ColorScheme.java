// Stand-in for Compose Material 3's androidx.compose.material3.ColorScheme (Material 3 cannot be
// had here; see README "Stand-ins"): the colour roles the date picker reads (ARGB packed as Compose
// colours), and the date picker's default colours once built from them.
package androidx.compose.material3;

public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long outlineVariant;
    public final long surfaceContainerHigh;
    /** The date picker's colours built from this scheme (DatePickerDefaults.colors), kept once made. */
    public DatePickerColors defaultDatePickerColorsCached;

    public ColorScheme(long primary, long onPrimary, long secondaryContainer, long onSecondaryContainer, long onSurface,
            long onSurfaceVariant, long outlineVariant, long surfaceContainerHigh) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outlineVariant = outlineVariant;
        this.surfaceContainerHigh = surfaceContainerHigh;
    }
}
