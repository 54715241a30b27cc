package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The custom-program editor's image picker entries (LevelListContent): one picture, a tap makes
 * it the program's and closes the picker.
 */
public final class LevelItems {
    private LevelItems() {
    }

    /**
     * The picture imageName at width x height: a built-in one (drawn in the program's colour) or,
     * with custom (bit 16 of defaults: false), the user's own picture of that name.
     */
    public static void LevelItem(String imageName, float width, float height, CustomProgramViewModel2 viewModel,
            boolean custom, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1487301201);
        boolean own = (defaults & 16) == 0 && custom;
        boolean inputsChanged = composer.changed(viewModel) | composer.changed(imageName) | composer.changed(own);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0<Unit>) () -> {
                viewModel.setProgramData(viewModel.getProgramData().withImage(imageName, !own));
                viewModel.closeImagePicker();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(remembered);
        }
        Modifier modifier = ClickableKt.clickable(Modifier.Companion, null, null, true, null, null, (Function0) remembered);
        ProgramComposables.ImagePicker(imageName, viewModel.getProgramData().color, width, height, modifier, !own, composer, 0);
        composer.endReplaceGroup();
    }
}
