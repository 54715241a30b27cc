package unnamed;

/** STAND-IN: the scope a labelled control's content gets (ComposeLambdaBody kind 2, which no file builds). */
public interface iu0 {
}
