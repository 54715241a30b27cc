package unnamed;

import android.content.Context;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A custom program's screens that the first commit opens but holds no body for (its view-model
 * factories ActionTask2 kind 5 and 6 are made by no screen): CUSTOM_PROGRAM_CHAPTERS lists the
 * program's chapters (CustomProgramViewModel, which opens the drills of a program without
 * chapters), a chapter opens its drills; CUSTOM_PROGRAM_DRILLS lists the drills of the chapter, else
 * of the program (ListState, which opens the chapters of a program with chapters and no chapter
 * chosen), a drill starts through AppHelper.launchDrill, over the list (index 0, as the drill cards start theirs);
 * each drill with what it asks and its score once one is stored; the program's creator adds a drill through the custom drill choosers or pastes the drills copied, and in edit mode edits, deletes (with an undo)
 * and moves them;
 * SHARE_CUSTOM_PROGRAM shows the program's share code, asking the server for one when it has none
 * (CustomProgramSharing), as the older version's ShareCustomProgramFragment shows it; JOIN_CUSTOM_PROGRAM takes a code and joins the program shared
 * under it (CustomProgramJoin), as the older version's JoinCustomProgramFragment. All on the newest version's programs
 * (CustomProgramRepository) and the route arguments the callers pass ("customProgramUID",
 * "customProgramChapterUID").
 */
public final class CustomProgramScreens {
    private CustomProgramScreens() {
    }

    public static void chaptersScreen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1208473401);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            CommonUtilsKt.rememberKeyed(CustomProgramViewModel.class.getName().hashCode(), new Object[] {uuid},
                    new ActionTask2(uuid, (byte) 5), composer, 0);
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            TextStyle style = style(composer);
            CustomProgram program = program(uuid);
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                List<CustomProgramChapter> chapters = program != null && program.isWithChapters() ? program.getChapters() : null;
                for (int i = 0; chapters != null && i < chapters.size(); i++) {
                    CustomProgramChapter chapter = chapters.get(i);
                    String name = chapter.getName();
                    row(name != null && !name.isEmpty() ? name : context.getString(R.string.chapter_number, i + 1), style,
                            () -> EditorSession.navigate(AppContainer.getShared().getEditorSession(), ChooserType.CUSTOM_PROGRAM_DRILLS, uuid,
                                    new ArgumentBundle(new Pair("customProgramUID", program.uid), new Pair("customProgramChapterUID", chapter.uid)), 0, 24), c);
                }
                return Unit.INSTANCE;
            };
            list(uuid, ChooserType.CUSTOM_PROGRAM_CHAPTERS, program != null ? program.getDisplayName(userUid()) : null, rows, composer, dirty);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                chaptersScreen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static void drillsScreen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1208473402);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ListState state = (ListState) CommonUtilsKt.rememberKeyed(ListState.class.getName().hashCode(), new Object[] {uuid},
                    new ActionTask2(uuid, (byte) 6), composer, 0);
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            TextStyle style = style(composer);
            CustomProgramRepository repository = AppContainer.getShared().customProgramRepository;
            // A change of the programs (a drill added, deleted, moved or put back) builds the list again.
            AppContainer.getShared().getChangeTracker().revision.getValue();
            CustomProgram program = program(uuid);
            Object chapterUid = AppContainer.getShared().getEditorSession().getParams(uuid).values.get("customProgramChapterUID");
            CustomProgramChapter chapter = program != null && chapterUid instanceof String ? program.getChapter((String) chapterUid) : null;
            // The program's creator adds drills, and in edit mode (the toolbar's edit item) edits, deletes and moves them.
            boolean owner = program != null && program.getCreator() == userUid();
            boolean editing = owner && repository.editMode.getValue();
            ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new DrillEditorState();
                composer.updateRememberedValue(remembered);
            }
            DrillEditorState editor = (DrillEditorState) remembered;
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                List<CustomProgramDrill> drills = chapter != null ? chapter.getDrills() : program != null && !program.isWithChapters() ? program.getDrills() : null;
                for (int i = 0; drills != null && i < drills.size(); i++) {
                    CustomProgramDrill drill = drills.get(i);
                    int index = i;
                    Function2<Composer, Integer, Unit> cells = (rc, rch) -> {
                        row(context.getString(R.string.drill_number, index + 1), style,
                                () -> AppHelper.launchDrill$default(0, uuid, 0, program, chapter, drill, null, null, false, 448), rc);
                        // What the drill asks, as the quick drills are described.
                        CrashReporter.Text(DrillDescriptions.automatic(drill.getCustomDrill(), AppContainer.getShared().getSettings().getNoteNames(), context.getResources()),
                                14f, PaddingKt.padding(Modifier.Companion, 8f, 0f, 8f, 0f), null, style, 0, true, 0, 0, rc, 0, 0x1e8);
                        // The drill's score, once one is stored (a reset of the program's progress clears it).
                        CustomProgramScores scores = repository.caches.get(program.uid);
                        CustomProgramDrillScore score = scores != null ? scores.getScore(drill.uid) : null;
                        if (score != null) {
                            CrashReporter.Text(context.getString(R.string.score, score.getScore()), 14f, Modifier.Companion, null, style, 0, true, 0, 0, rc, 0, 0x1e8);
                        }
                        if (editing) {
                            row(context.getString(R.string.card_action_edit), style, () -> EditorSession.navigate(AppContainer.getShared().navigator,
                                    ChooserType.CLEF_CHOOSER, null, drillArguments(program, chapter).with(drill.uid, "customProgramDrillUID"), 0, 24), rc);
                            row(context.getString(R.string.dialog_delete), style, () -> deleteDrill(program, drills, index, state), rc);
                            row(context.getString(R.string.card_action_move_up), style, () -> moveDrill(program, drills, index, -1, editor, scroll), rc);
                            row(context.getString(R.string.card_action_move_down), style, () -> moveDrill(program, drills, index, 1, editor, scroll), rc);
                        }
                        return Unit.INSTANCE;
                    };
                    Modifier measured = OnRemeasuredModifierKt.onSizeChanged(Modifier.Companion, size -> {
                        editor.rowHeight.setIntValue(size.getHeight());
                        return Unit.INSTANCE;
                    });
                    LayoutKt.Layout(cells, measured, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
                }
                if (owner && !editing && (chapter != null || program != null && !program.isWithChapters())) {
                    row(context.getString(R.string.dialog_create), style, () -> EditorSession.navigate(AppContainer.getShared().navigator,
                            ChooserType.CLEF_CHOOSER, null, drillArguments(program, chapter), 0, 24), c);
                }
                // Drills copied or cut (the menu's drill items, a quick drill's Copy or Cut) are added at the end of the list (MiscUtils.moveDrill).
                CustomProgramClipBoard clipboard = repository.getSelection();
                if (owner && drills != null && clipboard != null && (clipboard.isAllDrills() || clipboard.isAllQuickDrills() || clipboard.isDrill() || clipboard.isQuickDrill())) {
                    row(context.getString(R.string.card_action_paste), style, () -> MiscUtils.moveDrill(program.uid, chapter != null ? chapter.uid : null, null), c);
                }
                return Unit.INSTANCE;
            };
            String title = chapter != null ? chapter.getName() : program != null ? program.getDisplayName(userUid()) : null;
            list(uuid, ChooserType.CUSTOM_PROGRAM_DRILLS, title, rows, scroll, composer, dirty);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                drillsScreen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** The custom drill choosers' arguments for a drill of the program, in the chapter when one is given. */
    private static ArgumentBundle drillArguments(CustomProgram program, CustomProgramChapter chapter) {
        ArgumentBundle args = new ArgumentBundle(new Pair("customProgramUID", program.uid));
        return chapter != null ? args.with(chapter.uid, "customProgramChapterUID") : args;
    }

    /** A drill leaves the program, which is saved; "drill deleted" then offers to put it back (DeleteDrillJob kind 1). */
    private static void deleteDrill(CustomProgram program, List<CustomProgramDrill> drills, int index, ListState state) {
        CustomProgramDrill drill = drills.remove(index);
        program.setVersion();
        AppContainer.getShared().customProgramRepository.saveProgram(program, false, false);
        BuildersKt.launch(AppContainer.getShared().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new DeleteDrillJob(drill.uid, drill.getCustomDrillString(), state, index, null));
    }

    /**
     * A drill moves one place up (by -1) or down (by 1), and the list scrolls by a row so that it
     * stays in view (DeleteDrillJob kind 0: not at either end, where nothing moves).
     */
    private static void moveDrill(CustomProgram program, List<CustomProgramDrill> drills, int index, int by, DrillEditorState editor, ScrollState scroll) {
        editor.selectedIndex.setIntValue(index);
        int to = index + by;
        if (to >= 0 && to < drills.size()) {
            Collections.swap(drills, index, to);
            program.setVersion();
            AppContainer.getShared().customProgramRepository.saveProgram(program, false, false);
        } else {
            to = index;
        }
        MutableIntState target = SnapshotIntStateKt.mutableIntStateOf(scroll.getValue() + by * editor.rowHeight.getIntValue());
        BuildersKt.launch(AppContainer.getShared().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new DeleteDrillJob(editor, to, scroll, target, null, (byte) 0));
    }

    public static void shareScreen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1208473403);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            TextStyle style = style(composer);
            CustomProgram program = program(uuid);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // The code the program was shared under; a program never shared asks the server for one.
                MutableState<String> shareCode = SnapshotStateKt.mutableStateOf(program != null ? program.getShareUID() : null, SnapshotStateKt.structuralEqualityPolicy());
                if (program != null && (program.getShareUID() == null || program.getShareUID().isEmpty())) {
                    CustomProgramSharing.requestCode(program, shareCode);
                }
                remembered = shareCode;
                composer.updateRememberedValue(remembered);
            }
            MutableState<String> shareCode = (MutableState<String>) remembered;
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                if (program != null) {
                    CrashReporter.Text(program.getDisplayName(userUid()), 20f, null, null, style, 0, true, 0, 0, c, 0, 0x1ec);
                    CrashReporter.Text(context.getString(R.string.overlay_helper_custom_program_share), 16f, null, null, style, 0, true, 0, 0, c, 0, 0x1ec);
                    String code = shareCode.getValue();
                    if (code != null && !code.isEmpty()) {
                        CrashReporter.Text(code, 28f, PaddingKt.padding(Modifier.Companion, 0f, 16f, 0f, 16f), null, style, 0, true, 0, 0, c, 0, 0x1e8);
                    }
                }
                return Unit.INSTANCE;
            };
            list(uuid, ChooserType.SHARE_CUSTOM_PROGRAM, context.getString(R.string.custom_program_share_screen_title), rows, composer, dirty);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                shareScreen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static void joinScreen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(-1208473404);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
            boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            TextStyle style = style(composer);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // A join link's code (ShareController.joinSharing passes it as "shareUID") fills the field.
                Object shareUid = AppContainer.getShared().getEditorSession().getParams(uuid).values.get("shareUID");
                remembered = shareUid instanceof String ? new TextFieldState((String) shareUid) : new TextFieldState();
                composer.updateRememberedValue(remembered);
            }
            TextFieldState code = (TextFieldState) remembered;
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                CrashReporter.Text(context.getString(R.string.custom_program_dialog_custom_programs_join_desc), 16f, null, null, style, 0, true, 0, 0, c, 0, 0x1ec);
                FormFields.TextField(code, FieldColorsFactory.forTheme(dark), null, context.getString(R.string.join_custom_program_code_hint), null, null, 0, false, null, null, null, null, false,
                        null, null, c, 0, 0, 0);
                row(context.getString(R.string.dialog_join), style,
                        () -> CustomProgramJoin.join(uuid, StringUtils.trim(code.currentValue().text).toString()), c);
                return Unit.INSTANCE;
            };
            list(uuid, ChooserType.JOIN_CUSTOM_PROGRAM, context.getString(R.string.custom_training_wizard_join), rows, composer, dirty);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                joinScreen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** The program the entry's "customProgramUID" names, null when it names none here. */
    private static CustomProgram program(String uuid) {
        Object uid = AppContainer.getShared().getEditorSession().getParams(uuid).values.get("customProgramUID");
        return uid instanceof String ? AppContainer.getShared().customProgramRepository.programs.get(uid) : null;
    }

    /** The signed-in user's uid (-1 signed out): the program's own name shows to its creator. */
    private static int userUid() {
        com.zalberio.completetrainerapps.api.data.APIUser user = AppContainer.getShared().accounts().currentAccount();
        return user != null ? user.getUID() : -1;
    }

    private static TextStyle style(Composer composer) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        return new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
    }

    private static void list(String uuid, ChooserType screen, String title, Function2<Composer, Integer, Unit> rows, Composer composer, int dirty) {
        list(uuid, screen, title, rows, null, composer, dirty);
    }

    /** The list scrolls with the scroll state when one is given. */
    private static void list(String uuid, ChooserType screen, String title, Function2<Composer, Integer, Unit> rows, ScrollState scroll, Composer composer, int dirty) {
        Modifier column = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
        Modifier scrolled = scroll != null ? ScrollKt.verticalScroll(column, scroll, true, null, false) : column;
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            LayoutKt.Layout(rows, PaddingKt.padding(scrolled, 16f, 16f, 16f, 16f),
                    ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        };
        ScreenComponents.screen(uuid, screen, null, title, null, null, null, null, false, false, null, false, null, false, null,
                null, null, false, null, null, null, null, content, composer, dirty & 14, 0, 0, 0);
    }

    /** One row of a list: a tap runs its action. */
    private static void row(String text, TextStyle style, Runnable action, Composer composer) {
        Modifier tap = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 8f, 12f, 8f, 12f), true, null, null, (Function0<Unit>) () -> {
            action.run();
            return Unit.INSTANCE;
        });
        CrashReporter.Text(text, 18f, tap, null, style, 0, true, 0, 0, composer, 0, 0x1e8);
    }
}
