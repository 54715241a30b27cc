package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A display style tile's click (DisplayStyles.displayStyleItem, kind 28): the tile's style becomes
 * the display style, set and stored as the settings' display style row does (DisplayStyleSetter);
 * the screen's set-up step is then done, and the drill that opened the screen goes on.
 */
public final class StyleClickHandler implements Function0 {
    public final DisplayStyleState state;
    public final NotationStyle style;
    public final byte kind;

    public StyleClickHandler(DisplayStyleState state, NotationStyle style, byte kind) {
        this.state = state;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // DisplayStyle's first four ordinals are NotationStyle's (MODERN, CLASSIC, HANDWRITTEN, JAZZ).
        DisplayStyle chosen = DisplayStyle.values()[this.style.ordinal()];
        new DisplayStyleSetter(AppContainer.getShared().getSettings(), (byte) 10).invoke(chosen);
        SetupStep.DISPLAY_STYLE.done(this.state.route);
        return Unit.INSTANCE;
    }
}
