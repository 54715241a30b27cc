package unnamed;

/**
 * STAND-IN for Compose text's font family as the decompiled font resolver (DispatchFunction kind
 * 25) tells its kinds apart: a list of fonts, the default family, a generic platform family or an
 * already loaded typeface. (The app's text goes through the stand-in FontFamily.Resolver.)
 */
public interface FontFamilySpec {
}
