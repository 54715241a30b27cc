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

    /**
     * The step's choice is made on its screen (route): the step is done, and the drill's launch goes
     * on from there with the drill's arguments (AppHelper.navigateToDrill: the next step not done,
     * else the drill), in the step screen's place.
     */
    public final void done(String route) {
        PromptStore.record(this, 0);
        NavigationEntry entry = AppContainer.getShared().getEditorSession().findRoute(route);
        if (entry != null && entry.args != null) {
            AppHelper.navigateToDrill(DrillType.NOTE_READING, route, entry.args, 1);
        }
    }
}
