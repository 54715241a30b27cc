package unnamed;

/**
 * STAND-IN: the scope the stacked snackbars' content gets (ComposeLambdaBody kind 0, which no file
 * builds); only handed to the snackbars' placement elements (vd0).
 */
public interface d73 {
}
