package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActionKind;
import unnamed.AppContainer;
import unnamed.BillingConnection;
import unnamed.LicenseManager;
import unnamed.PurchaseRecord;
import unnamed.ChooserType;
import unnamed.ClefType;
import unnamed.CustomDrill;
import unnamed.DrillType;
import unnamed.NavigationEntry;
import unnamed.PreferenceKeys;
import unnamed.PreferenceStore;
import unnamed.QuickDrills;

/**
 * A quick custom drill made from the start as a person makes it: custom training, create, the
 * clef, the notes, the key signatures, then the options, with the drill carried from step to step,
 * and played from the options;
 * a stored quick drill in the quick custom drills' list, opened for editing with its key, and
 * played to its results, keeping its new best.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class QuickCustomDrillPathTest {
    private final ScreenDriver screen = new ScreenDriver();

    private static NavigationEntry current() {
        return AppContainer.getShared().getEditorSession().getCurrent();
    }

    private void tap(String text, ChooserType expected) throws Exception {
        screen.tap(text);
        ScreenDriver.settle(500);
        assertEquals(expected, current().screen);
    }

    @Test
    public void aQuickDrillGoesFromTheClefThroughTheNotesAndKeySignaturesToTheOptions() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        tap(resources.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING_WIZARD);
        tap(resources.getString(R.string.dialog_create), ChooserType.CLEF_CHOOSER);
        String next = resources.getString(R.string.wizard_next);
        tap(next, ChooserType.NOTE_CHOOSER);
        // No note picked: the chooser stays.
        tap(next, ChooserType.NOTE_CHOOSER);
        // A drag from C4 to E4 picks the three notes, a tap on D4 takes it back.
        screen.dragNotes(resources.getString(R.string.clef_name_2), -2, 0);
        screen.dragNotes(resources.getString(R.string.clef_name_2), -1, -1);
        tap(next, ChooserType.KEY_SIGNATURE_CHOOSER);
        tap(resources.getString(R.string.key_signature_sharps_1), ChooserType.KEY_SIGNATURE_CHOOSER);
        // Back goes to the notes with the picks kept.
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        assertEquals(ChooserType.NOTE_CHOOSER, current().screen);
        tap(next, ChooserType.KEY_SIGNATURE_CHOOSER);
        tap(next, ChooserType.OPTIONS);

        CustomDrill drill = new CustomDrill((String) current().args.values.get("customDrill"));
        int treble = drill.getIntArrayProperty("clefs")[0];
        // The treble clef's staff positions: E4 is the bottom line (0), C4 two steps below.
        assertArrayEquals(new int[]{-2, 0}, java.util.Arrays.stream(drill.getIntArrayProperty("notePositions_" + treble)).sorted().toArray());
        assertArrayEquals(new int[]{1}, drill.getIntArrayProperty("keySignatures"));

        // The options' next step plays the drill: unpaid, the custom drills' lock is offered.
        screen.tap(next);
        ScreenDriver.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.dialog_locked_drill_title)));
        // Back closes the dialog only.
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        assertFalse(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.dialog_locked_drill_title)));
        assertEquals(ChooserType.OPTIONS, current().screen);
    }

    private void back(ChooserType expected) throws Exception {
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        assertEquals(expected, current().screen);
    }

    /** Custom training (past its wizard, shown the first time), then the quick custom drills. */
    private void openQuickDrills(Resources resources) throws Exception {
        screen.tap(resources.getString(R.string.custom_training_title));
        ScreenDriver.settle(500);
        if (current().screen == ChooserType.CUSTOM_TRAINING_WIZARD) {
            back(ChooserType.MAIN);
            tap(resources.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING);
        }
        tap(resources.getString(R.string.quick_custom_drills_title), ChooserType.QUICK_CUSTOM_DRILLS);
    }

    /**
     * A bought app: a quick drill with the treble and bass clefs, its notes dragged across, the
     * options (a description typed in), played, stored with the toolbar's save icon (after the save
     * tip), restarted as the stored drill, then in the
     * quick drills' list after the one stored before it: moved up, opened for editing, copied and
     * pasted, deleted; back
     * goes one step back on each screen of the way.
     */
    @Test
    public void aQuickDrillWithTwoClefsPlaysAndIsStoredListedMovedEditedAndDeleted() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        LicenseManager licence = AppContainer.getShared().getLicenseManager();
        BillingConnection.addPurchase(new PurchaseRecord("inapp", LicenseManager.FULL_APP_UNLOCK, 1, "token"));
        licence.billingClient.refresh();
        CustomDrill earlier = new CustomDrill(DrillType.NOTE_READING);
        earlier.putIntArrayProperty("clefs", new int[]{ActionKind.DEFAULT.number});
        String first = QuickDrills.add(earlier);
        screen.watchUntil(licence::isUnlocked);
        openQuickDrills(resources);
        tap(resources.getString(R.string.dialog_create), ChooserType.CLEF_CHOOSER);
        String next = resources.getString(R.string.wizard_next);
        tap(resources.getString(R.string.clef_name_4), ChooserType.CLEF_CHOOSER);
        tap(next, ChooserType.NOTE_CHOOSER);
        back(ChooserType.CLEF_CHOOSER);
        tap(next, ChooserType.NOTE_CHOOSER);
        screen.dragNotes(resources.getString(R.string.clef_name_2), 2, 3);
        screen.dragNotes(resources.getString(R.string.clef_name_4), 0, 1);
        tap(next, ChooserType.OPTIONS);
        back(ChooserType.NOTE_CHOOSER);
        tap(next, ChooserType.OPTIONS);
        // A choice's list: the first clef, Random by default, becomes the bass clef.
        tap(resources.getString(R.string.drill_options_first_clef), ChooserType.OPTIONS);
        tap(resources.getString(R.string.clef_name_4), ChooserType.OPTIONS);
        // The options' list scrolls up to the empty description, which takes what is typed.
        screen.drag(600, 600, 600, 100);
        ScreenDriver.settle(300);
        tap(resources.getString(R.string.drill_options_description), ChooserType.OPTIONS);
        screen.type("slow");
        ScreenDriver.settle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("slow"));

        screen.tap(next);
        ScreenDriver.settle(1500);
        if (current().screen != ChooserType.NOTE_READING) {
            screen.tap("C", 1);
            ScreenDriver.settle(600);
            screen.tap(resources.getString(R.string.pref_display_style_modern));
            ScreenDriver.settle(600);
        }
        assertEquals(ChooserType.NOTE_READING, current().screen);
        CustomDrill played = new CustomDrill((String) current().args.values.get("customDrill"));
        assertArrayEquals(new int[]{2, 3}, played.getIntArrayProperty("notePositions_" + ActionKind.DEFAULT.number));
        assertEquals("slow", played.customDescription);
        assertEquals((int) ClefType.F4.getCode(), played.getIntProperty(0, "firstClef"));
        // Once the staff's intro is drawn, the save tip points at the toolbar's save icon; a tap
        // closes it, the icon stores the drill.
        screen.watch(1500);
        String tip = resources.getString(R.string.overlay_helper_custom_drill_save);
        assertTrue(screen.texts().toString(), screen.texts().contains(tip));
        screen.tap(tip);
        ScreenDriver.settle(800);
        screen.tap("save");
        ScreenDriver.settle(500);
        List<String> keys = QuickDrills.keys();
        assertEquals(2, keys.size());
        String saved = keys.get(1);
        // Stored, it is saved no more; restarted, it is the stored drill.
        assertNull(screen.tagged("save"));
        String playing = current().uuid;
        screen.tap("restart");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.NOTE_READING, current().screen);
        assertNotEquals(playing, current().uuid);
        assertEquals(saved, current().args.values.get("customDrillUID"));
        assertNull(screen.tagged("save"));
        back(ChooserType.QUICK_CUSTOM_DRILLS);

        String name = (String) PreferenceStore.get(PreferenceKeys.customDrillName, new Object[]{saved}, null, 6);
        assertTrue(screen.texts().toString(), screen.texts().contains(name));
        screen.tap(resources.getString(R.string.card_action_move_up), 1);
        // The move, as the paste below, is done on the app's background task thread.
        screen.watchUntil(() -> QuickDrills.keys().equals(List.of(saved, first)));
        assertEquals(List.of(saved, first), QuickDrills.keys());
        ScreenDriver.settle(500);
        List<String> shown = screen.texts();
        assertTrue(shown.toString(), shown.indexOf(name) < shown.indexOf(PreferenceStore.get(PreferenceKeys.customDrillName, new Object[]{first}, null, 6)));
        screen.tap(resources.getString(R.string.card_action_edit), 0);
        ScreenDriver.settle(500);
        assertEquals(ChooserType.CLEF_CHOOSER, current().screen);
        assertEquals(saved, current().args.values.get("customDrillUID"));
        back(ChooserType.QUICK_CUSTOM_DRILLS);
        // Copied and pasted: a third drill at the end; the first one deleted.
        screen.tap(resources.getString(R.string.card_action_copy), 0);
        ScreenDriver.settle(300);
        screen.tap(resources.getString(R.string.card_action_paste));
        screen.watchUntil(() -> QuickDrills.keys().size() == 3);
        assertEquals(3, QuickDrills.keys().size());
        assertEquals(saved, QuickDrills.keys().get(0));
        screen.tap(resources.getString(R.string.card_action_delete), 0);
        ScreenDriver.settle(500);
        assertEquals(first, QuickDrills.keys().get(0));
        assertFalse(QuickDrills.keys().contains(saved));
    }

    /** A stored quick drill played to its results, bought: its new best is stored with it. */
    @Test
    public void aStoredQuickDrillPlayedToItsResultsKeepsItsBest() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        BillingConnection.addPurchase(new PurchaseRecord("inapp", LicenseManager.FULL_APP_UNLOCK, 1, "token"));
        AppContainer.getShared().getLicenseManager().billingClient.refresh();
        screen.watchUntil(AppContainer.getShared().getLicenseManager()::isUnlocked);
        CustomDrill stored = new CustomDrill(DrillType.NOTE_READING);
        stored.putIntArrayProperty("clefs", new int[]{ActionKind.DEFAULT.number});
        stored.putIntArrayProperty("notePositions_" + ActionKind.DEFAULT.number, new int[]{-2});
        stored.properties.put("questions", 5);
        String key = QuickDrills.add(stored);
        PreferenceStore.set(PreferenceKeys.customDrillName, new Object[]{key}, null, "My drill", 10);
        openQuickDrills(resources);
        screen.tap("My drill");
        ScreenDriver.settle(1000);
        screen.chooseInputAndStyle(1);
        screen.skipLesson();
        for (int answer = 0; answer < 20 && current().screen == ChooserType.NOTE_READING; answer++) {
            screen.tap("C");
            screen.watch(600);
        }
        assertEquals(ChooserType.DRILL_RESULTS, current().screen);
        screen.watchUntil(() -> QuickDrills.find(key).getIntProperty(-1, "score") >= 0);
        assertTrue(QuickDrills.find(key).getIntProperty(-1, "score") >= 0);
    }

    @After
    public void emptyTheStore() {
        BillingConnection.clearPurchases();
    }

    @Test
    public void aStoredQuickDrillIsListedAndOpensForEditingWithItsDrill() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        CustomDrill stored = new CustomDrill(DrillType.NOTE_READING);
        stored.putIntArrayProperty("clefs", new int[]{ActionKind.DEFAULT.number});
        String key = QuickDrills.add(stored);
        PreferenceStore.set(PreferenceKeys.customDrillName, new Object[]{key}, null, "My drill", 10);
        tap(resources.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING_WIZARD);
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        tap(resources.getString(R.string.custom_training_title), ChooserType.CUSTOM_TRAINING);
        tap(resources.getString(R.string.quick_custom_drills_title), ChooserType.QUICK_CUSTOM_DRILLS);
        assertTrue(screen.texts().toString(), screen.texts().contains("My drill"));
        tap(resources.getString(R.string.card_action_edit), ChooserType.CLEF_CHOOSER);
        assertEquals(key, current().args.values.get("customDrillUID"));
    }
}
