// Stand-in for Compose Material 3's ColorSchemeKeyTokens (see README "Stand-ins"): the colour roles
// the app's tooltip tokens name.
package unnamed;

public enum SurfaceColorRole {
    InverseSurface,
    InverseOnSurface
}
