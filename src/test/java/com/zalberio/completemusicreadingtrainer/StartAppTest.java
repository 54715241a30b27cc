package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.zalberio.completetrainerapps.api.data.APIUser;

import unnamed.AppContainer;
import unnamed.ChooserType;
import unnamed.NavigationEntry;

/**
 * The start as the start command runs it: the home screen's cards, a card opening its screen and
 * back returning home; the launcher shortcuts and join links CMRTActivity routes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartAppTest {
    private final ScreenDriver screen = new ScreenDriver();

    private static NavigationEntry current() {
        return AppContainer.getShared().getEditorSession().getCurrent();
    }

    @Test
    public void homeCardOpensItsScreenAndBackReturnsHome() throws Exception {
        screen.launch();
        Resources resources = screen.activity.getResources();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.classic_mode_title)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.arcade_mode_title)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.custom_training_title)));

        screen.tap(resources.getString(R.string.classic_mode_title));
        ScreenDriver.settle(500);
        assertEquals(ChooserType.LEVELS, current().screen);

        screen.press(KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        assertEquals(ChooserType.MAIN, current().screen);
        assertTrue(screen.texts().contains(resources.getString(R.string.classic_mode_title)));
    }

    @Test
    public void shortcutsAndJoinLinksOpenTheirScreens() throws Exception {
        screen.launch();
        CMRTActivity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("shortcut_arcade")));
        assertEquals(ChooserType.ARCADE, current().screen);

        CMRTActivity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://CompleteMusicReadingTrainer.com/join/XYZ")));
        assertEquals(ChooserType.CUSTOM_TRAINING_WIZARD, current().screen);
        assertEquals("XYZ", current().args.values.get("shareUID"));

        // Only /join/KEY is a link to join; other links, and intents relaunched from the recent
        // apps, leave the screen as it is.
        CMRTActivity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://completemusicreadingtrainer.com/join/XYZ/more")));
        Intent fromHistory = new Intent(Intent.ACTION_VIEW, Uri.parse("shortcut_arcade"));
        fromHistory.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        CMRTActivity.handleIntent(fromHistory);
        assertEquals(ChooserType.CUSTOM_TRAINING_WIZARD, current().screen);

        // A shortcut the app does not know goes home.
        CMRTActivity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("shortcut_nothing")));
        assertEquals(ChooserType.MAIN, current().screen);
    }

    /** A join link handed to the running app, as a tapped link is, opens the join screen with its code for a signed-in user. */
    @Test
    public void aJoinLinkOpensTheJoinScreenWithItsCode() throws Exception {
        screen.launch();
        APIUser user = new APIUser();
        user.setUID(7);
        user.setSecret("s");
        AppContainer.getShared().accountManager.setUser(user);
        screen.open("https://completemusicreadingtrainer.com/join/K7Q2M");
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.JOIN_CUSTOM_PROGRAM, current().screen);
        assertEquals("K7Q2M", current().args.values.get("shareUID"));
    }

    /** A message at the bottom of the screen goes by itself after 4 s. */
    @Test
    public void aMessageGoesAfterFourSeconds() throws Exception {
        screen.launch();
        AppContainer.getShared().getMessages().show("Drill saved");
        ScreenDriver.settle(3000);
        assertTrue(screen.texts().contains("Drill saved"));
        ScreenDriver.settle(1500);
        assertFalse(screen.texts().contains("Drill saved"));
    }
}
