package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActionKind;
import unnamed.AppContainer;
import unnamed.ChooserType;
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
 * a stored quick drill in the quick custom drills' list, opened for editing with its key.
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
        tap("C4", ChooserType.NOTE_CHOOSER);
        tap("E4", ChooserType.NOTE_CHOOSER);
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
    }

    @Test
    public void aStoredQuickDrillIsListedAndOpensForEditingWithItsDrill() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        CustomDrill stored = new CustomDrill(DrillType.NOTE_READING);
        stored.putIntArrayProperty("clefs", new int[]{ActionKind.DEFAULT.number});
        String key = QuickDrills.add(stored);
        QuickDrills.save();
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
