package unnamed;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The custom drill's note and key signature choosers (routes NOTE_CHOOSER and KEY_SIGNATURE_CHOOSER;
 * the first commit holds their view model pieces but no screen), plain screens in the scaffold
 * as the clef chooser's (ClefChooserContent), doing what the older version's choosers did.
 * <p>
 * The note chooser (ClefChooserViewModel, NavigationAction kind 7): for each of the drill's clefs
 * its name (a tap picks all its notes or none: PathLambda kind 7) and its note positions -10 to 18
 * on a staff (noteStaff), picked by a tap or a drag across them. Next asks for two notes at
 * least and one on each clef; the drill keeps them and the key signatures follow (one clef) or the
 * options (more clefs).
 * <p>
 * The key signature chooser (KeySignatureChooserViewModel): the twelve key signatures of one to six
 * sharps or flats; Next keeps the picked ones (none: no key signature) and the options follow.
 * <p>
 * The quick custom drills' list (route QUICK_CUSTOM_DRILLS) shows the same way.
 */
public final class CustomDrillChoosers {
    private static final int LOWEST_POSITION = -10;
    private static final int HIGHEST_POSITION = 18;
    private static final int CELLS_PER_ROW = 10;
    /** The note chooser's staff: its line spacing and each note's width, in dp. */
    private static final float STAFF_SPACING = 8f;
    private static final float NOTE_SPACING = 32f;

    private CustomDrillChoosers() {
    }

    public static void noteChooser(String uuid, Composer composer, int changed) {
        composer.startReplaceGroup(-1150934012);
        ClefChooserViewModel model = (ClefChooserViewModel) ScopedModels.remember(ClefChooserViewModel.class.getName().hashCode(),
                new Object[]{uuid}, new NavigationAction(uuid, (byte) 7), composer, 0);
        watchScreen(model, composer);
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            List<Object> cells = new ArrayList<>();
            for (Object clef : model.clefs) {
                ActionKind kind = (ActionKind) clef;
                int nameId = context.getResources().getIdentifier("clef_name_" + kind.number, "string", context.getPackageName());
                PathLambda allOrNone = new PathLambda(model, kind, (byte) 7);
                cells.add(new Cell(nameId != 0 ? context.getString(nameId) : kind.name(), true, false, () -> {
                    allOrNone.invoke(null);
                    return Unit.INSTANCE;
                }));
                Collection picked = (Collection) model.getNoteStyles().get(kind);
                NoteChooserViewConfig config = new NoteChooserViewConfig(0f, dark, (NotationStyle) model.themeState.getValue(),
                        LOWEST_POSITION, HIGHEST_POSITION, ContentHolder.toImmutableSet(picked != null ? picked : Collections.emptySet()),
                        STAFF_SPACING, NOTE_SPACING);
                kotlin.jvm.functions.Function1<Object, Unit> onChange = selection -> {
                    model.noteStyleState.setValue(model.getNoteStyles().put(kind, ContentHolder.toImmutableSet((Iterable) selection)));
                    return Unit.INSTANCE;
                };
                cells.add((Function2<Composer, Integer, Unit>) (sc, si) -> {
                    noteStaff(config, onChange, sc);
                    return Unit.INSTANCE;
                });
            }
            chooser(context.getString(R.string.drill_chooser_notes_instructions), cells, dark, () -> {
                onNotesNext(model);
                return Unit.INSTANCE;
            }, c);
            return Unit.INSTANCE;
        };
        GraphRequestUtils.showScreen(uuid, ChooserType.NOTE_CHOOSER, model, null, null, 0.0f,
                FloatStateFactory.composableLambda(-1150934013, content, composer), composer, changed & 14);
        composer.endReplaceGroup();
    }

    /**
     * One clef's notes on a staff (the older version's NoteChooserView; the first commit's renderer
     * ShapeRenderer, drawn by SwitchLambda 17): the picked notes marked; a press on a note and a
     * drag across others pick them all, or take them all back when the first was picked
     * (PointerDragHandler: ChooserGestureListener's began and moved, then its end), and
     * onSelectionChanged gets the new picks.
     */
    static void noteStaff(NoteChooserViewConfig config, kotlin.jvm.functions.Function1 onSelectionChanged, Composer composer) {
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(
                androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity);
        Object empty = Composer.Companion.getEmpty();
        Object renderer = composer.rememberedValue();
        if (renderer == empty) {
            renderer = new ShapeRenderer(config);
            composer.updateRememberedValue(renderer);
        }
        Object[] states = new Object[3];
        Object[] initial = {kotlinx.collections.immutable.ExtensionsKt.persistentSetOf(), Boolean.FALSE, SelectionMode.NONE};
        for (int i = 0; i < states.length; i++) {
            states[i] = composer.rememberedValue();
            if (states[i] == empty) {
                states[i] = zn3.Y(initial[i]);
                composer.updateRememberedValue(states[i]);
            }
        }
        ShapeRenderer staff = (ShapeRenderer) renderer;
        staff.setConfig(config);
        long size = staff.size();
        FloatEasing pending = (FloatEasing) states[0];
        Modifier drawn = xp.p(SizeKt.size(Modifier.Companion, PackedSize.width(size), PackedSize.height(size)),
                new SwitchLambda(staff, config, pending, (byte) 17));
        PointerDragHandler handler = new PointerDragHandler(density, staff, zn3.j0(config, composer), pending,
                (FloatEasing) states[1], (FloatEasing) states[2], zn3.j0(onSelectionChanged, composer));
        sy5.g(composer, r15.a(drawn, Unit.INSTANCE, handler));
    }

    /** The note chooser's next step (the older version's onConfirm). */
    static void onNotesNext(ClefChooserViewModel model) {
        int total = 0;
        boolean everyClef = true;
        for (Object clef : model.clefs) {
            Collection picked = (Collection) model.getNoteStyles().get(clef);
            int count = picked != null ? picked.size() : 0;
            total += count;
            everyClef &= count > 0;
        }
        if (total < 2 || !everyClef) {
            CustomDrillState.Companion.showMessage(R.string.drill_chooser_error);
            return;
        }
        for (Object clef : model.clefs) {
            model.customDrill.putIntArrayProperty("notePositions_" + ((ActionKind) clef).number,
                    CollectionUtils.toIntArray((Collection) model.getNoteStyles().get(clef)));
        }
        ChooserType next = model.clefs.size() > 1 ? ChooserType.OPTIONS : ChooserType.KEY_SIGNATURE_CHOOSER;
        EditorSession.navigateWith(AppContainer.shared.navigator, next, model.screenKey, model.getArguments(), 1, 16);
    }

    public static void keySignatureChooser(String uuid, Composer composer, int changed) {
        composer.startReplaceGroup(-1150934014);
        Function0 factory = () -> new KeySignatureChooserViewModel(uuid);
        KeySignatureChooserViewModel model = (KeySignatureChooserViewModel) ScopedModels.remember(
                KeySignatureChooserViewModel.class.getName().hashCode(), new Object[]{uuid}, factory, composer, 0);
        watchScreen(model, composer);
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            List<Object> cells = new ArrayList<>();
            for (int code : new int[]{1, 2, 3, 4, 5, 6, -1, -2, -3, -4, -5, -6}) {
                int[] picked = model.getSelected();
                boolean isPicked = false;
                for (int p : picked) {
                    isPicked |= p == code;
                }
                String key = (code > 0 ? "key_signature_sharps_" : "key_signature_flats_") + Math.abs(code);
                int nameId = context.getResources().getIdentifier(key, "string", context.getPackageName());
                cells.add(new Cell(nameId != 0 ? context.getString(nameId) : key, false, isPicked, () -> {
                    model.selected.setValue(toggle(model.getSelected(), code));
                    return Unit.INSTANCE;
                }));
            }
            chooser(context.getString(R.string.drill_chooser_key_signatures_instructions), cells, dark, () -> {
                model.store();
                EditorSession.navigateWith(AppContainer.shared.navigator, ChooserType.OPTIONS, model.screenKey, model.getArguments(), 1, 16);
                return Unit.INSTANCE;
            }, c);
            return Unit.INSTANCE;
        };
        GraphRequestUtils.showScreen(uuid, ChooserType.KEY_SIGNATURE_CHOOSER, model, null, null, 0.0f,
                FloatStateFactory.composableLambda(-1150934015, content, composer), composer, changed & 14);
        composer.endReplaceGroup();
    }

    /**
     * The quick custom drills (route QUICK_CUSTOM_DRILLS; the older version's QuickCustomDrillsFragment):
     * each stored quick drill (QuickDrills) by its title (its stored name, else its generated
     * description), a tap plays it; its actions: Edit opens its clefs with the drill, Delete takes it
     * out, Move up and Move down (NavigationAction 15, 16), Copy and Cut (14, 13); then Paste (11)
     * adds the drills copied, Create makes a new one (the clef chooser). The list is built again
     * after each change of the stored drills (the change tracker's revision).
     */
    public static void quickCustomDrills(String uuid, Composer composer, int changed) {
        composer.startReplaceGroup(-1150934017);
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            AppContainer.shared.getChangeTracker().revision.getValue();
            List<Object> cells = new ArrayList<>();
            for (String key : QuickDrills.keys()) {
                CustomDrill drill = QuickDrills.find(key);
                if (drill == null) {
                    continue;
                }
                String title = (String) PreferenceStore.get(PreferenceKeys.customDrillName, new Object[]{key}, null, 6);
                if (title == null || title.isEmpty()) {
                    title = DrillDescriptions.automatic(drill, AppContainer.shared.getSettings().getNoteNames(), context.getResources());
                }
                cells.add(new Cell(title, true, false, () -> {
                    AppHelper.launchDrill(0, uuid, 0, null, null, null, key, null, false);
                    return Unit.INSTANCE;
                }));
                cells.add(new Cell(context.getString(R.string.card_action_edit), false, false, () -> {
                    EditorSession.navigate(AppContainer.shared.navigator, ChooserType.CLEF_CHOOSER, null,
                            new ArgumentBundle(new kotlin.Pair("customDrillUID", key)).with(drill.serialize(), "customDrill"), 0, 24);
                    return Unit.INSTANCE;
                }));
                cells.add(new Cell(context.getString(R.string.card_action_delete), false, false, () -> {
                    QuickDrills.remove(key);
                    QuickDrills.save();
                    return Unit.INSTANCE;
                }));
                int[] actions = {R.string.card_action_move_up, 15, R.string.card_action_move_down, 16, R.string.card_action_copy, 14,
                        R.string.card_action_cut, 13};
                for (int i = 0; i < actions.length; i += 2) {
                    cells.add(new Cell(context.getString(actions[i]), false, false, new NavigationAction(key, (byte) actions[i + 1])));
                }
            }
            cells.add(new Cell(context.getString(R.string.card_action_paste), true, false, new NavigationAction(null, (byte) 11)));
            cells.add(new Cell(context.getString(R.string.dialog_create), false, false, () -> {
                EditorSession.navigateWith(AppContainer.shared.navigator, ChooserType.CLEF_CHOOSER, uuid, null, 0, 28);
                return Unit.INSTANCE;
            }));
            chooser(context.getString(R.string.quick_custom_drills_text), cells, dark, null, c);
            return Unit.INSTANCE;
        };
        ScreenComponents.screen(uuid, ChooserType.QUICK_CUSTOM_DRILLS, null, context.getString(R.string.quick_custom_drills_title), null, null, null, null, false, false, null, false, null, false, null,
                null, null, false, null, null, null, null, FloatStateFactory.composableLambda(-1150934018, content, composer), composer, changed & 14, 0, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * Once per view model: the drill state's screen job (SuspendBlockRunner case 22, which nothing
     * else starts) sets the screen's back handler while it is the current screen, so back goes to
     * the step before with the picks kept (the view model's onSaveRequested).
     */
    static void watchScreen(CustomDrillState model, Composer composer) {
        Object started = composer.rememberedValue();
        if (started != model) {
            composer.updateRememberedValue(model);
            kotlinx.coroutines.BuildersKt.launch(AppContainer.shared.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendBlockRunner(new kotlin.jvm.internal.Ref.ObjectRef(), model, false, null));
        }
    }

    /** codes with code added when absent, or taken out when there. */
    static int[] toggle(int[] codes, int code) {
        int[] fewer = java.util.Arrays.stream(codes).filter(c -> c != code).toArray();
        if (fewer.length < codes.length) {
            return fewer;
        }
        int[] more = java.util.Arrays.copyOf(codes, codes.length + 1);
        more[codes.length] = code;
        return more;
    }

    /** One cell of a chooser: a heading starts a new row. */
    record Cell(String text, boolean heading, boolean picked, Function0 onClick) {
    }

    /**
     * The instructions, the cells in rows (the picked ones on the accent colour; a composable in
     * the list has its own row), then Next (if any).
     */
    private static void chooser(String instructions, List<Object> cells, boolean dark, Function0<Unit> onNext, Composer composer) {
        long textColor = ThemeColorPalette.primaryTextColor.forTheme(dark);
        long cellColor = ColorPalette.cardBackground.forTheme(dark);
        long pickedColor = ThemeColorPalette.accent.forTheme(dark);
        TextStyle style = new TextStyle(textColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        List<List<Object>> rows = new ArrayList<>();
        for (Object each : cells) {
            List<Object> last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (last == null || !(each instanceof Cell) || ((Cell) each).heading || last.size() >= CELLS_PER_ROW
                    || !(last.get(0) instanceof Cell) || ((Cell) last.get(0)).heading) {
                rows.add(new ArrayList<>());
            }
            rows.get(rows.size() - 1).add(each);
        }
        Modifier list = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout((c, ignored) -> {
            CrashReporter.Text(instructions, 18f, PaddingKt.padding(Modifier.Companion, 4f), FontWeight.Bold, style, 0, true, 1, 0, c, 0, 0x160);
            for (int r = 0; r < rows.size(); r++) {
                List<Object> row = rows.get(r);
                c.startMovableGroup(-1150934016, r);
                LayoutKt.Layout((rc, ri) -> {
                    for (Object each : row) {
                        if (!(each instanceof Cell cell)) {
                            ((Function2<Composer, Integer, Unit>) each).invoke(rc, 0);
                            continue;
                        }
                        Modifier box = PaddingKt.padding(ClickableKt.clickable(BackgroundKt.background(PaddingKt.padding(Modifier.Companion, 4f),
                                cell.picked ? pickedColor : cellColor, RoundedCornerShapeKt.RoundedCornerShape(8f)), true, null, null,
                                () -> {
                                    cell.onClick.invoke();
                                    return Unit.INSTANCE;
                                }), 12f, 8f);
                        CrashReporter.Text(cell.text, 16f, box, cell.heading || cell.picked ? FontWeight.Bold : FontWeight.Normal, style, 0, true, 1, 0, rc, 0, 0x160);
                    }
                    return Unit.INSTANCE;
                }, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
                c.endMovableGroup();
            }
            c.startReplaceGroup(onNext != null ? 1 : 0);
            if (onNext != null) {
                LayoutKt.Layout((row, i) -> {
                    BackgroundModifier.nextButton(0, null, onNext, row, 0, 2);
                    return Unit.INSTANCE;
                }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0f, 8f, 0f, 0f),
                        RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, c, 0), c, 0, 0);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }, list, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }
}
