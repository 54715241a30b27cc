package com.zalberio.completemusicreadingtrainer;

import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.apiserver.ApiServer;

/**
 * The start command (README, "Start"): runs the app as Android would (ScreenDriver) on a device
 * that is online, lets it settle, prints the texts on the screen and writes target/start/start.png. Then it takes the steps
 * of the file given with -Dsteps (of standard input for -Dsteps=-), one a line:
 * <pre>
 *   tap TEXT     taps the middle of the text shown (the exact text first, then in any case, then a
 *                text containing it; else the element whose test tag is TEXT or ends in "." and
 *                TEXT, as a toolbar icon's: tap menu); tap TEXT #N taps the N-th text shown exactly so
 *   drag TEXT DY presses on the text and moves DY pixels (negative: up) before letting go
 *   type TEXT    types the text as key presses
 *   key NAME     presses a key: ENTER, SPACE, DPAD_DOWN... (KeyEvent's KEYCODE_ names)
 *   back         presses the back key
 *   scroll DY    drags the screen's middle up by DY pixels (down for a negative DY)
 *   midi NOTE    plays the key NOTE (a MIDI number: 60 is C4) on the keyboard -Dmidi plugs in
 *   wait MS      lets MS milliseconds pass
 *   shot NAME    writes target/start/NAME.png
 *   texts        prints the texts on the screen
 *   drag X1 Y1 X2 Y2  presses at (X1, Y1), moves to (X2, Y2) and lets go (screen pixels)
 *   open DATA    hands the running app an intent with the data, as a launcher shortcut
 *                (shortcut_...) or a tapped link (https://...) would
 * </pre>
 * Lines starting with # are skipped. After each step but shot and texts the app settles and the
 * texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp {
    private final ScreenDriver screen = new ScreenDriver();
    private ApiServer server;
    private MidiKeyboard keyboard;

    @Test
    public void start() throws Exception {
        // The app's API server: the replacement on loopback, unless -Dapi.baseUrl names one.
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            server = new ApiServer().start().useForApp();
            // -Dschool=NAME: a student of that school, as its teacher makes one on the web.
            String school = System.getProperty("school");
            if (school != null) {
                System.out.println("Sam, a student of " + school + ": sign-in code " + server.addStudent(school, "Sam", "sam@example.org"));
            }
            // -Dprice.PRODUCT=PRICE: the server's price of a product, as its price list would have it.
            System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("price."))
                    .forEach(name -> server.setPrice(name.substring(6), System.getProperty(name)));
        }
        // The system's permission dialogs have no screen here: the permissions the manifest asks
        // for are allowed, as the start's user would allow them when asked.
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        String[] asked = application.getPackageManager().getPackageInfo(application.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        org.robolectric.Shadows.shadowOf(application).grantPermissions(asked == null ? new String[0] : asked);
        // -Dmidi: a MIDI keyboard plugged into the host; the step midi NOTE plays its key.
        keyboard = System.getProperty("midi") != null ? MidiKeyboard.plugIn() : null;
        ScreenDriver.online();
        screen.launch();
        screen.printTexts();
        screen.shot("start");
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            return;
        }
        Reader source = steps.equals("-") ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                : new InputStreamReader(new FileInputStream(steps), StandardCharsets.UTF_8);
        try (BufferedReader reader = new BufferedReader(source)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    step(line);
                }
            }
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }

    private void step(String line) throws Exception {
        System.out.println("> " + line);
        int space = line.indexOf(' ');
        String command = space < 0 ? line : line.substring(0, space);
        String argument = space < 0 ? "" : line.substring(space + 1).trim();
        switch (command) {
            case "tap":
                if (argument.matches(".* #\\d+")) {
                    int at = argument.lastIndexOf(" #");
                    screen.tap(argument.substring(0, at), Integer.parseInt(argument.substring(at + 2)) - 1);
                } else {
                    screen.tap(argument);
                }
                break;
            case "type":
                screen.type(argument);
                break;
            case "key": {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + argument.toUpperCase());
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("no key " + argument);
                }
                screen.press(code);
                break;
            }
            case "drag": {
                if (argument.matches("-?[\\d.]+( -?[\\d.]+){3}")) {
                    String[] points = argument.split(" ");
                    screen.drag(Float.parseFloat(points[0]), Float.parseFloat(points[1]), Float.parseFloat(points[2]), Float.parseFloat(points[3]));
                } else {
                    int at = argument.lastIndexOf(' ');
                    screen.drag(argument.substring(0, at), Integer.parseInt(argument.substring(at + 1)));
                }
                break;
            }
            case "open":
                screen.open(argument);
                break;
            case "midi":
                if (keyboard == null) {
                    throw new IllegalStateException("no MIDI keyboard: start with -Dmidi");
                }
                keyboard.play(Integer.parseInt(argument));
                break;
            case "back":
                screen.press(KeyEvent.KEYCODE_BACK);
                break;
            case "scroll":
                screen.scroll(Float.parseFloat(argument));
                break;
            case "wait":
                screen.watch(Long.parseLong(argument));
                break;
            case "shot":
                screen.shot(argument);
                return;
            case "texts":
                screen.printTexts();
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        screen.watch(500);
        if (screen.activity.isFinishing()) {
            System.out.println("(the activity finished)");
            return;
        }
        screen.printTexts();
    }
}
