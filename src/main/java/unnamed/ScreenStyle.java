package unnamed;

/**
 * A screen's style (ScreenDefinition.getStyle), beside its model (ScreenModel). The first commit
 * names it only there and calls nothing on it; nothing implements it yet.
 */
public interface ScreenStyle {
}
