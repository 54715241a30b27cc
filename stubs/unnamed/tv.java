package unnamed;

/** STAND-IN: the stacked snackbars' placement settings (ComposeLambdaBody kind 0, which no file builds). */
public final class tv {
}
