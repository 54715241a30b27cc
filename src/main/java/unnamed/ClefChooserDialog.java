package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The view model of the custom drill's clef chooser (ClefChooserKt; ActionTask2 kind 4). It holds
 * the drill being set up and the clefs picked; its next step (ActionRunner kind 2) stores the clefs
 * in the drill and opens the note chooser with getArguments(). As the older version's clef chooser,
 * the drill comes from the route's "customDrill" argument and the clefs start as the drill's, else
 * the G clef alone.
 */
public final class ClefChooserDialog extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String screenKey;
    /** The custom drill being set up; null until the next step creates one when none was passed. */
    public CustomDrill drill;
    /** The picked clefs' codes (an int[] state); null or empty when none is picked. */
    public final MutableState selectedClefs;

    public ClefChooserDialog(String screenKey) {
        this.screenKey = screenKey;
        Object pattern = AppContainer.getShared().editorSession.getParams(screenKey).values.get("customDrill");
        if (pattern instanceof String) {
            this.drill = new CustomDrill((String) pattern);
        }
        int[] clefs = this.drill != null ? this.drill.getIntArrayProperty("clefs") : null;
        this.selectedClefs = StateFactory.mutableStateOf(clefs != null ? clefs : new int[]{ActionKind.DEFAULT.number});
    }

    public final int[] getSelectedClefs() {
        return (int[]) this.selectedClefs.getValue();
    }

    /** The route's arguments with the drill under "customDrill", where the next screens read it. */
    public final ArgumentBundle getArguments() {
        ArgumentBundle arguments = AppContainer.getShared().editorSession.getParams(this.screenKey);
        return this.drill != null ? arguments.with(this.drill.serialize(), "customDrill") : arguments;
    }

    /** Removes the note positions ("notePositions_<clef>") of every clef the drill's "clefs" lacks. */
    public static void removeStaleNotePositions(CustomDrill drill) {
        int[] clefs = drill.getIntArrayProperty("clefs");
        for (ActionKind clef : ActionKind.values()) {
            boolean kept = false;
            if (clefs != null) {
                for (int code : clefs) {
                    kept |= code == clef.number;
                }
            }
            if (!kept) {
                drill.properties.remove("notePositions_" + clef.number);
            }
        }
    }
}
