/*
 * Fills a list scope with the editor rows for a clef-and-key drill, registering each row under a
 * string key with a composable lambda that renders it. The drill's key signatures, clefs and
 * custom program, together with the time-limit state, decide which rows appear. The title, the
 * first two separators, the interval and note-input rows, name and description, and the button
 * have no condition of their own and come in fixed order. If the drill reports a program but none
 * is set, the build logs an error and returns null, and the rows already registered stay in place.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;
import androidx.compose.ui.focus.FocusRequester;

import java.util.Collection;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsListBuilder implements Function1 {
    /**
     * The drill whose settings are edited; its key signatures, clefs and program are read during
     * invoke and passed to the row lambdas.
     */
    public final ClefAndKeyExerciseSettings drill;
    public final SizeResolver theme;
    public final boolean compact;
    /**
     * Passed to every row lambda as the local f.
     */
    public final float density;
    /**
     * Shared by the three FixedItemComposable rows, kinds 0, 1 and 2.
     */
    public final ValueState fixedClef;
    public final Resources resources;
    public final Settings2 keySignatureState;
    /**
     * Read once per invoke; its Boolean value decides whether the three timing rows are
     * registered.
     */
    public final ValueState timeLimitEnabled;
    public final float scale;
    public final FocusRequester nameProvider;
    public final FocusRequester descriptionProvider;

    public SettingsListBuilder(ClefAndKeyExerciseSettings drill, SizeResolver theme, boolean compact, float density, ValueState fixedClef, Resources resources, Settings2 keySignatureState, ValueState timeLimitEnabled, float scale, FocusRequester nameProvider, FocusRequester descriptionProvider) {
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
        // Null check: a null scope throws NullPointerException before any row is registered.
        listScope.getClass();
        ClefAndKeyExerciseSettings drill = this.drill;
        TitleComposable titleComposable = new TitleComposable(drill, this.theme, this.compact, (byte) 0);
        // The int given to composableLambdaInstance is the lambda's Compose key and true marks it
        // as tracked; each row here uses a distinct key.
        RegistryHolder.registerValue(listScope, "title", ComposableLambdaKt.composableLambdaInstance(1467927947, true, titleComposable), 2);
        RegistryHolder.registerValue(listScope, "separator1", UiHelpers.ComposableSingletons$Key_androidKt_lambda2$1, 2);
        ImmutableList keySignatures = drill.keySignatures;
        CustomProgram customProgram = drill.program;
        // With no key signatures the drill gets the fixed-clef row; otherwise it gets the
        // fixed-key-signature row below, so exactly one of the two is registered.
        if (keySignatures.isEmpty()) {
            f = this.density;
            ComposableLambda composableBlock = ComposableLambdaKt.composableLambdaInstance(1091960806, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 0));
            RegistryHolder.registerValue(listScope, "startsWithAFixedClef", composableBlock, 2);
        } else {
            f = this.density;
        }
        Resources resources = this.resources;
        // These rows need at least two clefs; with a single clef none of the three is added.
        if (drill.clefs.size() > 1) {
            RegistryHolder.registerValue(listScope, "firstClef", ComposableLambdaKt.composableLambdaInstance(-1151032995, true, new ResourceContentRenderer(f, drill, resources, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "minimumNumberOfNotesBeforeAClefChange", ComposableLambdaKt.composableLambdaInstance(1955255060, true, new SwitchedComposableLambda(f, drill, (byte) 2)), 2);
            RegistryHolder.registerValue(listScope, "maximumNumberOfNotesBeforeAClefChange", ComposableLambdaKt.composableLambdaInstance(2078158997, true, new SwitchedComposableLambda(f, drill, (byte) 3)), 2);
        }
        if (!keySignatures.isEmpty()) {
            RegistryHolder.registerValue(listScope, "startsWithAFixedKeySignature", ComposableLambdaKt.composableLambdaInstance(12548190, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 2)), 2);
        }
        // Example: one key signature yields startsWithAFixedKeySignature but none of these three
        // rows, while two or more yield all four.
        if (keySignatures.size() > 1) {
            RegistryHolder.registerValue(listScope, "firstKeySignature", ComposableLambdaKt.composableLambdaInstance(1176129375, true, new KeySignatureComposable(this.keySignatureState, f, drill, resources, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "minimumNumberOfNotesBeforeAKeySignatureChange", ComposableLambdaKt.composableLambdaInstance(-12549866, true, new SwitchedComposableLambda(f, drill, (byte) 5)), 2);
            RegistryHolder.registerValue(listScope, "maximumNumberOfNotesBeforeAKeySignatureChange", ComposableLambdaKt.composableLambdaInstance(110354071, true, new SwitchedComposableLambda(f, drill, (byte) 6)), 2);
        }
        // focusOn reuses KeySignatureComposable, with kind 1 instead of the firstKeySignature
        // row's kind 0.
        if (drill.canFocusOnNote()) {
            ComposableLambda composableBlock2 = ComposableLambdaKt.composableLambdaInstance(-1955256736, true, new KeySignatureComposable(this.keySignatureState, f, drill, resources, (byte) 1));
            RegistryHolder.registerValue(listScope, "focusOn", composableBlock2, 2);
        }
        RegistryHolder.registerValue(listScope, "percentageOfForcedSeconds", ComposableLambdaKt.composableLambdaInstance(539717827, true, new SwitchedComposableLambda(f, drill, (byte) 4)), 2);
        RegistryHolder.registerValue(listScope, "maxIntervalNumber", ComposableLambdaKt.composableLambdaInstance(1703299012, true, new ResourceContentRenderer(f, drill, resources, (byte) 1)), 2);
        // lowNotesAndAudio sits between maxIntervalNumber and noteInputStyle only when the drill
        // offers the low-notes option.
        if (drill.hasLowNotesOption()) {
            RegistryHolder.registerValue(listScope, "lowNotesAndAudio", ComposableLambdaKt.composableLambdaInstance(-791675551, true, new ResourceContentRenderer(f, drill, resources, (byte) 2)), 2);
        }
        RegistryHolder.registerValue(listScope, "noteInputStyle", ComposableLambdaKt.composableLambdaInstance(-1428087099, true, new ResourceContentRenderer(f, drill, resources, (byte) 3)), 2);
        RegistryHolder.registerValue(listScope, "separator2", UiHelpers.ComposableSingletons$Key_androidKt_lambda4$1, 2);
        // Labelled block so that a program with scoring disabled can skip the numberOfQuestions
        // row through break; a drill without a program gets the row.
        numberOfQuestions:
        {
            if (drill.hasProgram()) {
                // hasProgram() and the program field are checked separately. A true flag with a
                // null program ends the build here, and the same check repeats before each later
                // read of the program.
                if (customProgram == null) {
                    Logger2.error("Required value was null.");
                    return null;
                }
                if (!customProgram.isScoringEnabled()) {
                    break numberOfQuestions;
                }
            }
            RegistryHolder.registerValue(listScope, "numberOfQuestions", ComposableLambdaKt.composableLambdaInstance(371905634, true, new SwitchedComposableLambda(drill, f)), 2);
        }
        if (drill.hasProgram()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            // The three star-threshold rows appear only for a program with stars enabled, and
            // never for a drill without a program.
            if (customProgram.areStarsEnabled()) {
                RegistryHolder.registerValue(listScope, "maxWrongAnswers4Stars", ComposableLambdaKt.composableLambdaInstance(1535486819, true, new SwitchedComposableLambda(f, drill, (byte) 8)), 2);
                RegistryHolder.registerValue(listScope, "maxWrongAnswers3Stars", ComposableLambdaKt.composableLambdaInstance(346807578, true, new SwitchedComposableLambda(f, drill, (byte) 9)), 2);
                RegistryHolder.registerValue(listScope, "maxWrongAnswers2Stars", ComposableLambdaKt.composableLambdaInstance(469711515, true, new SwitchedComposableLambda(f, drill, (byte) 10)), 2);
            }
        }
        // These rows depend on the state's value at this call, not on the drill.
        if (((Boolean) this.timeLimitEnabled.getValue()).booleanValue()) {
            RegistryHolder.registerValue(listScope, "pointsPerAnswer", ComposableLambdaKt.composableLambdaInstance(-1595899292, true, new SwitchedComposableLambda(f, drill, (byte) 11)), 2);
            RegistryHolder.registerValue(listScope, "timeLimit", ComposableLambdaKt.composableLambdaInstance(1510388763, true, new SwitchedComposableLambda(f, drill, (byte) 0)), 2);
            RegistryHolder.registerValue(listScope, "bonusPointsPerMs", ComposableLambdaKt.composableLambdaInstance(1633292700, true, new SwitchedComposableLambda(f, drill, (byte) 1)), 2);
        }
        if (drill.hasProgram()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            // Example: a program that requires 1 or more stars gets forcedTimeLimit; one that
            // requires 0 stars, or a drill with no program, does not.
            if (customProgram.getRequiredStars() > 0) {
                RegistryHolder.registerValue(listScope, "forcedTimeLimit", ComposableLambdaKt.composableLambdaInstance(-432318107, true, new FixedItemComposable(f, drill, this.fixedClef, (byte) 1)), 2);
            }
        }
        // separator3 follows the same rule as numberOfQuestions: it is skipped only for a program
        // with scoring disabled.
        if (drill.hasProgram()) {
            if (customProgram == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            if (customProgram.isScoringEnabled()) {
                RegistryHolder.registerValue(listScope, "separator3", UiHelpers.ComposableSingletons$Key_androidKt_lambda6$1, 2);
            }
        } else {
            RegistryHolder.registerValue(listScope, "separator3", UiHelpers.ComposableSingletons$Key_androidKt_lambda6$1, 2);
        }
        // This row receives both focus requesters, name first, along with scale, compact and the
        // resources.
        RegistryHolder.registerValue(listScope, "nameAndDescription", ComposableLambdaKt.composableLambdaInstance(899075271, true, new NameAndDescriptionComposable(f, this.scale, drill, resources, this.compact, this.nameProvider, this.descriptionProvider, (byte) 0)), 2);
        RegistryHolder.registerValue(listScope, "button", ComposableLambdaKt.composableLambdaInstance(2062656456, true, new ButtonComposable(drill, (byte) 0)), 2);
        // Unit marks a completed build; null is returned only on the missing-program paths above.
        return Unit.INSTANCE;
    }
}
