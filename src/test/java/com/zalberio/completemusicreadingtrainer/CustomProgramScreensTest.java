package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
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
import unnamed.AppContainer;
import unnamed.ArgumentBundle;
import unnamed.ChooserType;
import unnamed.EditorSession;
import unnamed.HttpMethod;
import unnamed.UserId;
import unnamed.apiserver.ApiServer;

/**
 * A custom program's screens (CustomProgramScreens) for a user signed in on the API server
 * replacement: the chapters list opens a chapter's drills, the share screen shows the program's
 * code, and the join screen joins the program shared under the code it is given.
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
        String body = ApiClient.encodeBody(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
            BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE)), Map.of("name", "Ada", "googleId", "g-1"));
        user = ((ApiResponse<APIUser>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.INSTANCE.callApi("user",
            HttpMethod.POST, null, body, null, 30000L, ApiResponse.serializer(APIUser.serializer()), null, continuation))).data;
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
    public void theShareScreenShowsTheCode() throws Exception {
        open(ChooserType.SHARE_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("customProgramUID", "p1")));
        assertTrue(screen.texts().toString(), screen.texts().contains("K7Q2M"));
    }

    @Test
    public void theJoinScreenJoinsTheProgramSharedUnderTheCode() throws Exception {
        server.shareProgram("p1", "K7Q2M");
        open(ChooserType.JOIN_CUSTOM_PROGRAM, new ArgumentBundle(new Pair("shareUID", "K7Q2M")));
        screen.tap("Join");
        ScreenDriver.settle(2000);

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
        ScreenDriver.settle(2000);
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.activity.getString(R.string.custom_program_not_found)));
        assertEquals(ChooserType.JOIN_CUSTOM_PROGRAM, app.getEditorSession().getCurrent().screen);
    }
}
