package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.zalberio.completetrainerapps.api.data.APIUser;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AboutScreen;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppHelper;
import unnamed.AppContainer;
import unnamed.AudioEngine;
import unnamed.AudioSource;
import unnamed.AudioSourceState;
import unnamed.ChooserType;
import unnamed.ColorCodec;
import unnamed.DownloadStatus;
import unnamed.EditorSession;
import unnamed.GameMode;
import unnamed.HttpMethod;
import unnamed.DownloaderProvider;
import unnamed.PreferenceKeys;
import unnamed.PreferenceStore;
import unnamed.SoundBankDownloader;
import unnamed.apiserver.ApiServer;
import unnamed.Settings2;
import unnamed.SoundBank;
import unnamed.TeachersAction;
import unnamed.Theme;
import unnamed.ThemeColorPalette;
import unnamed.UploadCoroutine;

/**
 * The side menu's and the home cards' screens from the start, as a person taps them: each opens
 * its screen with its texts, and back returns home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SideMenuScreensTest {
    private final ScreenDriver screen = new ScreenDriver();
    private Resources resources;
    private ApiServer server;

    private static ChooserType current() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
    }

    private List<String> open(int title, ChooserType expected) throws Exception {
        screen.tap(resources.getString(title));
        ScreenDriver.settle(500);
        assertEquals(expected, current());
        return screen.texts();
    }

    private void back(ChooserType expected) throws Exception {
        screen.press(KeyEvent.KEYCODE_BACK);
        ScreenDriver.settle(500);
        assertEquals(expected, current());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
            System.clearProperty(ApiClient.FILES_URL_PROPERTY);
        }
    }

    private void launch() throws Exception {
        screen.launch();
        resources = screen.activity.getResources();
    }

    @Test
    public void customTrainingOpensItsWizardWhoseQuickDrillStartsAtTheClefChooser() throws Exception {
        launch();
        // No custom drill is saved yet: custom training opens the wizard, which notes it was shown.
        List<String> texts = open(R.string.custom_training_title, ChooserType.CUSTOM_TRAINING_WIZARD);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.custom_program_dialog_quick_custom_drills)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.custom_program_dialog_custom_programs_join_desc)));
        // No one is signed in: the wizard offers to sign in.
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.custom_program_dialog_custom_programs_signin_desc)));
        assertEquals(Boolean.TRUE, PreferenceStore.get(PreferenceKeys.customTrainingWizardDisplayed, new Object[0], null, 6));

        open(R.string.dialog_create, ChooserType.CLEF_CHOOSER);
        back(ChooserType.CUSTOM_TRAINING_WIZARD);
        // Joining a program needs an account: the wizard asks to sign in first.
        open(R.string.dialog_join, ChooserType.LOGIN);
        back(ChooserType.CUSTOM_TRAINING_WIZARD);

        // Once the wizard was shown and a quick custom drill is saved, custom training lists them.
        PreferenceKeys.customDrills.set("31", new Object[0]);
        back(ChooserType.MAIN);
        texts = open(R.string.custom_training_title, ChooserType.CUSTOM_TRAINING);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.quick_custom_drills_text)));
    }

    @Test
    public void achievementsLeaderboardsAndAccountOpenTheirScreens() throws Exception {
        launch();
        List<String> texts = open(R.string.achievements_title, ChooserType.ACHIEVEMENTS);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.achievements_progression, "0")));
        back(ChooserType.MAIN);

        // The leaderboards list: its header, then the arcade leaderboards with their drills.
        texts = open(R.string.leaderboards_title, ChooserType.LEADERBOARDS);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.leaderboards_text)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.arcade_mode_title)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.leaderboards_array_drill)));
        // Its toolbar is white: the menu icon on it is drawn in the text colour, not white.
        assertTrue(screen.drawnIn("app_menu_icon.menu", ColorCodec.toColorInt(ThemeColorPalette.primaryTextColor.resolve(false))));
        back(ChooserType.MAIN);

        // Without an account, my account asks to sign in first.
        texts = open(R.string.menu_my_account, ChooserType.LOGIN);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.sign_in_google)));
        back(ChooserType.MAIN);
    }

    @Test
    public void settingsAndSoundBanksOpenTheirScreens() throws Exception {
        launch();
        // Each setting shows its title and its current value, whole on one line.
        List<String> texts = open(R.string.title_settings, ChooserType.SETTINGS);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.pref_title_vibrations)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.pref_vibration_disabled)));
        // A tap on a value chooses the next one; the dark theme recomposes every screen.
        screen.tap(resources.getString(R.string.pref_theme_light));
        ScreenDriver.settle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.pref_theme_dark)));
        assertEquals(Theme.DARK, AppContainer.getShared().settings().getTheme());
        back(ChooserType.MAIN);
        assertTrue(screen.texts().contains(resources.getString(R.string.classic_mode_title)));

        texts = open(R.string.title_soundbanks, ChooserType.SOUND_BANKS);
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.sound_bank_desc_text)));
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.sound_bank_spinner)));
        // Shown again, the screen looks at the banks' archives anew: one marked downloaded
        // whose archive is not there is not downloaded.
        DownloaderProvider.from(AppContainer.getShared()).statuses.put(SoundBank.GUITAR, DownloadStatus.DOWNLOADED);
        EditorSession session = AppContainer.getShared().getEditorSession();
        session.open(ChooserType.ABOUT, session.getCurrent().uuid);
        ScreenDriver.settle(500);
        back(ChooserType.SOUND_BANKS);
        assertEquals(DownloadStatus.NOT_DOWNLOADED, DownloaderProvider.from(AppContainer.getShared()).statuses.get(SoundBank.GUITAR));
        // Leaving the screen stops its previews.
        back(ChooserType.MAIN);
    }

    @Test
    public void neitherMenuOffersBluetoothMidiOnADeviceWithoutMidi() throws Exception {
        launch();
        String bluetooth = resources.getString(R.string.menu_bluetooth);
        assertFalse(screen.texts().toString(), screen.texts().contains(bluetooth));
        screen.tap("menu");
        ScreenDriver.settle(500);
        // The menu is open (its rows as written; the side menu's are upper-cased), without the row.
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.menu_teachers)));
        assertFalse(screen.texts().toString(), screen.texts().contains(bluetooth));
    }

    @Test
    public void aLeaderboardShowsTheUsersPlaceThenItsNextPageOnceScrolledToItsEnd() throws Exception {
        server = ScreenDriver.serveApi();
        launch();
        // 30 players send their best on arcade drill 1, each as the app uploads it; the last
        // one, 28th, stays signed in.
        for (int player = 1; player <= 30; player++) {
            signInAndUpload(player, player == 30 ? 7250 : 10000 - player * 100);
        }
        AppHelper.submitScore(AppContainer.getShared().getEditorSession().getCurrent().uuid, GameMode.ARCADE_MODE, 1, 0, 56);
        // The user's place, then the first page, come from the server.
        screen.watchUntil(() -> screen.texts().contains("1. Player 1"));
        assertEquals(ChooserType.LEADERBOARD, current());
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.custom_program_leaderboard_name)));
        assertTrue(texts.toString(), texts.contains("1. Player 1"));
        // Its first page holds 25 places; the user's own, 28th, shows first, until its page is loaded.
        assertTrue(texts.toString(), texts.contains("28. Player 30"));
        assertFalse(texts.toString(), texts.contains("26. Player 26"));
        screen.scroll(3000);
        // Once the next page is in, the user's own place leaves the top and the next places come into view.
        screen.watchUntil(() -> screen.texts().contains("26. Player 26"));
        screen.scroll(3000);
        texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("26. Player 26"));
        assertTrue(texts.toString(), texts.contains("30. Player 29"));
        assertEquals(1, Collections.frequency(texts, "28. Player 30"));
    }

    /** Player N signs in (a user of the server replacement) and uploads a best of arcade drill 1, as the app does. */
    @SuppressWarnings("unchecked")
    private static void signInAndUpload(int player, int score) throws Exception {
        AppContainer app = AppContainer.getShared();
        String body = ApiClient.encodeBody(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
                Map.of("name", "Player " + player, "googleId", "g-" + player));
        APIUser user = ((ApiResponse<APIUser>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ApiClient.INSTANCE.callApi("user", HttpMethod.POST, null, body, null, 30000L, ApiResponse.serializer(APIUser.serializer()),
                        null, continuation))).data;
        app.accountManager.setUser(user);
        PreferenceKeys.arcadeScore.set(score, new Object[0]);
        PreferenceKeys.arcadeScoreByLevel.set(score, new Object[] {1});
        app.leaderboardUploader.requestUpload();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new UploadCoroutine(app.leaderboardUploader, (byte) 1).invoke(continuation));
    }

    /** A board opened signed out asks for the sign-in; back on it once signed in, it loads the user's place (it stayed blank). */
    @Test
    public void aBoardOpenedSignedOutLoadsOnceSignedIn() throws Exception {
        server = ScreenDriver.serveApi();
        launch();
        AppHelper.submitScore(AppContainer.getShared().getEditorSession().getCurrent().uuid, GameMode.ARCADE_MODE, 1, 0, 56);
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.LOGIN, current());
        signInAndUpload(1, 900);
        back(ChooserType.LEADERBOARD);
        screen.watchUntil(() -> screen.texts().contains("1. Player 1"));
        assertTrue(screen.texts().toString(), screen.texts().contains("1. Player 1"));
    }

    /** The Sound banks screen opened from the start, with the API and files server replacement serving the banks. */
    private SoundBankDownloader soundBanksWithTheFilesServer() throws Exception {
        server = ScreenDriver.serveApi();
        launch();
        open(R.string.title_soundbanks, ChooserType.SOUND_BANKS);
        return DownloaderProvider.from(AppContainer.getShared());
    }

    @Test
    public void aSoundBankDownloadsFromTheFilesServerIsChosenAndPlays() throws Exception {
        SoundBankDownloader downloader = soundBanksWithTheFilesServer();
        // The DownloadManager's request goes to the files' address the setting points here;
        // the download's end is handled as the first commit does: the archive kept, its size
        // shown.
        screen.tap(resources.getString(R.string.sound_bank_button_download).toUpperCase());
        screen.watchUntil(() -> downloader.getStatus(SoundBank.GUITAR) == DownloadStatus.DOWNLOADED);
        assertEquals(DownloadStatus.DOWNLOADED, downloader.getStatus(SoundBank.GUITAR));
        ScreenDriver.settle(100);
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.sound_bank_size_desc)));
        // Chosen in the picker's list, the bank's notes play from its archive.
        screen.tap(SoundBank.PIANO.getName(resources));
        ScreenDriver.settle(100);
        screen.tap(SoundBank.GUITAR.getName(resources));
        ScreenDriver.settle(300);
        assertEquals(SoundBank.GUITAR, downloader.getSelectedBank());
        AudioEngine engine = AppContainer.getShared().audio().prepareSession();
        assertEquals(SoundBank.GUITAR, engine.soundBank);
        AudioSource note = (AudioSource) AudioEngine.playNote(engine, 412).tracks.get(0);
        assertTrue(note.audioId, note.audioId.endsWith("guitar/C_4"));
        // The engine's render thread takes the note's frames as it loads them from the archive.
        for (int wait = 0; wait < 100 && note.highestFrameRetrieved < 0; wait++) {
            Thread.sleep(50);
        }
        assertTrue(note.toString(), note.highestFrameRetrieved >= 0 && note.status != AudioSourceState.ERROR);
        // Its preview plays from the files' address.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        screen.tap(resources.getString(R.string.sound_bank_button_preview).toUpperCase(), 1);
        ScreenDriver.settle(300);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void aBankChosenInTheListThatIsNotOnTheDeviceIsFetchedWhileThePianoPlays() throws Exception {
        SoundBankDownloader downloader = soundBanksWithTheFilesServer();
        screen.tap(SoundBank.PIANO.getName(resources));
        ScreenDriver.settle(100);
        screen.tap(SoundBank.HARP.getName(resources));
        // The notes play on the piano until the harp is there, then on the harp.
        assertEquals(SoundBank.PIANO, downloader.getSelectedBank());
        AudioEngine engine = AppContainer.getShared().audio().prepareSession();
        assertEquals(SoundBank.PIANO, engine.soundBank);
        screen.watchUntil(() -> downloader.getStatus(SoundBank.HARP) == DownloadStatus.DOWNLOADED);
        assertEquals(DownloadStatus.DOWNLOADED, downloader.getStatus(SoundBank.HARP));
        assertEquals(SoundBank.HARP, engine.soundBank);
    }

    @Test
    public void backClosesTheSoundBankPickersListFirst() throws Exception {
        launch();
        open(R.string.title_soundbanks, ChooserType.SOUND_BANKS);
        screen.tap(SoundBank.values()[0].getName(resources));
        ScreenDriver.settle(100);
        String random = resources.getString(R.string.sound_bank_random);
        assertTrue(screen.texts().toString(), screen.texts().contains(random));
        // The first back closes only the list, the second leaves the screen.
        back(ChooserType.SOUND_BANKS);
        assertFalse(screen.texts().toString(), screen.texts().contains(random));
        back(ChooserType.MAIN);
    }

    @Test
    public void theRandomSoundBankAsksWhichBanksThenHowOftenTheSoundChanges() throws Exception {
        launch();
        open(R.string.title_soundbanks, ChooserType.SOUND_BANKS);
        DownloaderProvider.from(AppContainer.getShared()).statuses.put(SoundBank.GUITAR, DownloadStatus.DOWNLOADED);
        // The spinner opens its list of choices: Random comes after the last bank.
        screen.tap(SoundBank.values()[0].getName(resources));
        ScreenDriver.settle(100);
        screen.tap(resources.getString(R.string.sound_bank_random));
        ScreenDriver.settle(100);
        // The usable banks are on; the guitar taken out is stored as excluded.
        assertTrue(screen.texts().toString(), screen.texts().contains(resources.getString(R.string.sound_bank_random_select)));
        screen.tap(SoundBank.GUITAR.getName(resources));
        ScreenDriver.settle(300);
        screen.tap(resources.getString(R.string.dialog_ok));
        ScreenDriver.settle(500);
        assertEquals("1", AppContainer.getShared().settings().randomExcludedSoundBanks.getValue());
        // Then how often the sound changes: the count chosen is stored.
        String frequency = resources.getString(R.string.sound_bank_random_frequency_select);
        assertTrue(screen.texts().toString(), screen.texts().contains(frequency));
        screen.tap("5");
        ScreenDriver.settle(300);
        screen.tap(resources.getString(R.string.dialog_ok));
        ScreenDriver.settle(500);
        assertFalse(screen.texts().toString(), screen.texts().contains(frequency));
        assertEquals(5, AppContainer.getShared().settings().randomSoundBankFrequency.get());
        assertEquals(5, PreferenceStore.get(Settings2.PreferenceDefaults.randomSoundBankFrequency, new Object[0], null, 6));
    }

    @Test
    public void resettingTheCustomDrillsAsksFirst() throws Exception {
        launch();
        PreferenceKeys.customDrill.set("clefs=1", new Object[] {31});
        open(R.string.title_settings, ChooserType.SETTINGS);
        screen.scroll(2000);
        String reset = resources.getString(R.string.pref_reset_custom_drills);
        String warning = resources.getString(R.string.pref_reset_warning_custom_drills);

        // The dialog shows over the screen; cancelled, it keeps the drills.
        screen.tap(reset);
        ScreenDriver.settle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains(warning));
        screen.tap(resources.getString(R.string.dialog_cancel));
        ScreenDriver.settle(500);
        assertFalse(screen.texts().contains(warning));
        assertTrue(AppContainer.getShared().sharedPreferences.contains("customDrill_31"));

        screen.tap(reset);
        ScreenDriver.settle(500);
        // The dialog's buttons are upper-case (the settings' "Reset" section is titled alike).
        screen.tap(resources.getString(R.string.dialog_reset).toUpperCase());
        ScreenDriver.settle(500);
        assertFalse(screen.texts().contains(warning));
        assertFalse(AppContainer.getShared().sharedPreferences.contains("customDrill_31"));
    }

    @Test
    public void settingsListEveryRowAndTheScoresAndStarsResetClearsThem() throws Exception {
        launch();
        PreferenceKeys.drillScores.set(1200, new Object[] {3});
        assertEquals(1200, ((Number) PreferenceStore.get(PreferenceKeys.drillScores, new Object[] {3})).intValue());
        List<String> texts = open(R.string.title_settings, ChooserType.SETTINGS);
        screen.scroll(2000);
        ScreenDriver.settle(300);
        texts.addAll(screen.texts());
        for (int title : new int[] {R.string.title_settings, R.string.pref_title_language, R.string.pref_title_vibrations,
                R.string.pref_title_display_school_leaderboards, R.string.pref_title_theme, R.string.pref_title_display_style,
                R.string.pref_title_display_zoom, R.string.pref_title_check_octaves, R.string.pref_title_midi_legacy_driver,
                R.string.pref_title_microphone_transposition, R.string.pref_title_automatic_latency_tuning, R.string.pref_reset_tutorials,
                R.string.pref_title_reset_statistics, R.string.pref_title_reset_score_and_stars, R.string.pref_reset_custom_drills}) {
            assertTrue(resources.getString(title) + " in " + texts, texts.contains(resources.getString(title)));
        }
        // Without cloud sync, one warning is asked before the scores and stars go.
        screen.tap(resources.getString(R.string.pref_title_reset_score_and_stars));
        ScreenDriver.settle(500);
        assertTrue(screen.texts().contains(resources.getString(R.string.pref_reset_warning_scores_and_stars_1)));
        screen.tap(resources.getString(R.string.dialog_delete));
        ScreenDriver.settle(500);
        assertEquals(0, ((Number) PreferenceStore.get(PreferenceKeys.drillScores, new Object[] {3})).intValue());
    }

    /** A drag along the zoom slider changes the zoom, shown under it and kept when the settings open again. */
    @Test
    public void theZoomSliderChangesTheZoomAndKeepsIt() throws Exception {
        launch();
        open(R.string.title_settings, ChooserType.SETTINGS);
        android.graphics.Rect zoom = screen.bounds(resources.getString(R.string.pref_title_display_zoom));
        screen.drag(zoom.right + 100, zoom.centerY(), zoom.right + 500, zoom.centerY());
        ScreenDriver.settle(300);
        int value = AppContainer.getShared().getSettings().displayZoom.currentValue();
        assertTrue(String.valueOf(value), value > 100);
        back(ChooserType.MAIN);
        List<String> texts = open(R.string.title_settings, ChooserType.SETTINGS);
        assertTrue(texts.toString(), texts.contains(value + "%"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        launch();
        List<String> texts = open(R.string.title_about, ChooserType.ABOUT);
        assertTrue(texts.toString(), texts.contains(AppContainer.getShared().stateFlowWrapper().label()));
        screen.tap(resources.getString(R.string.about_policy));
        Intent policy = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AboutScreen.POLICY_URL, policy.getDataString());
        // The other apps' rows (AppDescriptionContent): the second one's store page.
        screen.tap(resources.getString(R.string.app2_description));
        Intent otherApp = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        assertTrue(otherApp.getDataString(), otherApp.getDataString().endsWith("id=com.zalberio.completerhythmtrainer"));
        // No installer recorded: Rate the app opens the store page. With Play as installer the
        // review is asked for; the stand-in's answers no review, so the store page opens too.
        for (int installed = 0; installed < 2; installed++) {
            screen.tap(resources.getString(R.string.setting_rate_the_app));
            ScreenDriver.settle(100);
            Intent store = Shadows.shadowOf(screen.activity).getNextStartedActivity();
            assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=com.zalberio.completemusicreadingtrainer"));
            Shadows.shadowOf(screen.activity.getPackageManager()).setInstallSourceInfo(screen.activity.getPackageName(), null, "com.android.vending");
        }
        back(ChooserType.MAIN);
    }

    @Test
    public void teachersAndOurOtherAppsOpenTheirPages() throws Exception {
        launch();
        screen.tap(resources.getString(R.string.menu_teachers));
        Intent teachers = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, teachers.getAction());
        assertEquals(TeachersAction.TEACHERS_URL, teachers.getDataString());

        screen.tap(resources.getString(R.string.our_other_apps_title));
        Intent otherApps = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, otherApps.getAction());
        assertEquals("play.google.com", otherApps.getData().getHost());
        assertEquals(ChooserType.MAIN, current());
    }
}
