package unnamed;

import java.util.Locale;

/**
 * The setup screens a first drill passes through (AppHelper.navigateToDrill): the note input
 * style, then the display style; each is done once its flag is kept in the PromptStore (as the
 * one-time prompts are), under the lower-case name.
 */
public enum SetupStep implements PromptHost {
    NOTE_INPUT_STYLE,
    DISPLAY_STYLE;

    @Override
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}
