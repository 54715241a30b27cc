// Stand-in for Compose Material 3's androidx.compose.material3.tokens.ColorSchemeKeyTokens
// (Material 3 cannot be had here; see README "Stand-ins"): the colour roles of a ColorScheme that
// the date picker's colours are read from (ColorSchemeKt.fromToken).
package androidx.compose.material3.tokens;

public enum ColorSchemeKeyTokens {
    OnPrimary, OnSecondaryContainer, OnSurface, OnSurfaceVariant, OutlineVariant, Primary, SecondaryContainer,
    SurfaceContainerHigh
}
