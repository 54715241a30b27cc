package unnamed;

/**
 * A screen's model (ScreenDefinition.getModel; ComposeContentProvider hands it to the root
 * content, ComposeLambda 0, which keys the root's position callback on it). Nothing in the code
 * implements it yet.
 */
public interface ScreenModel {
}
