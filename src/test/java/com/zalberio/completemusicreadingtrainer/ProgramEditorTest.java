package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppContainer;
import unnamed.ArgumentBundle;
import unnamed.ChooserType;
import unnamed.EditorSession;

/**
 * The custom-program editor as a program card's edit opens it (CUSTOM_PROGRAM with
 * the program's id): the program's name shows in its field, a new name typed there is the
 * program's once saved, and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProgramEditorTest {
    private final ScreenDriver screen = new ScreenDriver();

    @Test
    public void editsAProgramsNameAndSavesIt() throws Exception {
        screen.launch();
        AppContainer app = AppContainer.getShared();
        CustomProgram program = new CustomProgram();
        program.setUID("p1");
        program.setName("Scales");
        app.customProgramRepository.programs.put("p1", program);
        screen.activity.runOnUiThread(() -> EditorSession.navigate(app.getEditorSession(), ChooserType.CUSTOM_PROGRAM, null,
                new ArgumentBundle(new Pair("customProgramUID", "p1")), 0, 24));
        ScreenDriver.settle(1000);
        assertEquals(ChooserType.CUSTOM_PROGRAM, app.getEditorSession().getCurrent().screen);
        assertTrue(screen.texts().contains("Scales"));

        screen.tap("Scales");
        ScreenDriver.settle(300);
        screen.type(" in C");
        ScreenDriver.settle(300);
        assertTrue(screen.texts().contains("Scales in C"));
        // The header's done icon (no text): the top right corner of the screen.
        View root = screen.activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, root.getWidth() - 28, 36, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, root.getWidth() - 28, 36, 0));
        ScreenDriver.settle(1000);

        assertEquals("Scales in C", app.customProgramRepository.programs.get("p1").getName());
        assertEquals(ChooserType.MAIN, app.getEditorSession().getCurrent().screen);
    }
}
