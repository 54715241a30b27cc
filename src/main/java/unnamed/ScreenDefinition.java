/*
 * Pairs a screen's model with its style through two getters.
 */
package unnamed;

public interface ScreenDefinition {
    ScreenModel getModel();

    ScreenStyle getStyle();
}
