package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Achievement;
import unnamed.AchievementManager;
import unnamed.AppContainer;
import unnamed.BillingConnection;
import unnamed.ChooserType;
import unnamed.ColorCodec;
import unnamed.ColorPalette2;
import unnamed.LicenseManager;
import unnamed.PreferenceKeys;
import unnamed.PreferenceStore;
import unnamed.PurchaseRecord;
import unnamed.ServiceState;
import unnamed.Theme;
import unnamed.ThemeColorPalette;

/**
 * The practice jobs as a person does them from the home screen of a phone held sideways (the
 * drills answer with the on-screen keyboard there): a classic drill reached through its level,
 * chapter and drill pickers (closed when left by back) and played to its results, a locked drill's offer of the full version, the continue card back to a drill, an arcade
 * drill whose unanswered note times out, played to its results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w820dp-h480dp-land-mdpi")
public class PracticeJobsTest {
    private final ScreenDriver screen = new ScreenDriver();
    private Resources resources;

    private static ChooserType current() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
    }

    private void tap(String text) throws InterruptedException {
        screen.tap(text);
        screen.watch(600);
    }

    private void launch() throws Exception {
        screen.launch();
        resources = screen.activity.getResources();
    }

    /**
     * What a first drill opens before itself, where it does (the choices are kept once made): the
     * input (the wheel or the keyboard with its note names, found by a note's name), the display
     * style, then the drill's lesson, if it has one.
     */
    private void setUpFirstDrill() throws InterruptedException {
        chooseInputAndStyle();
        screen.skipLesson();
    }

    private void chooseInputAndStyle() throws InterruptedException {
        // The phone's own style: the wheel upright, the keyboard sideways (the tiles in
        // NoteInputStyle's order, the wheel's notes drawn before the keyboard's).
        boolean upright = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        screen.chooseInputAndStyle(upright ? 0 : 1);
        assertEquals(ChooserType.NOTE_READING, current());
        screen.watch(1000);
    }

    /** Classic mode, level 1, its first chapter, its first drill, as far as the drill's first question. */
    private void openFirstClassicDrill() throws InterruptedException {
        tap(resources.getString(R.string.classic_mode_title));
        tap(resources.getString(R.string.level1));
        tap(resources.getString(R.string.chapter_number, 1));
        tap(resources.getString(R.string.drill_number, "1.1.1"));
        setUpFirstDrill();
    }

    /**
     * The first classic drill as a person plays it: the asked note shows inside the staff's cursor
     * box, an answer counts, the drill played to its end rates its stars of five, its results show
     * the score panel and the details; leaving them, the engine is stopped and the first achievement
     * is unlocked, and the drill's card shows its stars and score, the next drill's its lock. A best
     * from an earlier run beaten shows as such.
     */
    @Test
    public void classicDrillShowsItsNoteAndIsPlayedToItsResults() throws Exception {
        launch();
        // An earlier run left a best of 1 point (and no stars), which this run beats.
        PreferenceStore.set(PreferenceKeys.scoreByDrill, new Object[]{10101}, null, 1, 10);
        openFirstClassicDrill();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("0/32"));
        assertTrue(noteInsideTheCursor());

        tap("C");
        texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("1/32"));
        boolean rated = false;
        for (int answer = 1; answer < 40 && current() == ChooserType.NOTE_READING; answer++) {
            screen.tap("C");
            screen.watch(100);
            // The header rates the drill as it ends: stars of five.
            rated |= screen.texts().stream().anyMatch(text -> text.matches("[1-5]/5"));
            screen.watch(500);
        }
        assertTrue(rated);
        assertEquals(ChooserType.DRILL_RESULTS, current());
        assertTrue(AppContainer.getShared().audioPlayer().session.state.compareTo(ServiceState.STOPPING) >= 0);
        // A tap during the count ends it and shows the time bonus tip (its arrow left of the time bonus); a tap closes it.
        tap(resources.getString(R.string.drill_results_score).toUpperCase());
        String tip = resources.getString(R.string.overlay_helper_drill_results_time_bonus);
        assertTrue(screen.texts().toString(), screen.texts().contains(tip));
        screen.watch(4000);
        tap(tip);
        texts = screen.texts();
        String details = resources.getString(R.string.drill_results_more_details).toUpperCase();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.drill_results_score).toUpperCase()) && texts.contains(details));
        assertTrue(starsShown());
        // The result's message tells of the new best (by the stars: its title or its second line).
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.drcm_high_score_beaten))
                || texts.contains(resources.getString(R.string.drcm_making_progress)));
        tap(details);
        assertTrue(screen.texts().contains(resources.getString(R.string.drill_results_details_title)));
        // The best run is stored, then the achievements checked, on the app's background task thread.
        screen.watchUntil(() -> AchievementManager.isUnlocked(Achievement.EVERY_JOURNEY_HAS_A_BEGINNING));
        assertTrue(AchievementManager.isUnlocked(Achievement.EVERY_JOURNEY_HAS_A_BEGINNING));

        // The drills again: the drill played shows its stars and score, the next one its lock (card_lock's grey).
        backTo(ChooserType.DRILLS);
        assertTrue(screen.texts().stream().anyMatch(text -> text.startsWith(resources.getString(R.string.score, ""))));
        assertTrue(starsShown() && shown(0xFF616161));
    }

    /**
     * The display style choice a first drill opens: each tile's label stands clear of its picture,
     * which is drawn in the label's own colour (behind the letters the screen, not the picture); on
     * a tablet, where the four tiles fit.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void theDisplayStyleTilesShowTheirLabels() throws Exception {
        launch();
        tap(resources.getString(R.string.classic_mode_title));
        tap(resources.getString(R.string.level1));
        tap(resources.getString(R.string.chapter_number, 1));
        tap(resources.getString(R.string.drill_number, "1.1.1"));
        screen.tap("C", 1);
        screen.watch(600);
        assertEquals(ChooserType.DISPLAY_STYLE_CONFIGURATION, current());
        Bitmap picture = picture();
        for (String label : resources.getStringArray(R.array.pref_display_style_titles)) {
            Rect box = screen.bounds(label);
            assertTrue(label + " at " + box, box.intersect(0, 0, picture.getWidth(), picture.getHeight()));
            int dark = 0;
            for (int y = box.top; y < box.bottom; y++) {
                for (int x = box.left; x < box.right; x++) {
                    dark += (picture.getPixel(x, y) & 0xFF) < 0x80 ? 1 : 0;
                }
            }
            assertTrue(label + ": " + dark + " dark pixels in " + box, dark * 2 < box.width() * box.height());
        }
    }

    /** In the dark theme the drill's header is drawn in the theme's text colour (white), not black on the dark page. */
    @Test
    public void theDrillHeaderIsReadableInTheDarkTheme() throws Exception {
        launch();
        AppContainer.getShared().settings().theme.setValue(Theme.DARK);
        openFirstClassicDrill();
        Rect header = screen.bounds("0/32");
        Bitmap picture = picture();
        int text = ColorCodec.toColorInt(ThemeColorPalette.primaryTextColor.resolve(true));
        boolean drawn = false;
        for (int y = header.top; y < header.bottom; y++) {
            for (int x = header.left; x < header.right; x++) {
                drawn |= picture.getPixel(x, y) == text;
            }
        }
        assertTrue(drawn);
    }

    private Bitmap picture() {
        View root = screen.activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** The rating's stars (their tint) are on the screen. */
    private boolean starsShown() {
        return shown(ColorCodec.toColorInt(ColorPalette2.tintColor));
    }

    private boolean shown(int color) {
        Bitmap picture = picture();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Some of the staff cursor's box (the highlight colour's bounds on the screen) is drawn in the note's colour. */
    private boolean noteInsideTheCursor() {
        Bitmap picture = picture();
        int highlight = ColorCodec.toColorInt(ThemeColorPalette.highlightColor.resolve(false));
        int note = ColorCodec.toColorInt(ThemeColorPalette.noteColor.resolve(false));
        Rect box = new Rect(picture.getWidth(), picture.getHeight(), 0, 0);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == highlight) {
                    box.union(x, y);
                }
            }
        }
        for (int y = box.top; y <= box.bottom; y++) {
            for (int x = box.left; x <= box.right; x++) {
                if (picture.getPixel(x, y) == note) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Upright, a phone answers with the note wheel (a window under 720 dp tall: no side menu). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void anUprightPhoneAnswersWithTheNoteWheel() throws Exception {
        launch();
        openFirstClassicDrill();
        assertTrue(screen.texts().contains("0/32"));

        tap("C");
        assertTrue(screen.texts().toString(), screen.texts().contains("1/32"));
    }

    /**
     * Drill 1.1.1 opens its lesson: its steps one a page, the space key and Next moving on, Done
     * starting the drill; the lesson is not shown again. The key signatures' lesson opens on the
     * first key signature chapter, the bass and alto clefs' lessons on the first drills in those
     * clefs (1.5.1 and 2.1.1), opened here as passing the drills before them would.
     */
    @Test
    public void aDrillsLessonStepsThroughToTheDrillOnce() throws Exception {
        launch();
        tap(resources.getString(R.string.classic_mode_title));
        tap(resources.getString(R.string.level1));
        tap(resources.getString(R.string.chapter_number, 1));
        String drill = resources.getString(R.string.drill_number, "1.1.1");
        tap(drill);
        chooseInputAndStyle();
        assertTrue(screen.texts().toString(), shows(resources.getString(R.string.wizard_drill_1_1_1_1_title)));
        screen.press(KeyEvent.KEYCODE_SPACE);
        screen.watch(1000);
        assertTrue(screen.texts().toString(), shows(resources.getString(R.string.wizard_drill_1_1_1_2_a)));
        tap(resources.getString(R.string.wizard_next));
        screen.watch(1000);
        assertTrue(screen.texts().toString(), shows(resources.getString(R.string.wizard_drill_1_1_1_3_a)));
        screen.press(KeyEvent.KEYCODE_SPACE);
        screen.watch(1000);
        String done = resources.getString(R.string.wizard_done);
        assertTrue(screen.texts().toString(), screen.texts().contains(done.toUpperCase()));
        tap(done);
        assertTrue(screen.texts().toString(), screen.texts().contains("0/32"));
        tap("C");
        assertTrue(screen.texts().toString(), screen.texts().contains("1/32"));

        backTo(ChooserType.DRILLS);
        tap(drill);
        screen.watch(1000);
        assertFalse(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.wizard_skip).toUpperCase()));
        assertTrue(screen.texts().toString(), screen.texts().contains("0/32"));

        for (int opened : new int[]{10301, 10501, 20101}) {
            PreferenceStore.set(PreferenceKeys.unlockedByDrill, new Object[]{opened}, null, 1, 10);
        }
        String[][] clefLessons = {{"1", "3", "1.3.1", resources.getString(R.string.wizard_key_signatures_1_a)},
                {"1", "5", "1.5.1", resources.getString(R.string.wizard_bass_clef_1_a)},
                {"2", "1", "2.1.1", resources.getString(R.string.wizard_alto_clef_1_a)}};
        for (String[] lesson : clefLessons) {
            backTo(ChooserType.MAIN);
            tap(resources.getString(R.string.classic_mode_title));
            tap(resources.getString(lesson[0].equals("1") ? R.string.level1 : R.string.level2));
            tap(resources.getString(R.string.chapter_number, Integer.parseInt(lesson[1])));
            tap(resources.getString(R.string.drill_number, lesson[2]));
            screen.watch(1000);
            assertTrue(screen.texts().toString(), shows(lesson[3]));
        }
    }

    /** Whether the screen shows the text, or its first line where it wraps. */
    private boolean shows(String text) {
        return screen.texts().stream().anyMatch(line -> line.length() > 4 && text.startsWith(line));
    }

    @Test
    public void aLockedDrillOffersTheFullVersionAndStartsOnlyOnceItIsBought() throws Exception {
        launch();
        tap(resources.getString(R.string.classic_mode_title));
        tap(resources.getString(R.string.level1));
        tap(resources.getString(R.string.chapter_number, 1));
        // Drill 1.1.2 opens once drill 1.1.1 has its stars; the app is not unlocked.
        String drill = resources.getString(R.string.drill_number, "1.1.2");
        String title = resources.getString(R.string.dialog_locked_drill_title);
        tap(drill);
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(title) && texts.contains(resources.getString(R.string.dialog_unlock_propose)));
        tap(resources.getString(R.string.dialog_cancel));
        assertEquals(ChooserType.DRILLS, current());
        assertFalse(screen.texts().contains(title));

        // The store answers unpaid: buying leaves the drill locked.
        tap(drill);
        tap(resources.getString(R.string.dialog_buy));
        tap(drill);
        assertTrue(screen.texts().contains(title));
        tap(resources.getString(R.string.dialog_cancel));

        // Once the store reports the full version bought, the drill starts.
        LicenseManager licence = AppContainer.getShared().getLicenseManager();
        BillingConnection.addPurchase(new PurchaseRecord("inapp", LicenseManager.FULL_APP_UNLOCK, 1, "token"));
        licence.billingClient.refresh();
        screen.watchUntil(licence::isUnlocked);
        assertTrue(licence.isUnlocked());
        tap(drill);
        assertFalse(screen.texts().contains(title));
        assertFalse(current() == ChooserType.DRILLS);
    }

    @After
    public void emptyTheStore() {
        BillingConnection.clearPurchases();
    }

    /**
     * A drill left before its end is closed with its screen (none of its screen events stay
     * registered); the drills list under it kept its own view model, and no second one is made.
     */
    @Test
    public void aDrillLeftByBackIsClosed() throws Exception {
        launch();
        openFirstClassicDrill();
        backTo(ChooserType.DRILLS);
        List<Object> listeners = AppContainer.getShared().routeListener.listeners;
        List<Object> before = new ArrayList<>(listeners);
        tap(resources.getString(R.string.drill_number, "1.1.1"));
        setUpFirstDrill();
        List<Object> drill = new ArrayList<>(listeners);
        drill.removeAll(before);
        assertFalse(drill.isEmpty());
        backTo(ChooserType.DRILLS);
        drill.retainAll(listeners);
        assertTrue(drill.toString(), drill.isEmpty());
        assertEquals(before, listeners);
    }

    /**
     * One drill finished with five stars earns "Finish a drill with five stars" when a drill is
     * next left; the streak achievement (100 correct answers in a row) stays locked without the
     * streak.
     */
    @Test
    public void oneFiveStarDrillEarnsItsAchievementAndNotTheStreaks() throws Exception {
        launch();
        PreferenceStore.set(PreferenceKeys.starsByDrill, new Object[]{10101}, null, 5, 10);
        PreferenceStore.set(PreferenceKeys.fiveStarsCompletion, new Object[0], null, 1, 10);
        openFirstClassicDrill();
        backTo(ChooserType.DRILLS);
        screen.watchUntil(() -> AchievementManager.isUnlocked(Achievement.TO_ERR_IS_HUMAN_IM_NOT));
        assertTrue(AchievementManager.isUnlocked(Achievement.TO_ERR_IS_HUMAN_IM_NOT));
        assertFalse(AchievementManager.isUnlocked(Achievement.THIS_IS_NOT_LUCK));
    }

    private void backTo(ChooserType type) throws InterruptedException {
        while (current() != type) {
            screen.press(KeyEvent.KEYCODE_BACK);
            screen.watch(300);
        }
    }

    @Test
    public void continueCardReopensTheLastDrillsChapter() throws Exception {
        launch();
        openFirstClassicDrill();
        while (current() != ChooserType.MAIN) {
            screen.press(KeyEvent.KEYCODE_BACK);
            screen.watch(300);
        }
        tap(resources.getString(R.string.continue_title));
        assertEquals(ChooserType.DRILLS, current());
        assertTrue(screen.texts().contains(resources.getString(R.string.drill_number, "1.1.1")));

        // Back goes through the drill's chapters and levels.
        screen.press(KeyEvent.KEYCODE_BACK);
        screen.watch(300);
        assertEquals(ChooserType.CHAPTERS, current());
        screen.press(KeyEvent.KEYCODE_BACK);
        screen.watch(300);
        assertEquals(ChooserType.LEVELS, current());
    }

    @Test
    public void arcadeDrillPlayedToItsEndShowsItsScore() throws Exception {
        launch();
        tap(resources.getString(R.string.arcade_mode_title));
        tap(resources.getString(R.string.arcade_drill_number, 1));
        setUpFirstDrill();
        // A note left unanswered past its time limit is a mistake: the header counts one answer, one mistake.
        for (int wait = 0; wait < 80 && !screen.texts().contains("1"); wait++) {
            screen.watch(100);
        }
        assertEquals(screen.texts().toString(), 2, java.util.Collections.frequency(screen.texts(), "1"));
        for (int answer = 0; answer < 200 && current() == ChooserType.NOTE_READING; answer++) {
            screen.tap("C");
            screen.watch(200);
            // Its header counts the answers: an arcade drill has no count of questions.
            assertFalse(screen.texts().toString(), screen.texts().stream().anyMatch(text -> text.endsWith("/0")));
        }
        assertEquals(ChooserType.DRILL_RESULTS, current());
        // Its results: the score, no stars, and neither again nor next (an arcade drill has neither).
        screen.watch(4000);
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.drill_results_score).toUpperCase()));
        assertFalse(texts.contains(resources.getString(R.string.wizard_next)) || texts.contains(resources.getString(R.string.dialog_retry)));
        assertFalse(starsShown());
    }
}
