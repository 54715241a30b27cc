package unnamed;

/** STAND-IN: a labelled control's settings (ComposeLambdaBody kind 2, which no file builds); only null-checked. */
public final class ju0 {
}
