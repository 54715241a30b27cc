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
import androidx.compose.runtime.ProvidedValue;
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
    private static final List<Double> changes = new ArrayList<>();
    private static final List<Double> finished = new ArrayList<>();

    static final class Host extends AbstractComposeView {
        Host(Activity activity) {
            super(activity);
        }

        @Override
        public void Content(int changed, Composer composer) {
            PaddingProvider window = new PaddingProvider(DpSize.pack(400.0F, 700.0F), new Insets2(0, 0, 0, 0), 1.0F, 1.0F);
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {CompositionLocals.localSizeResolver.provides(new SizeResolver(window, 1.0F, 1.0F, 1.0F)),
                    ThemeLocals.LocalIsDarkTheme.provides(false)},
                    (c, ch) -> {
                        // A slider of 300 dp over 0..10 at 2, without steps.
                        ToggleStyle.Switch(2.0, new ValueRange(0.0, 10.0), SizeKt.width(Modifier.Companion, 300.0F), null, false,
                                value -> changes.add((Double) value), value -> finished.add((Double) value), c, 0);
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
        Host host = new Host(activity);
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
        assertEquals(expected, changes.get(changes.size() - 1), 1.0E-4);
        assertEquals(1, finished.size());
        assertEquals(expected, finished.get(0), 1.0E-4);
        assertEquals(thumb, pixel(host, thumbAt72, middle));
        assertNotEquals(thumb, pixel(host, thumbAt2, middle));
    }
}
