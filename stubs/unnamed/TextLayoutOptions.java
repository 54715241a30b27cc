// Stand-in for a Compose Foundation text layout option the code passes along (see README
// "Stand-ins"); the stand-in text has no options of its own.
package unnamed;

public final class TextLayoutOptions {
}
