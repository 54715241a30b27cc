package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.zalberio.completetrainerapps.api.data.APIUser;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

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
import unnamed.ApiException;
import unnamed.ApiResponse;
import unnamed.AppContainer;
import unnamed.BillingConnection;
import unnamed.ChooserType;
import unnamed.CloudSyncManager;
import unnamed.CloudSyncStatus;
import unnamed.HttpMethod;
import unnamed.LicenseManager;
import unnamed.PurchaseRecord;
import unnamed.apiserver.ApiServer;

/**
 * The newest version's sign-in and my-account screen, from the start as a person taps them, on
 * the API server replacement: the e-mail code sign-in, the account's buttons as first shown, the
 * avatar and the name, deleting the account, leaving a school, and a provider sign-in backed out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AccountScreenTest {
    private final ScreenDriver screen = new ScreenDriver();
    private ApiServer server;
    private Resources resources;

    @Before
    public void start() throws Exception {
        server = ScreenDriver.serveApi();
        screen.launch();
        resources = screen.activity.getResources();
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private static ChooserType current() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
    }

    private static APIUser user() {
        return AppContainer.getShared().accountManager.currentUser();
    }

    /** Taps the text, then lets the screen settle until no account work is running. */
    private void tap(String text) throws Exception {
        screen.tap(text);
        screen.watch(600);
        screen.watchUntil(() -> !AppContainer.getShared().accountManager.isBusy());
    }

    /** A request of the app's API client to the server replacement, as the given user. */
    @SuppressWarnings("unchecked")
    private static APIUser call(String endpoint, Map<String, String> fields, APIUser user) throws Exception {
        String body = ApiClient.encodeBody(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
            BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), fields);
        return ((ApiResponse<APIUser>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.INSTANCE.callApi(endpoint,
            HttpMethod.POST, null, body, user, 30000L, ApiResponse.serializer(APIUser.serializer()), null, continuation))).data;
    }

    /** An account on the server, signed in here, and its screen opened from the side menu. */
    private APIUser openAccountOf(Map<String, String> fields) throws Exception {
        APIUser user = call("user", fields, null);
        AppContainer.getShared().accountManager.setUser(user);
        tap(resources.getString(R.string.menu_my_account));
        assertEquals(ChooserType.MY_ACCOUNT, current());
        return user;
    }

    /** From the side menu, the e-mail sign-in up to the mailed code sent back. */
    private void signInByEmail(String address) throws Exception {
        tap(resources.getString(R.string.menu_my_account));
        tap(resources.getString(R.string.sign_in_email));
        tap("Email");
        screen.type(address);
        tap("Sign in");
        screen.watchUntil(() -> screen.texts().contains("0000"));
        tap("0000");
        screen.type(server.emailCode(address));
        tap(resources.getString(R.string.sign_in_email_confirm));
        // The server's answer: the user set (a known account), or the naming step (a new one).
        screen.watchUntil(() -> user() != null || screen.texts().contains(resources.getString(R.string.username_title)));
    }

    @Test
    public void anEmailSignInCompletesWithTheMailedCode() throws Exception {
        signInByEmail("anna@example.org");
        // A new account is named first.
        screen.tap(resources.getString(R.string.username_title), 1);
        screen.type("Anna Tester");
        tap(resources.getString(R.string.dialog_save));
        screen.watchUntil(() -> user() != null && screen.texts().contains("Anna Tester"));
        assertEquals("Anna Tester", user().getName());
        assertEquals(ChooserType.MY_ACCOUNT, current());
        assertTrue(screen.texts().contains("Anna Tester"));
    }

    @Test
    public void theAccountAnswersItsFirstTapAndSignsOut() throws Exception {
        openAccountOf(Map.of("name", "Bert", "googleId", "g-1"));
        // The refresh on entering the screen ended: its busy layer is gone, the first tap is taken.
        tap(resources.getString(R.string.sign_out));
        screen.watchUntil(() -> user() == null && current() == ChooserType.MAIN);
        assertNull(user());
        assertEquals(ChooserType.MAIN, current());
    }

    @Test
    public void theHeaderShowsTheAvatarAndItsTapChangesTheName() throws Exception {
        APIUser user = call("user", Map.of("name", "Carla", "googleId", "g-2"), null);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        call("user/data", Map.of("avatarData", Base64.getEncoder().encodeToString(png.toByteArray())), user);
        AppContainer.getShared().accountManager.setUser(user);
        tap(resources.getString(R.string.menu_my_account));
        // The refresh on entering fetches the server's avatar, and the header shows it.
        screen.watchUntil(() -> bluePixels() > 1000);
        int blue = bluePixels();
        assertTrue("avatar pixels: " + blue, blue > 1000);

        tap("Carla");
        screen.tap("Carla", 1);
        screen.press(KeyEvent.KEYCODE_MOVE_END);
        screen.type("na");
        tap(resources.getString(R.string.dialog_save));
        screen.watchUntil(() -> "Carlana".equals(user().getName()) && screen.texts().contains("Carlana"));
        assertEquals("Carlana", user().getName());
        assertTrue(screen.texts().toString(), screen.texts().contains("Carlana"));
    }

    /** How many pixels of the screen, drawn, are the avatar's blue. */
    private int bluePixels() {
        View root = screen.activity.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        int blue = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                blue += shown.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        return blue;
    }

    private void awaitSyncEnd() throws Exception {
        screen.watchUntil(() -> AppContainer.getShared().cloudSync().status() == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS);
    }

    /** A purchase shows at once; the full version offers cloud sync, which a tap on its row turns on. */
    @Test
    public void theCloudSyncRowTurnsSyncOnForTheFullVersion() throws Exception {
        openAccountOf(Map.of("name", "Fritz", "email", "fritz@example.org"));
        assertTrue(screen.texts().contains(resources.getString(R.string.cloud_sync_unavailable)));
        // Only the store's own purchase, made by this test, unlocks it.
        BillingConnection.addPurchase(new PurchaseRecord("inapp", LicenseManager.FULL_APP_UNLOCK, 1, "token"));
        AppContainer.getShared().getLicenseManager().billingClient.refresh();
        screen.watch(600);
        assertTrue(screen.texts().contains(resources.getString(R.string.full_version_owned)));
        tap(resources.getString(R.string.cloud_sync_title));
        assertTrue(CloudSyncManager.isSyncEnabled());
        // Signed out and in again, the sign-in's sync ends and with it the screen's busy layer: DELETE asks and deletes.
        awaitSyncEnd();
        tap(resources.getString(R.string.sign_out));
        signInByEmail("fritz@example.org");
        awaitSyncEnd();
        tap(resources.getString(R.string.dialog_delete));
        screen.tap(resources.getString(R.string.dialog_delete), 1);
        screen.watchUntil(() -> user() == null);
        assertNull(user());
    }

    /** BUY offers the full version beside what is free, then the plans; the store answers unpaid. */
    @Test
    public void theOffersOpenAndStayUnpaid() throws Exception {
        openAccountOf(Map.of("name", "Gina", "googleId", "g-6"));
        tap(resources.getString(R.string.dialog_buy));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.subscription_free)) && texts.contains(resources.getString(R.string.subscription_paid_feature1)));
        tap(resources.getString(R.string.change_subscription));
        texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(resources.getString(R.string.subscription_paid_price, "0.99€")) && texts.contains(resources.getString(R.string.subscription_paid_price_yearly, "9.99€")));
        screen.tap(resources.getString(R.string.subscription_plan_yearly).toUpperCase());
        screen.watch(600);
        LicenseManager licence = AppContainer.getShared().getLicenseManager();
        assertFalse(licence.isUnlocked());
        assertNull(licence.activeSubscription());
        assertFalse(screen.texts().contains(resources.getString(R.string.subscription_plan_yearly)));
    }

    @After
    public void emptyTheStore() {
        BillingConnection.clearPurchases();
    }

    @Test
    public void deletingTheAccountSignsOut() throws Exception {
        APIUser user = openAccountOf(Map.of("name", "Dora", "googleId", "g-3"));
        tap(resources.getString(R.string.dialog_delete));
        // The message asks first; its button deletes.
        screen.tap(resources.getString(R.string.dialog_delete), 1);
        screen.watchUntil(() -> user() == null);
        assertNull(user());
        // The server no longer knows the account.
        try {
            call("user/data", Map.of("name", "Dora"), user);
            fail();
        } catch (ApiException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("401"));
        }
    }

    /** A student signs in with a code, goes home (the school set no home items: the menu still shows) and leaves the school. */
    @Test
    public void aStudentSignsInWithACodeAndLeavesTheSchool() throws Exception {
        String code = server.addStudent("Riverside School", "Emil", "emil@example.org");
        tap(resources.getString(R.string.menu_my_account));
        tap(resources.getString(R.string.sign_in_code));
        // The code field, the screen's one field, by the keyboard's Tab.
        screen.press(KeyEvent.KEYCODE_TAB);
        screen.type(code);
        tap(resources.getString(R.string.sign_in_title));
        screen.watchUntil(() -> user() != null);
        assertNotNull(user());
        assertTrue(user().isAStudent());
        screen.press(KeyEvent.KEYCODE_BACK);
        screen.watch(600);
        assertEquals(ChooserType.MAIN, current());
        assertTrue(screen.texts().contains(resources.getString(R.string.menu_my_account).toUpperCase()));

        tap(resources.getString(R.string.menu_my_account));
        screen.drag(resources.getString(R.string.my_account_footer), -300);
        assertTrue(screen.texts().contains("Riverside School"));
        tap(resources.getString(R.string.school_leave_button));
        screen.tap(resources.getString(R.string.dialog_leave), 1);
        screen.watchUntil(() -> !user().isAStudent() && !screen.texts().contains(resources.getString(R.string.school_leave_button)));
        assertFalse(user().isAStudent());
        assertFalse(screen.texts().contains(resources.getString(R.string.school_leave_button)));
    }

    /** Facebook's login page and Google's account selector (through the Credential Manager) are backed out of. */
    @Test
    public void facebookAndGoogleSignInsEndAsBackedOut() throws Exception {
        tap(resources.getString(R.string.menu_my_account));
        tap(resources.getString(R.string.sign_in_facebook));
        tap(resources.getString(R.string.sign_in_google));
        assertEquals(ChooserType.LOGIN, current());
        assertNull(user());
        // Nothing waits for it: another way in is taken.
        tap(resources.getString(R.string.sign_in_email));
        assertTrue(screen.texts().contains(resources.getString(R.string.sign_in_email_text)));
    }
}
