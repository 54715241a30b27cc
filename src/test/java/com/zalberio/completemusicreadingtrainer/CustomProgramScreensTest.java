package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppMenuItem;
import unnamed.AppContainer;
import unnamed.ArgumentBundle;
import unnamed.ChooserType;
import unnamed.EditorSession;
import unnamed.HttpMethod;
import unnamed.NavigationEntry;
import unnamed.NavigationStack;
import unnamed.OverlayHelper;
import unnamed.PreferenceKeys;
import unnamed.PreferenceStore;
import unnamed.PromptStore;
import unnamed.UserId;
import unnamed.apiserver.ApiServer;

/**
 * A custom program's screens (CustomProgramScreens) for a user signed in on the API server
 * replacement: the chapters list opens a chapter's drills, the share screen shows the program's
 * code (one from the server for a program made here), the join screen joins the program shared
 * under the code it is given (and loads it), the creator adds a drill that plays and deletes one
 * with an undo, and a player's scores open over the program's board; the first program made from
 * the custom training wizard opens over the program list, and with one stored the list's add
 * opens the wizard for a second; a program's delete asks first; the editor refuses a blank
 * name, a drill's score shows in its list until the progress is reset, and copied drills are pasted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomProgramScreensTest {
    private final ScreenDriver screen = new ScreenDriver();
    private ApiServer server;
    private AppContainer app;
    private APIUser user;

    @Before
    public void start() throws Exception {
        server = ScreenDriver.serveApi();
        screen.launch();
        app = AppContainer.getShared();
        user = signUp("Ada", "g-1");
        app.accountManager.setUser(user);

        CustomProgram program = new CustomProgram();
        program.setUID("p1");
        program.setName("Scales");
        program.setWithChapters(true);
        // A program that is not free locks its drills while the app is not bought (AppHelper.launchDrill).
        program.setFreeToPlay(true);
        List<CustomProgramDrill> drills = new ArrayList<>();
        drills.add(new CustomProgramDrill(1, 1, "d1", "31|clefs=2|notePositions_2=0,1,2,3,4"));
        drills.add(new CustomProgramDrill(1, 1, "d2", "31|clefs=2|notePositions_2=0,1,2,3,4"));
        program.getChapters().add(new CustomProgramChapter("c1", "Intervals", drills));
        program.setShareUID("K7Q2M");
        app.customProgramRepository.programs.put("p1", program);
    }

    /** A user made on the server replacement. */
    private APIUser signUp(String name, String googleId) throws Exception {
        String body = ApiClient.encodeBody(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
            BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), Map.of("name", name, "googleId", googleId));
        return ((ApiResponse<APIUser>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.INSTANCE.callApi("user",
            HttpMethod.POST, null, body, null, 30000L, ApiResponse.serializer(APIUser.serializer()), null, continuation))).data;
    }

    /** A program without chapters that the signed-in user makes here (the editor's save), with the drills given. */
    private CustomProgram ownProgram(String... drillUids) {
        CustomProgram program = new CustomProgram();
        program.setName("Triads");
        program.setFreeToPlay(true);
        for (String uid : drillUids) {
            program.getDrills().add(new CustomProgramDrill(1, 1, uid, "31|clefs=2|notePositions_2=0,1,2|questions=10"));
        }
        app.customProgramRepository.saveProgram(program, true, false);
        // The creator's tips (edit mode, sharing) were seen.
        PromptStore.dismiss(OverlayHelper.CUSTOM_PROGRAM_EDIT_MODE, 0);
        PromptStore.dismiss(OverlayHelper.CUSTOM_PROGRAM_SHARE, 0);
        return program;
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private void open(ChooserType type, ArgumentBundle args) throws Exception {
        screen.activity.runOnUiThread(() -> EditorSession.navigate(app.getEditorSession(), type, null, args, 0, 24));
        ScreenDriver.settle(1000);
        assertEquals(type, app.getEditorSession().getCurrent().screen);
    }

    @Test
    public void aChapterOpensItsDrills() throws Exception {
        open(ChooserType.CUSTOM_PROGRAM_CHAPTERS, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        assertTrue(screen.texts().toString(), screen.texts().contains("Intervals"));

        screen.tap("Intervals");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_PROGRAM_DRILLS, app.getEditorSession().getCurrent().screen);
        assertTrue(screen.texts().toString(), screen.texts().contains("Drill 2"));
    }

    @Test
    public void theToolbarShowsWhatAppliesAndItsMenuOpensTheScreens() throws Exception {
        // Home: the theme switch and the menu button, none of a drill's or a program's icons.
        assertNotNull(screen.tagged("adjust"));
        assertNull(screen.tagged("share"));
        assertNull(screen.tagged("save"));
        List<String> closed = screen.texts();
        screen.tap("menu");
        ScreenDriver.settle(300);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("Sound banks", "Statistics", "Settings", "About")));
        assertFalse(screen.texts().contains("Home"));
        // As a dropdown menu, back closes it, and so does a tap outside it, which opens nothing.
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(300);
        assertEquals(closed, screen.texts());
        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap("Custom training");
        ScreenDriver.settle(500);
        assertEquals(closed, screen.texts());
        assertEquals(ChooserType.MAIN, app.getEditorSession().getCurrent().screen);
        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap("About");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.ABOUT, app.getEditorSession().getCurrent().screen);
        assertFalse(screen.texts().contains("Statistics"));
        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap("Statistics");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.STATISTICS, app.getEditorSession().getCurrent().screen);

        // A program's screen: its share icon and, in the menu, its leaderboard.
        open(ChooserType.CUSTOM_PROGRAM_CHAPTERS, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        screen.tap("share");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.SHARE_CUSTOM_PROGRAM, app.getEditorSession().getCurrent().screen);
        open(ChooserType.CUSTOM_PROGRAM_CHAPTERS, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap("Program leaderboard");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_PROGRAM_LEADERBOARD, app.getEditorSession().getCurrent().screen);
    }

    @Test
    public void theShareScreenShowsTheCode() throws Exception {
        open(ChooserType.SHARE_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        assertTrue(screen.texts().toString(), screen.texts().contains("K7Q2M"));
    }

    @Test
    public void theJoinScreenJoinsTheProgramSharedUnderTheCode() throws Exception {
        server.shareProgram("p1", "K7Q2M");
        open(ChooserType.JOIN_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("shareUID", "K7Q2M")));
        screen.tap("Join");
        // The join, the account's sync and the program opened.
        screen.watchUntil(() -> app.getEditorSession().getCurrent().screen != ChooserType.JOIN_CUSTOM_PROGRAM);

        List<UserId> members = (List<UserId>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> app.customProgramRepository.fetchUsers("p1", continuation));
        assertEquals(1, members.size());
        // The program here shared under the code opens.
        assertEquals(ChooserType.CUSTOM_PROGRAM_CHAPTERS, app.getEditorSession().getCurrent().screen);
    }

    @Test
    public void aCodeNoProgramIsSharedUnderIsNotFound() throws Exception {
        open(ChooserType.JOIN_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("shareUID", "NOPE1")));
        screen.tap("Join");
        screen.watchUntil(() -> screen.texts().contains(screen.activity.getString(R.string.custom_program_not_found)));
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.activity.getString(R.string.custom_program_not_found)));
        assertEquals(ChooserType.JOIN_CUSTOM_PROGRAM, app.getEditorSession().getCurrent().screen);
    }

    @Test
    public void aProgramMadeHereGetsAShareCodeAndAnotherUserJoinsIt() throws Exception {
        CustomProgram program = ownProgram("t1");
        open(ChooserType.SHARE_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        // The sync that brings the server's code ends, and the code shows.
        screen.watchUntil(() -> program.getShareUID() != null && screen.texts().contains(program.getShareUID()));
        String code = program.getShareUID();
        assertTrue(code != null && screen.texts().contains(code));

        // Another user, on a device without the program, joins it with the code.
        app.accountManager.setUser(signUp("Bob", "g-2"));
        app.customProgramRepository.programs.remove(program.uid);
        open(ChooserType.JOIN_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("shareUID", code)));
        screen.tap("Join");
        screen.watchUntil(() -> app.getEditorSession().getCurrent().screen != ChooserType.JOIN_CUSTOM_PROGRAM && screen.texts().contains("Drill 1"));
        assertEquals("Triads", app.customProgramRepository.programs.get(program.uid).getName());
        assertEquals(ChooserType.CUSTOM_PROGRAM_DRILLS, app.getEditorSession().getCurrent().screen);
        assertTrue(screen.texts().toString(), screen.texts().contains("Drill 1"));
    }

    @Test
    public void theCreatorAddsADrillThatPlays() throws Exception {
        CustomProgram program = ownProgram();
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        String next = screen.activity.getString(R.string.wizard_next);
        tap(screen.activity.getString(R.string.dialog_create), ChooserType.CLEF_CHOOSER);
        tap(next, ChooserType.NOTE_CHOOSER);
        screen.dragNotes(screen.activity.getString(R.string.clef_name_2), 2, 3);
        tap(next, ChooserType.KEY_SIGNATURE_CHOOSER);
        tap(next, ChooserType.OPTIONS);
        // A program's drill has more options (questions, stars): its Next is further down.
        screen.drag(screen.activity.getString(R.string.drill_options_max_interval), -700);
        tap(next, ChooserType.CUSTOM_PROGRAM_DRILLS);
        assertEquals(1, program.getDrills().size());

        // The first drill asks for the note input and the notation once, then plays.
        tap("Drill 1", ChooserType.NOTE_INPUT_STYLE_CONFIGURATION);
        tap("C", ChooserType.DISPLAY_STYLE_CONFIGURATION);
        tap(screen.activity.getString(R.string.pref_display_style_modern), ChooserType.NOTE_READING);
    }

    @Test
    public void theCreatorsTipOnceClosedIsNotShownAgain() throws Exception {
        CustomProgram program = new CustomProgram();
        program.setName("Triads");
        app.customProgramRepository.saveProgram(program, true, false);
        String tip = screen.activity.getString(R.string.overlay_helper_custom_program_edit_mode);
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        assertTrue(screen.texts().toString(), screen.texts().contains(tip));
        // The screen shows through the tip's veil: the toolbar the tip points at is not covered in white.
        screen.shot("creators_tip");
        android.graphics.Bitmap shown = android.graphics.BitmapFactory.decodeFile(new java.io.File(ScreenDriver.OUT, "creators_tip.png").getPath());
        assertTrue(shown.getPixel(shown.getWidth() / 2, 8) != android.graphics.Color.WHITE);
        // A tap closes it once it has been shown a moment.
        screen.watch(1100);
        screen.tap(tip);
        ScreenDriver.settle(500);
        assertFalse(screen.texts().contains(tip));
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        screen.watch(500);
        assertFalse(screen.texts().toString(), screen.texts().contains(tip));
    }

    @Test
    public void aDeletedDrillComesBackWithUndo() throws Exception {
        CustomProgram program = ownProgram("t1", "t2");
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        // The toolbar's edit item is the screen's: edit mode.
        screen.activity.runOnUiThread(() -> assertTrue(app.menuHandlers().contains(AppMenuItem.EDIT)));
        ScreenDriver.settle(500);
        screen.tap(screen.activity.getString(R.string.dialog_delete), 0);
        ScreenDriver.settle(1000);
        assertEquals(1, program.getDrills().size());
        screen.tap(screen.activity.getString(R.string.snack_action_undo));
        ScreenDriver.settle(500);
        assertEquals("t1", program.getDrills().get(0).uid);
        assertTrue(screen.texts().toString(), screen.texts().contains("Drill 2"));
    }

    @Test
    public void aPlayersScoresOpenOverTheProgramsBoard() throws Exception {
        server.putProgramScore("p1", "c1", "d1", user.getUID(), 300, 2);
        open(ChooserType.CUSTOM_PROGRAM_LEADERBOARD, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        // The board's scores come from the server.
        screen.watchUntil(() -> screen.texts().contains("Ada"));
        screen.tap("Ada");
        screen.watchUntil(() -> screen.texts().containsAll(List.of("Drill 1.1", "300")));
        assertEquals(user.getUID(), app.getEditorSession().getCurrent().args.values.get("userUID"));
        // The player's score by drill.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("Drill 1.1", "300")));
        // The board stays below the player's scores.
        List<NavigationEntry> entries = ((NavigationStack) app.getEditorSession().state).entries;
        assertEquals(ChooserType.CUSTOM_PROGRAM_LEADERBOARD, entries.get(entries.size() - 2).screen);
    }

    @Test
    public void aBlankNameShowsItsErrorAndMakesNoProgram() throws Exception {
        int programs = app.customProgramRepository.programs.size();
        open(ChooserType.CUSTOM_PROGRAM, null);
        // The header's done icon (no text): the top right corner of the screen.
        int x = screen.activity.getWindow().getDecorView().getWidth() - 28;
        screen.drag(x, 36, x, 36);
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_PROGRAM, app.getEditorSession().getCurrent().screen);
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.activity.getString(R.string.custom_program_name_length_error)));
        assertEquals(programs, app.customProgramRepository.programs.size());
    }

    @Test
    public void theFirstProgramMadeFromTheWizardOpensOverTheProgramList() throws Exception {
        tap(screen.activity.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING_WIZARD);
        createInTheWizard("Triads");
        assertTrue(screen.texts().toString(), screen.texts().contains("Triads"));
    }

    /** The wizard's create: the editor saves the program named so, then back to the program list. */
    private void createInTheWizard(String name) throws Exception {
        tap("create_custom_program", ChooserType.CUSTOM_PROGRAM);
        screen.tap(screen.activity.getString(R.string.custom_program_name));
        screen.type(name);
        int x = screen.activity.getWindow().getDecorView().getWidth() - 28;
        screen.drag(x, 36, x, 36);
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_PROGRAM_DRILLS, app.getEditorSession().getCurrent().screen);
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_TRAINING, app.getEditorSession().getCurrent().screen);
    }

    @Test
    public void withAProgramStoredTheListsAddMakesASecondProgram() throws Exception {
        ownProgram();
        // Its store write ends.
        ScreenDriver.settle(500);
        tap(screen.activity.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING);
        tap("add", ChooserType.CUSTOM_TRAINING_WIZARD);
        createInTheWizard("Chords");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("Triads", "Chords")));
    }

    @Test
    public void aProgramsDeleteAsksAndYesRemovesIt() throws Exception {
        CustomProgram program = ownProgram();
        // Its store write (on the IO dispatcher) ends before the delete writes the order.
        screen.watchUntil(() -> storedOrder().contains("\"" + program.uid + "\""));
        // Edit mode, as the toolbar's edit on a program's screen leaves it.
        app.customProgramRepository.editMode.setValue(true);
        tap(screen.activity.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING);
        screen.tap(screen.activity.getString(R.string.dialog_delete));
        ScreenDriver.settle(500);
        // The dialog asks (its message wraps).
        assertTrue(screen.texts().toString(), screen.texts().contains("The program, its drills and their scores will be deleted, for every"));
        screen.tap(screen.activity.getString(R.string.dialog_delete).toUpperCase());
        ScreenDriver.settle(1000);
        assertFalse(screen.texts().toString(), screen.texts().contains("Triads"));
        app.customProgramRepository.load();
        assertNull(app.customProgramRepository.programs.get(program.uid));
    }

    @Test
    public void aDrillsScoreShowsInItsListAndAResetClearsIt() throws Exception {
        CustomProgram program = ownProgram("t1");
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", program.uid)));
        screen.tap("Drill 1");
        ScreenDriver.settle(500);
        screen.chooseInputAndStyle(0);
        screen.skipLesson();
        for (int answer = 0; answer < 40 && app.getEditorSession().getCurrent().screen == ChooserType.NOTE_READING; answer++) {
            screen.tap("C");
            screen.watch(300);
        }
        assertEquals(ChooserType.DRILL_RESULTS, app.getEditorSession().getCurrent().screen);
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(1000);
        String score = screen.activity.getString(R.string.score, app.customProgramRepository.getScore(program.uid, "t1"));
        assertTrue(screen.texts().toString(), screen.texts().contains(score));
        // Stored: the programs read again have it, once the store write (on the IO dispatcher) ends.
        screen.watchUntil(() -> storedScores(program.uid).contains("\"t1\""));
        app.customProgramRepository.load();
        assertNotNull(app.customProgramRepository.caches.get(program.uid).getScore("t1"));

        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap(screen.activity.getString(R.string.menu_reset_custom_program));
        ScreenDriver.settle(300);
        screen.tap(screen.activity.getString(R.string.dialog_reset).toUpperCase());
        ScreenDriver.settle(1000);
        assertFalse(screen.texts().toString(), screen.texts().contains(score));
        screen.watchUntil(() -> !storedScores(program.uid).contains("\"t1\""));
        app.customProgramRepository.load();
        assertNull(app.customProgramRepository.caches.get(program.uid).getScore("t1"));
    }

    @Test
    public void copiedDrillsArePastedIntoAProgramsList() throws Exception {
        CustomProgram source = ownProgram("t1", "t2");
        CustomProgram target = ownProgram();
        String paste = screen.activity.getString(R.string.card_action_paste);
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", source.uid)));
        assertFalse(screen.texts().contains(paste));
        screen.tap("menu");
        ScreenDriver.settle(300);
        screen.tap(screen.activity.getString(R.string.menu_copy_drills));
        ScreenDriver.settle(500);
        open(ChooserType.CUSTOM_PROGRAM_DRILLS, new ArgumentBundle(new Pair("customProgramUID", target.uid)));
        screen.tap(paste);
        ScreenDriver.settle(1000);
        assertEquals(2, app.customProgramRepository.programs.get(target.uid).getDrills().size());
        assertTrue(screen.texts().toString(), screen.texts().contains("Drill 2"));
    }

    /** The programs' order as stored. */
    private static String storedOrder() {
        return (String) PreferenceStore.get(PreferenceKeys.CUSTOM_PROGRAMS);
    }

    /** A program's scores as stored. */
    private static String storedScores(String uid) {
        return (String) PreferenceStore.get(PreferenceKeys.CUSTOM_PROGRAM_SCORES_PATTERN, new Object[] {uid});
    }

    private void tap(String text, ChooserType expected) throws Exception {
        screen.tap(text);
        ScreenDriver.settle(500);
        assertEquals(screen.texts().toString(), expected, app.getEditorSession().getCurrent().screen);
    }
}
