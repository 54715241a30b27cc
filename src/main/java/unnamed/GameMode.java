/*
 * Lists four game modes, whose ordinals follow declaration order, starting with CLASSIC_MODE at 0.
 */
package unnamed;

public enum GameMode {
    CLASSIC_MODE,
    CUSTOM_PROGRAM,
    EASY_MODE,
    ARCADE_MODE;

    GameMode() {
    }
}
