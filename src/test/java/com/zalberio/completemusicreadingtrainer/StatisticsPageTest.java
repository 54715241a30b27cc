package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.KeyEvent;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppContainer;
import unnamed.ChooserType;
import unnamed.ColorCodec;
import unnamed.PreferenceKeys;
import unnamed.PreferenceStore;
import unnamed.RangeType;
import unnamed.Theme;
import unnamed.ThemeColorPalette;

/**
 * The statistics screen from the side menu: a drill's answer, once recorded in the statistics
 * store, is counted for its clef and note, and a tap on the note shows its details; the page has
 * the app's toolbar; a custom period is kept once both of its days are chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StatisticsPageTest {
    private final ScreenDriver screen = new ScreenDriver();

    private static ChooserType current() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
    }

    private void tap(String text) throws InterruptedException {
        screen.tap(text);
        screen.watch(600);
    }

    @Test
    public void aDrillsAnswerIsCountedForItsClefAndNote() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        String answers = resources.getString(R.string.drill_results_details_correct_questions) + ": ";

        tap(resources.getString(R.string.title_statistics));
        assertEquals(ChooserType.STATISTICS, current());
        assertTrue(screen.texts().toString(), screen.texts().contains(answers + "0 / 0"));
        screen.press(KeyEvent.KEYCODE_BACK);
        screen.watch(300);

        // The first classic drill (treble clef): one answer.
        tap(resources.getString(R.string.classic_mode_title));
        tap(resources.getString(R.string.level1));
        tap(resources.getString(R.string.chapter_number, 1));
        tap(resources.getString(R.string.drill_number, "1.1.1"));
        screen.chooseInputAndStyle(0);
        screen.watch(1000);
        screen.skipLesson();
        assertEquals(ChooserType.NOTE_READING, current());
        tap("C");
        while (current() != ChooserType.MAIN) {
            screen.press(KeyEvent.KEYCODE_BACK);
            screen.watch(300);
        }

        tap(resources.getString(R.string.title_statistics));
        List<String> texts = screen.texts();
        String total = texts.stream().filter(text -> text.startsWith(answers)).findFirst().orElse("");
        assertTrue(texts.toString(), total.endsWith(" / 1"));
        // The note asked has its own line, with the same count; a tap shows its response times.
        String note = texts.stream().filter(text -> !text.startsWith(answers) && text.endsWith(total.substring(answers.length())))
                .findFirst().orElseThrow(() -> new AssertionError(texts.toString()));
        tap(note);
        String fastest = resources.getString(R.string.drill_results_details_minimum_response_time) + ": ";
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(text -> text.startsWith(fastest)));

        // Another clef has no answers.
        tap(resources.getString(R.string.clef_f4));
        assertTrue(screen.texts().toString(), screen.texts().contains(answers + "0 / 0"));
    }

    /** In the dark theme the page's lines are drawn in the theme's text colour (white), not black on the dark page. */
    @Test
    public void thePageIsReadableInTheDarkTheme() throws Exception {
        screen.launch();
        AppContainer.getShared().settings().theme.setValue(Theme.DARK);
        tap(screen.activity.getResources().getString(R.string.title_statistics));
        assertTrue(screen.drawnIn(screen.activity.getResources().getString(R.string.drill_results_details_correct_questions) + ": 0 / 0",
                ColorCodec.toColorInt(ThemeColorPalette.primaryTextColor.resolve(true))));
    }

    /** The page stands under the app's toolbar: its title, and the menu, which opens and goes home from there. */
    @Test
    public void thePageHasItsToolbarWhoseMenuOpens() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        tap(resources.getString(R.string.title_statistics));
        // The side menu's row and the toolbar's title.
        assertEquals(2, screen.texts().stream().filter(resources.getString(R.string.title_statistics)::equals).count());
        tap("menu");
        tap(resources.getString(R.string.menu_home));
        assertEquals(ChooserType.MAIN, current());
    }

    @Test
    public void aCustomPeriodIsKeptOnlyOnceBothDaysAreChosen() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        tap(resources.getString(R.string.title_statistics));

        // Cancelled at its first day: nothing changes.
        tap(resources.getStringArray(R.array.statistics_periods)[RangeType.CUSTOM.ordinal()]);
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.statistics_custom_period_dialog_from_title)));
        tap(resources.getString(R.string.dialog_cancel));
        assertEquals(RangeType.LAST_30, PreferenceStore.get(PreferenceKeys.statisticsPeriod));
        assertEquals(0, PreferenceStore.get(PreferenceKeys.statisticsCustomStart));

        // The first day picked in the month before the one offered (the date picker), then the last
        // day as offered.
        tap(resources.getStringArray(R.array.statistics_periods)[RangeType.CUSTOM.ordinal()]);
        tap("<");
        tap("3");
        tap(resources.getString(R.string.dialog_ok));
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.statistics_custom_period_dialog_to_title)));
        tap(resources.getString(R.string.dialog_ok));
        assertEquals(RangeType.CUSTOM, PreferenceStore.get(PreferenceKeys.statisticsPeriod));
        int start = (Integer) PreferenceStore.get(PreferenceKeys.statisticsCustomStart);
        int end = (Integer) PreferenceStore.get(PreferenceKeys.statisticsCustomEnd);
        // The month offered is that of the default window's first day, 29 days ago.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -29);
        before.set(Calendar.DAY_OF_MONTH, 3);
        before.add(Calendar.MONTH, -1);
        assertEquals((before.get(Calendar.YEAR) * 100 + before.get(Calendar.MONTH) + 1) * 100 + 3, start);
        assertTrue(start + " " + end, start < end);
    }
}
