package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotDoubleStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.unit.DpSize;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings' slider (ToggleStyle.Switch): a drag moves its thumb and hands on the value under the finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingSliderTest {
    static final class Host extends AbstractComposeView {
        final List<Double> changes = new ArrayList<>();
        final List<Double> finished = new ArrayList<>();
        final Double step;
        /** The caller's value: what the slider hands on, kept as the settings keep theirs. */
        final MutableDoubleState value = SnapshotDoubleStateKt.mutableDoubleStateOf(2.0);

        Host(Activity activity, Double step) {
            super(activity);
            this.step = step;
        }

        @Override
        public void Content(int changed, Composer composer) {
            PaddingProvider window = new PaddingProvider(DpSize.pack(400.0F, 700.0F), new Insets2(0, 0, 0, 0), 1.0F, 1.0F);
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {CompositionLocals.localSizeResolver.provides(new SizeResolver(window, 1.0F, 1.0F, 1.0F)),
                    ThemeLocals.LocalIsDarkTheme.provides(false)},
                    (c, ch) -> {
                        // A slider of 300 dp over 0..10, at 2 first.
                        ToggleStyle.Switch(value.getDoubleValue(), new ValueRange(0.0, 10.0), SizeKt.width(Modifier.Companion, 300.0F), step, false,
                                handed -> {
                                    changes.add((Double) handed);
                                    value.setDoubleValue((Double) handed);
                                    return Unit.INSTANCE;
                                }, handed -> finished.add((Double) handed), c, 0);
                        return Unit.INSTANCE;
                    }, composer, 0);
        }
    }

    private static void touch(Host host, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static int pixel(Host host, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        return bitmap.getPixel(Math.round(x), Math.round(y));
    }

    @Test
    public void dragMovesTheThumbToTheValueUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity, null);
        float density = activity.getResources().getDisplayMetrics().density;
        // The host is the slider's size (300 x 40 dp), as the window's constraints are fixed.
        activity.setContentView(host, new ViewGroup.LayoutParams(Math.round(300.0F * density), Math.round(40.0F * density)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // The slider is 40 dp high; its drags lie in its 300 dp less the 10 dp kept at its end (half
        // the 20 dp thumb), and the track they move along keeps 10 + 20 / 2 dp free at each end.
        float middle = 20.0F * density;
        float track = (290.0F - 2.0F * 20.0F) * density;
        // The thumb is drawn half its size from each end of the 290 dp: at 2 of 0..10 first.
        float thumbAt2 = (10.0F + 0.2F * 270.0F) * density;
        float thumbAt72 = (10.0F + 0.72F * 270.0F) * density;
        int thumb = Color.toArgb(ToggleStyle.thumbColorLight);
        assertEquals(thumb, pixel(host, thumbAt2, middle));
        assertNotEquals(thumb, pixel(host, thumbAt72, middle));

        // The drag starts once the finger has moved the touch slop, then follows it to 200 dp.
        float slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        touch(host, MotionEvent.ACTION_DOWN, 100.0F * density, middle);
        touch(host, MotionEvent.ACTION_MOVE, 100.0F * density + slop, middle);
        touch(host, MotionEvent.ACTION_MOVE, 150.0F * density, middle);
        touch(host, MotionEvent.ACTION_MOVE, 200.0F * density, middle);
        touch(host, MotionEvent.ACTION_UP, 200.0F * density, middle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // (200 - 20) / 250 of 0..10: 7.2, handed on as it moves and when the drag ends.
        double expected = (200.0F - 20.0F) * density / track * 10.0;
        assertEquals(expected, host.changes.get(host.changes.size() - 1), 1.0E-4);
        assertEquals(1, host.finished.size());
        assertEquals(expected, host.finished.get(0), 1.0E-4);
        assertEquals(thumb, pixel(host, thumbAt72, middle));
        assertNotEquals(thumb, pixel(host, thumbAt2, middle));
    }

    /**
     * With steps of 1 the thumb stays under the finger: a drag in one move and one in many small
     * moves, the caller keeping each value handed on, end on the step under the finger.
     */
    @Test
    public void aSteppedDragEndsOnTheStepUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity, 1.0);
        float density = activity.getResources().getDisplayMetrics().density;
        activity.setContentView(host, new ViewGroup.LayoutParams(Math.round(300.0F * density), Math.round(40.0F * density)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        float middle = 20.0F * density;
        // One move from 100 to 200 dp: (200 - 20) / 250 of 0..10 is 7.2, on the step 7.
        touch(host, MotionEvent.ACTION_DOWN, 100.0F * density, middle);
        touch(host, MotionEvent.ACTION_MOVE, 200.0F * density, middle);
        touch(host, MotionEvent.ACTION_UP, 200.0F * density, middle);
        assertEquals(7.0, host.finished.get(host.finished.size() - 1), 0.0);
        // Back to 106 dp in moves of 2 dp, each less than half a step, from 192 dp past the touch
        // slop (6.88): 3.44, on the step 3.
        touch(host, MotionEvent.ACTION_DOWN, 200.0F * density, middle);
        for (float x = 198.0F; x >= 106.0F; x -= 2.0F) {
            touch(host, MotionEvent.ACTION_MOVE, x * density, middle);
        }
        touch(host, MotionEvent.ACTION_UP, 106.0F * density, middle);
        assertEquals(3.0, host.finished.get(host.finished.size() - 1), 0.0);
        assertEquals(3.0, host.value.getDoubleValue(), 0.0);
    }
}
