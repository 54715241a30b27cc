package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A lesson step the wizard builds itself instead of reading its texts (LessonStepList: kind 1 the
 * key signatures' first step, kind 0 the second step of drill 1.1.1): a full page of its own, the
 * key signature page (UiUtils.KeySignatureWizard) or the two staves' page (StaffDrawing.page).
 */
public final class CustomStep extends OptionalPair {
    public final byte kind;

    public CustomStep(Integer first, Integer second, byte kind) {
        super(first, second);
        this.kind = kind;
    }

    @Override
    public void Content(int changed, Composer composer) {
        if (this.kind == 1) {
            UiUtils.KeySignatureWizard(0, composer);
        } else {
            StaffDrawing.page(composer);
        }
    }

    @Override
    public boolean isSpecial() {
        return true;
    }
}
