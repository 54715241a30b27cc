package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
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

/** The drill's answer keyboard (PianoKeyboardKt): a tap on a key answers with the key's note; a held key lights up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerKeyboardTest {
    private static final List<String> answers = new ArrayList<>();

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
                        // Seven keys from C in a keyboard of 350 x 200 dp; the keys' answers are recorded.
                        PianoKeyboardKt.drawKeyboard(350.0F, 200.0F, Modifier.Companion, 7, PitchName.C, NoteNames.ENGLISH, false,
                                false, false, pitch -> answers.add("white " + pitch), pitch -> answers.add("black " + pitch), null, c, 0, 2048);
                        return Unit.INSTANCE;
                    }, composer, 0);
        }
    }

    private static void tap(Host host, float x, float y) {
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Host show(Activity activity) {
        answers.clear();
        Host host = new Host(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The host is the keyboard's size, so the keys lie where the keyboard's layout puts them.
        activity.setContentView(host, new ViewGroup.LayoutParams(Math.round(350.0F * density), Math.round(200.0F * density)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void aTapOnAKeyAnswersWithItsNote() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = show(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The keys fill 342 dp inside the 4 dp frame: seven white keys of about 48.9 dp, and black
        // keys over the top 62 % of them.
        float whiteKey = 342.0F / 7.0F;
        tap(host, (4.0F + 2.5F * whiteKey) * density, 180.0F * density);
        tap(host, (4.0F + 6.5F * whiteKey) * density, 180.0F * density);
        // The black key between C and D, a little left of their boundary.
        tap(host, (4.0F + whiteKey - 4.0F) * density, 40.0F * density);
        // Between E and F there is no black key: the top of the F key answers F.
        tap(host, (4.0F + 3.0F * whiteKey + 6.0F) * density, 40.0F * density);
        assertEquals(List.of("white E", "white B", "black C", "white F"), answers);
    }

    private static int pixel(Host host, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** A finger held on a key lights it (the key's touch state, read by its composable, animates its colour). */
    @Test
    public void aHeldKeyLightsUpUntilReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = show(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int x = Math.round((4.0F + 2.5F * 342.0F / 7.0F) * density);
        int y = Math.round(180.0F * density);
        int white = androidx.compose.ui.graphics.Color.toArgb(ColorPalette.whiteKeyColor.select(false));
        int lit = androidx.compose.ui.graphics.Color.toArgb(ColorPalette.highlightColor.select(false));
        assertEquals(white, pixel(host, x, y));
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(lit, pixel(host, x, y));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(white, pixel(host, x, y));
    }
}
