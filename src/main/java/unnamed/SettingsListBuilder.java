package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsListBuilder implements Function1 {
    public final ClefAndKeyExerciseSettings drill;
    public final SizeResolver theme;
    public final boolean compact;
    public final float density;
    public final ValueState fixedClef;
    public final Resources resources;
    public final Settings2 keySignatureState;
    public final ValueState timeLimitEnabled;
    public final float scale;
    public final ClickHandler nameProvider;
    public final ClickHandler descriptionProvider;

    public SettingsListBuilder(ClefAndKeyExerciseSettings drill, SizeResolver theme, boolean compact, float density, ValueState fixedClef, Resources resources, Settings2 keySignatureState, ValueState timeLimitEnabled, float scale, ClickHandler nameProvider, ClickHandler descriptionProvider) {
        this.drill = drill;
        this.theme = theme;
        this.compact = compact;
        this.density = density;
        this.fixedClef = fixedClef;
        this.resources = resources;
        this.keySignatureState = keySignatureState;
        this.timeLimitEnabled = timeLimitEnabled;
        this.scale = scale;
        this.nameProvider = nameProvider;
        this.descriptionProvider = descriptionProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        float f;
        RegistryHolder listScope = (RegistryHolder) obj;
        listScope.getClass();
        ClefAndKeyExerciseSettings drill = this.drill;
        TitleComposable titleComposable = new TitleComposable(drill, this.theme, this.compact, (byte) 0);
        RegistryHolder.registerValue(listScope, "title", new ComposableBlock(1467927947, true, titleComposable), 2);
        RegistryHolder.registerValue(listScope, "separator1", UiHelpers.keyTwo, 2);
        ObservableList keySignatures = drill.keySignatures;
        CustomProgram customProgram = drill.program;
        if (keySignatures.isEmpty()) {
            f = this.density;
            ComposableBlock composableBlock = new ComposableBlock(1091960806, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 0));
            RegistryHolder.registerValue(listScope, "startsWithAFixedClef", composableBlock, 2);
        } else {
            f = this.density;
        }
        Resources resources = this.resources;
        if (drill.clefs.size() > 1) {
            RegistryHolder.registerValue(listScope, "firstClef", new ComposableBlock(-1151032995, true, new ResourceContentRenderer(f, drill, resources, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "minimumNumberOfNotesBeforeAClefChange", new ComposableBlock(1955255060, true, new SwitchedComposableLambda(f, drill, (byte) 2)), 2);
            RegistryHolder.registerValue(listScope, "maximumNumberOfNotesBeforeAClefChange", new ComposableBlock(2078158997, true, new SwitchedComposableLambda(f, drill, (byte) 3)), 2);
        }
        if (!keySignatures.isEmpty()) {
            RegistryHolder.registerValue(listScope, "startsWithAFixedKeySignature", new ComposableBlock(12548190, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 2)), 2);
        }
        if (keySignatures.size() > 1) {
            RegistryHolder.registerValue(listScope, "firstKeySignature", new ComposableBlock(1176129375, true, new KeySignatureComposable(this.keySignatureState, f, drill, resources, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "minimumNumberOfNotesBeforeAKeySignatureChange", new ComposableBlock(-12549866, true, new SwitchedComposableLambda(f, drill, (byte) 5)), 2);
            RegistryHolder.registerValue(listScope, "maximumNumberOfNotesBeforeAKeySignatureChange", new ComposableBlock(110354071, true, new SwitchedComposableLambda(f, drill, (byte) 6)), 2);
        }
        if (drill.canFocusOnNote()) {
            ComposableBlock composableBlock2 = new ComposableBlock(-1955256736, true, new KeySignatureComposable(this.keySignatureState, f, drill, resources, (byte) 1));
            RegistryHolder.registerValue(listScope, "focusOn", composableBlock2, 2);
        }
        RegistryHolder.registerValue(listScope, "percentageOfForcedSeconds", new ComposableBlock(539717827, true, new SwitchedComposableLambda(f, drill, (byte) 4)), 2);
        RegistryHolder.registerValue(listScope, "maxIntervalNumber", new ComposableBlock(1703299012, true, new ResourceContentRenderer(f, drill, resources, (byte) 1)), 2);
        if (drill.hasLowNotesOption()) {
            RegistryHolder.registerValue(listScope, "lowNotesAndAudio", new ComposableBlock(-791675551, true, new ResourceContentRenderer(f, drill, resources, (byte) 2)), 2);
        }
        RegistryHolder.registerValue(listScope, "noteInputStyle", new ComposableBlock(-1428087099, true, new ResourceContentRenderer(f, drill, resources, (byte) 3)), 2);
        RegistryHolder.registerValue(listScope, "separator2", UiHelpers.keyFour, 2);
        numberOfQuestions:
        {
            if (drill.isCustom()) {
                if (customProgram == null) {
                    Logger2.error("Required value was null.");
                    return null;
                }
                if (!customProgram.isScoringEnabled()) {
                    break numberOfQuestions;
                }
            }
            RegistryHolder.registerValue(listScope, "numberOfQuestions", new ComposableBlock(371905634, true, new SwitchedComposableLambda(drill, f)), 2);
        }
        if (drill.isCustom()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            if (customProgram.areStarsEnabled()) {
                RegistryHolder.registerValue(listScope, "maxWrongAnswers4Stars", new ComposableBlock(1535486819, true, new SwitchedComposableLambda(f, drill, (byte) 8)), 2);
                RegistryHolder.registerValue(listScope, "maxWrongAnswers3Stars", new ComposableBlock(346807578, true, new SwitchedComposableLambda(f, drill, (byte) 9)), 2);
                RegistryHolder.registerValue(listScope, "maxWrongAnswers2Stars", new ComposableBlock(469711515, true, new SwitchedComposableLambda(f, drill, (byte) 10)), 2);
            }
        }
        if (((Boolean) this.timeLimitEnabled.getValue()).booleanValue()) {
            RegistryHolder.registerValue(listScope, "pointsPerAnswer", new ComposableBlock(-1595899292, true, new SwitchedComposableLambda(f, drill, (byte) 11)), 2);
            RegistryHolder.registerValue(listScope, "timeLimit", new ComposableBlock(1510388763, true, new SwitchedComposableLambda(f, drill, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "bonusPointsPerMs", new ComposableBlock(1633292700, true, new SwitchedComposableLambda(f, drill, (byte) 1)), 2);
        }
        if (drill.isCustom()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            if (customProgram.getRequiredStars() > 0) {
                RegistryHolder.registerValue(listScope, "forcedTimeLimit", new ComposableBlock(-432318107, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 1)), 2);
            }
        }
        if (drill.isCustom()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            if (customProgram.isScoringEnabled()) {
                RegistryHolder.registerValue(listScope, "separator3", UiHelpers.keySix, 2);
            }
        } else {
            RegistryHolder.registerValue(listScope, "separator3", UiHelpers.keySix, 2);
        }
        RegistryHolder.registerValue(listScope, "nameAndDescription", new ComposableBlock(899075271, true, new NameAndDescriptionComposable(f, this.scale, drill, resources, this.compact, this.nameProvider, this.descriptionProvider, (byte) 0)), 2);
        RegistryHolder.registerValue(listScope, "button", new ComposableBlock(2062656456, true, new ButtonComposable(drill, (byte) 0)), 2);
        return Unit.INSTANCE;
    }
}
