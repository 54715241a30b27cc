package unnamed;

/** STAND-IN: the options object one of ResolveContext's constructors takes and ignores. */
public final class Options {
}
