// Stand-in for Compose Material 3's ShapeKeyTokens (see README "Stand-ins"): the corner the app's
// tooltip tokens name.
package unnamed;

public enum CornerSizeToken {
    CornerExtraSmall
}
