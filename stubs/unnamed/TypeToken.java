// Stand-in for Compose Material 3's TypographyKeyTokens (see README "Stand-ins"): the type style
// the app's tooltip tokens name.
package unnamed;

public enum TypeToken {
    BodySmall
}
