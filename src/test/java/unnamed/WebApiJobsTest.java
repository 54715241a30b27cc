/*
 * Drives the app's web API jobs end to end against a local ApiServer. Each test builds a fresh
 * AppContainer, makes it the shared one, and marks the active network as having internet so the
 * jobs will run. Most tests first sign a user up through the real ApiClient and hand that user to
 * the account manager. They then run a job, either with runBlocking or by idling the main looper
 * until a condition holds, and check the result through the server's own endpoints. After each
 * test the server is closed and the base-URL system property is cleared, so the next test starts
 * clean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.api.data.APIUser;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.apiserver.ApiServer;

/**
 * The web API jobs through the first commit's own code against the API server replacement on
 * loopback: the price fetch the licence manager starts fills the price cache, an account sync picks up the server's user and
 * signs out a user the server lost, arcade scores are uploaded to the leaderboards and read back
 * (also when a change marked on the change tracker starts the upload),
 * statistics files go to the server and come back on another installation, and the cloud sync
 * runs one sync at a time, uploads the slots and merges them into a second device's data.
 */
@RunWith(RobolectricTestRunner.class)
public class WebApiJobsTest {
    private ApiServer server;
    private AppContainer app;

    @Before
    public void start() {
        // useForApp points the app's client at this server by way of the property that stop()
        // clears.
        server = new ApiServer().start().useForApp();
        Application application = RuntimeEnvironment.getApplication();
        app = new AppContainer(application);
        // The jobs read AppContainer.shared, so it is replaced per test to start from empty
        // preferences and state.
        AppContainer.shared = app;
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Without the INTERNET capability on the active network, the jobs would see no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private static Object run(CoroutineContext context, Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            // runBlocking's checked InterruptedException is rethrown unchecked so the lambdas in
            // the tests stay simple.
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        return run(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Runs the main looper until the condition holds (the jobs resume on the main thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds of
        // waiting. The final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> ApiResponse<T> call(String endpoint, HttpMethod method, Map<String, Object> args, String body, APIUser user, KSerializer<T> data) {
        // callApi takes a 30000 ms timeout and a deserializer for the response envelope built
        // around the data serializer. The cast restores the type that runBlocking erases to
        // Object.
        return (ApiResponse<T>) run((scope, continuation) -> ApiClient.INSTANCE.callApi(endpoint, method, args, body, user, 30000L,
            ApiResponse.serializer(data), null, continuation));
    }

    private APIUser signUp(String name, String token) {
        // The sign-up body is a JSON map of strings with the name and googleId. It is posted with
        // no user, and the user the server returns becomes the signed-in one.
        String body = ApiClient.encodeBody(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
            BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), Map.of("name", name, "googleId", token));
        APIUser user = call("user", HttpMethod.POST, null, body, null, APIUser.serializer()).data;
        app.accountManager.setUser(user);
        return user;
    }

    private static JsonObject dataOf(ApiResponse<JsonObject> response) {
        // The helper only gives the envelope's data field a JsonObject type for the callers.
        return response.data;
    }

    @Test
    public void thePriceFetchFillsThePriceCacheFromTheServer() throws Exception {
        server.setPrice("full_app_unlock_cmrt", "1,99 €");
        server.setPrice("cloud_sync_and_web_access_cmrt", "0,99 €");
        LicenseManager licenses = app.getLicenseManager();
        // Started with the licence manager, the fetch waits 10 s for the store's prices (none).
        licenses.initBillingClient();
        // The 10 s of virtual time let the fetch's wait for the store end before waitFor polls the
        // cache.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        waitFor(() -> licenses.priceCache.containsKey("full_app_unlock_cmrt"));
        assertEquals("1,99 €", licenses.priceCache.get("full_app_unlock_cmrt"));
        assertEquals("0,99 €", licenses.priceCache.get("cloud_sync_and_web_access_cmrt"));
        // A product the server has no price for is kept as null.
        assertTrue(licenses.priceCache.containsKey("cloud_sync_and_web_access_cmrt_yearly"));
        // A product the server has no price for still gets a key in the cache, with a null value.
        assertNull(licenses.priceCache.get("cloud_sync_and_web_access_cmrt_yearly"));
    }

    @Test
    public void anAccountSyncTakesTheServersUserAndSignsOutAUserTheServerLost() {
        APIUser user = signUp("Ada", "g-1");
        // The rename goes to the server directly, so only the sync can carry "Ada L." into the
        // local user.
        call("user/name", HttpMethod.POST, null, ApiClient.userNameBody("Ada L."), user, APIUser.serializer());

        assertEquals(Boolean.TRUE, run((scope, continuation) -> app.accountManager.sync(SyncScope.ACCOUNT_ONLY, continuation)));
        assertEquals("Ada L.", app.accountManager.currentUser().name);
        // The user is kept in the preferences: a new manager reads it back.
        assertEquals("Ada L.", new AccountManager().currentUser().name);

        call("user/delete", HttpMethod.POST, null, null, user, BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
        // Once the server has deleted the user, the sync returns false. It clears the user both in
        // memory and in the stored preferences that a new manager reads.
        assertEquals(Boolean.FALSE, run((scope, continuation) -> app.accountManager.sync(SyncScope.ACCOUNT_ONLY, continuation)));
        assertNull(app.accountManager.currentUser());
        assertNull(new AccountManager().currentUser());
    }

    @Test
    public void arcadeScoresAreUploadedToTheLeaderboardsAndReadBack() {
        APIUser user = signUp("Ada", "g-1");
        PreferenceKeys.arcadeScore.set(500, new Object[0]);
        PreferenceKeys.arcadeLastUpdated.set(1000L, new Object[0]);
        PreferenceKeys.arcadeScoreByLevel.set(200, new Object[]{3});
        // The score, its update time and the score stored for level 3 are set, and then an upload
        // is requested.
        app.leaderboardUploader.requestUpload();

        // The upload returns true and clears the should-be-uploaded flag, which the second run
        // near the end relies on to send nothing.
        assertEquals(Boolean.TRUE, run((scope, continuation) -> new UploadCoroutine(app.leaderboardUploader, (byte) 1).invoke(continuation)));
        assertFalse((Boolean) PreferenceStore.get(PreferenceKeys.arcadeScoresShouldBeUploaded));

        JsonObject total = dataOf(call("leaderboards/5/0/0/0/1", HttpMethod.GET, null, null, null, JsonObject.Companion.serializer()));
        JsonObject first = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(total.get("entries")).get(0));
        assertEquals(500, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("score"))));
        // The entry's userId must be the signed-up user's uid, so the server tied the score to
        // that account.
        assertEquals(user.uid, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("userId"))));
        // This path differs from the total board's only in the segment 3, the level whose score
        // was set above.
        JsonObject level = dataOf(call("leaderboards/5/3/0/0/1", HttpMethod.GET, null, null, null, JsonObject.Companion.serializer()));
        assertEquals(200, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(
            JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(level.get("entries")).get(0)).get("score"))));

        // Nothing requested: nothing is sent.
        assertEquals(Boolean.FALSE, run((scope, continuation) -> new UploadCoroutine(app.leaderboardUploader, (byte) 1).invoke(continuation)));
    }

    @Test
    public void anArcadeChangeMarkedOnTheTrackerIsUploadedByItsRun() throws Exception {
        APIUser user = signUp("Ada", "g-1");
        PreferenceKeys.arcadeScore.set(640, new Object[0]);
        app.getChangeTracker().markChanged(ProgramCategory.ARCADE_MODE);
        // Marking the arcade category sets the upload flag at once; the upload itself waits for
        // the tracker's delay.
        assertTrue((Boolean) PreferenceStore.get(PreferenceKeys.arcadeScoresShouldBeUploaded));
        // Idling for DELAY_MS lets the tracker's delayed run start. Polling then waits for the
        // upload to clear the flag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ChangeTracker.DELAY_MS));
        waitFor(() -> !(Boolean) PreferenceStore.get(PreferenceKeys.arcadeScoresShouldBeUploaded));
        JsonObject total = dataOf(call("leaderboards/5/0/0/0/1", HttpMethod.GET, null, null, null, JsonObject.Companion.serializer()));
        JsonObject first = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(total.get("entries")).get(0));
        assertEquals(640, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("score"))));
        assertEquals(user.uid, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("userId"))));
    }

    @Test
    public void aFinishedArcadeDrillsBestIsStoredThenUploadedToItsBoard() throws Exception {
        APIUser user = signUp("Ada", "g-1");
        ScoreData score = new ScoreData();
        score.points = 2300;
        score.answered = 23;
        score.correctAnswers = 20;
        // The drill's end stores its best ("ArcadeDrill.storeStats"), which marks the arcade's change.
        new ArcadeStatsCoroutine(2, score, null).invoke(null);
        // The first idle runs the work the stats coroutine posted, which marks the change. The
        // second covers the tracker's delay.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ChangeTracker.DELAY_MS));
        waitFor(() -> !(Boolean) PreferenceStore.get(PreferenceKeys.arcadeScoresShouldBeUploaded));
        // The drill was stored under 2, and the board path with 2 in the same segment as the level
        // test holds its 2300 points.
        JsonObject level = dataOf(call("leaderboards/5/2/0/0/1", HttpMethod.GET, null, null, null, JsonObject.Companion.serializer()));
        JsonObject first = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(level.get("entries")).get(0));
        assertEquals(2300, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("score"))));
        assertEquals(user.uid, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(first.get("userId"))));
    }

    @Test
    public void statisticsFilesGoToTheServerAndComeBackOnAnotherInstallation() {
        APIUser user = signUp("Ada", "g-1");
        String installation = app.statisticsSync.getInstallationId();
        byte[] record = new byte[32];
        record[1] = 0x10;
        record[2] = 0x27;
        // The record is appended to a local file named by the installation id and 202401 joined
        // with a hyphen, the key built on the next line.
        AppHelpers.Companion.appendStatisticsRecord(record, installation, 202401);
        String key = installation + "-202401";

        assertEquals(Boolean.TRUE, run((scope, continuation) -> app.statisticsSync.invoke(user, continuation)));
        JsonObject counts = dataOf(call("statistics", HttpMethod.GET, Map.of("since", 0), null, user, JsonObject.Companion.serializer()));
        JsonObject file = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(counts.get("files")).get(0));
        assertEquals(installation, JsonElementKt.getJsonPrimitive(file.get("installationId")).getContent());
        // The server lists one file for this installation holding one record.
        assertEquals(1, JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(file.get("count"))));

        // Another installation: no local files, no installation id, no sync state.
        File local = new File(AppHelpers.Companion.getStatisticsDir(), key);
        assertTrue(local.delete());
        assertTrue(new File(app.context.getNoBackupFilesDir(), "statisticsInstallation.json").delete());
        PreferenceKeys.statistics.remove(PreferenceKeys.statistics.keyFor(new Object[]{user.uid}));
        StatisticsSync other = new StatisticsSync();
        assertEquals(Boolean.TRUE, run((scope, continuation) -> other.invoke(user, continuation)));
        assertNotEquals(installation, other.getInstallationId());
        // The fresh installation gets its own id but downloads the first one's file, so one record
        // is counted under the same key.
        assertEquals(Integer.valueOf(1), AppHelpers.Companion.countStatisticsRecords().get(key));
    }

    @Test
    public void theCloudSyncRunsOnceAtATimeAndMergesTheSlotsIntoASecondDevice() throws Exception {
        APIUser user = signUp("Ada", "g-1");
        PreferenceKeys.score.set(120, new Object[0]);
        PreferenceKeys.arcadeScore.set(300, new Object[0]);
        CloudSyncManager sync = app.cloudSyncManager;

        sync.enableSync();
        // enableSync starts a sync at once, so the status is already in progress when it returns.
        assertEquals(CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS, sync.currentStatus());
        // A request while a sync runs starts no other one; the running sync reports its result.
        sync.requestSync();
        // The request while a sync runs only sets notifyOnResult, which makes the running sync
        // show its result as a message.
        assertTrue(sync.getNotifyOnResult().getValue());
        waitFor(() -> sync.currentStatus() == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS);
        assertEquals(SyncResult.SUCCESS, PreferenceStore.get(PreferenceKeys.lastCloudSyncResult));
        List<?> shown = (List<?>) app.messages.queue.getValue();
        assertEquals(Integer.valueOf(R.string.snack_cloudsyncsuccess), ((MessageQueue.Message) shown.get(shown.size() - 1)).textRes);
        JsonObject state = dataOf(call("cloudSync", HttpMethod.GET, null, null, user, JsonObject.Companion.serializer()));
        // The server holds one uid per slot, and each matches the local dataUid for that slot.
        assertEquals(3, JsonElementKt.getJsonArray(state.get("uids")).size());
        for (int slot = 0; slot < 3; slot++) {
            assertEquals(CloudSlots.INSTANCE.dataUid(slot), uidOf(state, slot));
        }

        // A second device: its own progress, nothing cached, then a sync.
        app.secureSharedPreferences.edit().clear().commit();
        // Both preference stores and the cloud cache are wiped to act as a second device with no
        // synced state.
        app.sharedPreferences.edit().clear().commit();
        for (File cached : ICloudSyncProvider.getCloudCacheDir().listFiles()) {
            cached.delete();
        }
        app.accountManager.setUser(user);
        // The user and the cloud-sync setting are set again, because clearing the preferences
        // removed them.
        app.getSettings().cloudSync.setValue(true);
        PreferenceKeys.score.set(50, new Object[0]);
        PreferenceKeys.completion.set(7, new Object[0]);
        sync.startSync(true, false);
        waitFor(() -> sync.currentStatus() == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS);
        assertEquals(SyncResult.SUCCESS, PreferenceStore.get(PreferenceKeys.lastCloudSyncResult));
        // After the merge the score is the first device's 120 rather than the local 50, completion
        // keeps the local 7 the first device never set, and the arcade score comes from the
        // server.
        assertEquals(120, PreferenceStore.get(PreferenceKeys.score));
        assertEquals(7, PreferenceStore.get(PreferenceKeys.completion));
        assertEquals(300, PreferenceStore.get(PreferenceKeys.arcadeScore));
        JsonObject merged = dataOf(call("cloudSync", HttpMethod.GET, null, null, user, JsonObject.Companion.serializer()));
        assertEquals(CloudSlots.INSTANCE.dataUid(0), uidOf(merged, 0));
        // Slot 0 was uploaded again with a new uid that matches local data, while slot 1 kept the
        // first device's uid.
        assertNotEquals(uidOf(state, 0), uidOf(merged, 0));
        assertEquals(uidOf(state, 1), uidOf(merged, 1));
    }

    private static String uidOf(JsonObject state, int slot) {
        for (Object entry : JsonElementKt.getJsonArray(state.get("uids"))) {
            JsonObject slotEntry = JsonElementKt.getJsonObject((kotlinx.serialization.json.JsonElement) entry);
            if (JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(slotEntry.get("slot"))) == slot) {
                return ((JsonPrimitive) slotEntry.get("uid")).getContent();
            }
        }
        // A slot with no entry in the uids array gives null.
        return null;
    }
}
