/*
 * Builds the rows of the clef and key exercise options. ResourceContentRenderer is a
 * three-argument composable lambda that frames one row in ScreenComposables.ContentFrame, padded
 * from width. ContentRendererA composes that row as a themed card listing the choices for one
 * option, which it reads from and writes to a MutableState in ClefAndKeyExerciseSettings. The card
 * receives the row itself as its Function1, so tapping a choice calls invoke(Object) and sets the
 * option's state. Labels come from string resources, with enum names as the fallback.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.zalberio.completemusicreadingtrainer.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ResourceContentRenderer implements CallbackTriple {
    /**
     * Selects which row is framed. 0 maps to row 2 (first clef), 1 to row 0 (largest interval), 2
     * to row 1 (low notes), and any other value to row 3 (input style).
     */
    public final byte kind;
    public final float width;
    public final ClefAndKeyExerciseSettings style;
    public final Resources resources;

    public ResourceContentRenderer(float width, ClefAndKeyExerciseSettings style, Resources resources, byte i) {
        this.kind = i;
        this.width = width;
        this.style = style;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object slideTransitionSpecs, Object composer, Object num) {
        switch (this.kind) {
            case 0:
                SlideTransitionSpecs it = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer22 = (Composer) composer;
                int it2 = (Integer) num;
                // The transition scope's slot is filled only if the caller left it empty: 4 when
                // the scope differs from last time, 2 when it matches.
                if ((it2 & 6) == 0) {
                    it2 |= composer22.changed(it) ? 4 : 2;
                }
                // Mask 19 reads bit 0 and the unchanged bits of the first two slots. The body is
                // skipped only when both slots read unchanged and the force bit is clear.
                if (composer22.shouldExecute((it2 & 19) != 18, it2 & 1)) {
                    // The scope's slot (it2 & 14) is passed on unchanged. 384 fills both low bits
                    // of the third slot, the row lambda's, which the skip checks read as
                    // unchanged.
                    ScreenComposables.ContentFrame(it, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-1205987478, new ContentRendererA(this.style, this.resources, (byte) 2), composer22), composer22, (it2 & 14) | 384, 0);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SlideTransitionSpecs it3 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer3 = (Composer) composer;
                int it4 = (Integer) num;
                if ((it4 & 6) == 0) {
                    it4 |= composer3.changed(it3) ? 4 : 2;
                }
                if (composer3.shouldExecute((it4 & 19) != 18, it4 & 1)) {
                    ScreenComposables.ContentFrame(it3, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(1577875985, new ContentRendererA(this.style, this.resources, (byte) 0), composer3), composer3, (it4 & 14) | 384, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SlideTransitionSpecs it5 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer4 = (Composer) composer;
                int it6 = (Integer) num;
                if ((it6 & 6) == 0) {
                    it6 |= composer4.changed(it5) ? 4 : 2;
                }
                if (composer4.shouldExecute((it6 & 19) != 18, it6 & 1)) {
                    ScreenComposables.ContentFrame(it5, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-846630034, new ContentRendererA(this.style, this.resources, (byte) 1), composer4), composer4, (it6 & 14) | 384, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Each case differs only in the group key and the row index handed to
            // ContentRendererA.
            default:
                SlideTransitionSpecs it7 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) num;
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.changed(it7) ? 4 : 2;
                }
                if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
                    ScreenComposables.ContentFrame(it7, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-1553510126, new ContentRendererA(this.style, this.resources, (byte) 3), $composer), $composer, ($dirty & 14) | 384, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/**
 * One choice row of the exercise options (ResourceContentRenderer's contents; the first commit
 * names it but holds no body): 0 the largest interval, 1 low notes and audio, 2 the first clef,
 * 3 the note input style: its title and current choice; a tap opens the list of choices
 * (ComponentsKt.themedCard), and the one tapped is set on the options' state; they store it when
 * they are saved.
 */
final class ContentRendererA implements CallbackTriple, Function1 {
    /**
     * Supplies the MutableState fields that option() reads and writes. Its clefs collection also
     * limits which first clefs are offered.
     */
    public final ClefAndKeyExerciseSettings settings;
    public final Resources resources;
    /**
     * Any value above 2 behaves like 3 in option, title and choices.
     */
    public final byte kind;

    public ContentRendererA(ClefAndKeyExerciseSettings settings, Resources resources, byte kind) {
        this.settings = settings;
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Mask 17 reads only bit 0 and the second slot. The scope argument's slot is not compared,
        // so a change of scope alone does not rerun the row.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Reading the option's state during composition means a later setValue from a tap
            // recomposes this row with the new current choice.
            Object current = option().getValue();
            List items = new ArrayList();
            // The item list is rebuilt on every run of the body. Each item carries the choice and
            // its label; for example, interval 5 is labelled "5".
            for (Object choice : choices()) {
                items.add(new ChoiceItem(12, choice, label(choice), false));
            }
            // The row passes itself as the selection callback, so the card's pick arrives in
            // invoke(Object) below.
            ComponentsKt.themedCard(title(), label(current), current, kotlinx.collections.immutable.ExtensionsKt.toImmutableList(items),
                    false, false, this, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object choice) {
        // The chosen value is written as is, including null for no largest interval or for the
        // default input style.
        option().setValue(choice);
        return kotlin.Unit.INSTANCE;
    }

    private MutableState option() {
        switch (this.kind) {
            case 0:
                return this.settings.maxIntervalNumber;
            case 1:
                return this.settings.lowNotesAndAudio;
            case 2:
                return this.settings.firstClef;
            default:
                return this.settings.noteInputStyle;
        }
    }

    /** The row's title; the note input style has no title string (empty). */
    private String title() {
        switch (this.kind) {
            case 0:
                return this.resources.getString(R.string.drill_options_max_interval);
            case 1:
                return this.resources.getString(R.string.drill_options_low_notes);
            case 2:
                return this.resources.getString(R.string.drill_options_first_clef);
            default:
                return "";
        }
    }

    /**
     * The choices in order: no largest interval (null), then a second up to an octave (the older
     * options screen stores position p as p + 1); the low-note modes but NOT_SET; a random first
     * clef, then each of the drill's clefs; the default input style (null), then each style.
     */
    private List choices() {
        // For kind 0 this yields eight entries: null, then 2, 3, 4, 5, 6, 7 and 8.
        List list = new ArrayList();
        switch (this.kind) {
            case 0:
                list.add(null);
                for (int interval = 2; interval <= 8; interval++) {
                    list.add(interval);
                }
                break;
            case 1:
                for (LowNotesMode mode : LowNotesMode.values()) {
                    if (mode != LowNotesMode.NOT_SET) {
                        list.add(mode);
                    }
                }
                break;
            case 2:
                for (ClefType clef : ClefType.values()) {
                    // A clef whose getLinked is null is always offered. A linked clef appears only
                    // when settings.clefs contains its linked value.
                    if (clef.getLinked() == null || this.settings.clefs.contains(clef.getLinked())) {
                        list.add(clef);
                    }
                }
                break;
            default:
                list.add(null);
                for (NoteInputStyle style : NoteInputStyle.values()) {
                    list.add(style);
                }
                break;
        }
        return list;
    }

    /**
     * The choice's label: an interval's number, a clef's name, a random first clef "Random", no
     * largest interval "Off", the default input style "Default", an input style's or a low-note
     * mode's name.
     */
    private String label(Object choice) {
        // The order of checks matters: a linked ClefType must be labelled by its resource name
        // before unlinked clefs fall through to the shared branch below.
        if (choice instanceof Integer) {
            return String.valueOf(choice);
        }
        if (choice instanceof ClefType && ((ClefType) choice).getLinked() != null) {
            int name = DrillDescriptions.clefName(((ClefType) choice).getLinked());
            // A zero resource id gives a null label instead of a lookup.
            return name != 0 ? this.resources.getString(name) : null;
        }
        if (choice instanceof ClefType || choice == null) {
            // A non-null choice here is an unlinked ClefType. A null choice reads as off for kind
            // 0 and as default for any other kind.
            return this.resources.getString(choice != null ? R.string.pref_display_style_random_style
                    : this.kind == 0 ? R.string.state_off : R.string.pref_display_zoom_default);
        }
        if (choice instanceof NoteInputStyle) {
            // Any style other than WHEEL gets the keyboard label.
            return this.resources.getString(choice == NoteInputStyle.WHEEL ? R.string.note_input_style_wheel : R.string.note_input_style_keyboard);
        }
        // The remaining choices, such as LowNotesMode values, get their enum name in sentence
        // case: a name ABC_DEF becomes "abc def" and then "Abc def".
        String name = ((Enum) choice).name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
