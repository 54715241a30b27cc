package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The view model of the custom drill's key signature chooser (CustomDrillChoosers.keySignatureChooser;
 * the first commit holds no class for it): the drill being set up and the key signatures picked
 * (codes -7 to 7, KeySignatureUtil.keySignatureFromCount), starting as the drill's own. As the
 * older version's chooser, none picked means no key signature at all.
 */
public final class KeySignatureChooserViewModel extends CustomDrillState {
    /** The picked key signatures' codes (an int[] state). */
    public final MutableState selected;

    public KeySignatureChooserViewModel(String screenKey) {
        super(screenKey, ChooserType.KEY_SIGNATURE_CHOOSER);
        int[] codes = this.customDrill != null ? this.customDrill.getIntArrayProperty("keySignatures") : null;
        this.selected = StateFactory.mutableStateOf(codes != null ? codes : new int[0]);
    }

    public int[] getSelected() {
        return (int[]) this.selected.getValue();
    }

    /** Keeps the picked key signatures in the drill ("keySignatures"; none: the property goes). */
    public void store() {
        int[] codes = getSelected();
        if (codes.length > 0) {
            this.customDrill.putIntArrayProperty("keySignatures", codes);
        } else {
            this.customDrill.remove("keySignatures");
        }
    }

    /** Back: the drill keeps the picks and the note chooser shows again, as the other steps go back. */
    @Override
    public Object onSaveRequested(Continuation continuation) {
        store();
        EditorSession.navigateWith(AppContainer.shared.navigator, ChooserType.NOTE_CHOOSER, this.screenKey, getArguments(), 1, 16);
        return Unit.INSTANCE;
    }
}
