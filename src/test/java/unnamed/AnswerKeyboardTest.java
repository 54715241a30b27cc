package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.zalberio.completemusicreadingtrainer.CMRTActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drill's answer keyboard (PianoKeyboardKt): its boxes laid out and drawn, its labels measured
 * and drawn; a tap on a key answers with the key's note; a held key lights up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerKeyboardTest {
    private static final List<String> answers = new ArrayList<>();
    private static final SizeResolver sizes = new SizeResolver(new PaddingProvider(DpSize.pack(400.0F, 700.0F), new Insets2(0, 0, 0, 0), 1.0F, 1.0F), 1.0F, 1.0F, 1.0F);
    private static PitchName startPitch;

    /** The keyboard inside the locals it reads, as content for the host. */
    private static Unit keyboard(Composer composer) {
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {CompositionLocals.localSizeResolver.provides(sizes),
                ThemeLocals.LocalIsDarkTheme.provides(false)},
                (c, ch) -> {
                    // Seven keys from startPitch in a keyboard of 350 x 200 dp; the keys' answers are recorded.
                    PianoKeyboardKt.drawKeyboard(350.0F, 200.0F, Modifier.Companion, 7, startPitch, NoteNames.ENGLISH, false,
                            false, false, pitch -> answers.add("white " + pitch), pitch -> answers.add("black " + pitch), null, c, 0, 2048);
                    return Unit.INSTANCE;
                }, composer, 0);
        return Unit.INSTANCE;
    }

    private static void tap(ComposeHostView host, float x, float y) {
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ComposeHostView show() {
        return show(PitchName.C);
    }

    /**
     * The keyboard in the program's own host, given its content as CMRTActivity gives it, in the
     * window of a CMRTActivity that is attached but not created.
     */
    private static ComposeHostView show(PitchName start) {
        answers.clear();
        startPitch = start;
        ActivityController<CMRTActivity> controller = Robolectric.buildActivity(CMRTActivity.class);
        CMRTActivity activity = controller.get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setParentCompositionContext(null);
        host.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> keyboard(composer));
        float density = activity.getResources().getDisplayMetrics().density;
        // The host is the keyboard's size, so the keys lie where the keyboard's layout puts them.
        activity.setContentView(host, new ViewGroup.LayoutParams(Math.round(350.0F * density), Math.round(200.0F * density)));
        controller.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void aTapOnAKeyAnswersWithItsNote() {
        ComposeHostView host = show();
        float density = host.getResources().getDisplayMetrics().density;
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

    private static int pixel(ComposeHostView host, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** A finger held on a key lights it (the key's touch state, read by its composable, animates its colour). */
    @Test
    public void aHeldKeyLightsUpUntilReleased() {
        ComposeHostView host = show();
        float density = host.getResources().getDisplayMetrics().density;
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

    /** The keys' box inside the keyboard's frame, its children the white keys and then the black keys. */
    private static List<LayoutNode> keys(ComposeHostView host) {
        return host.getRoot$ui().getChildren$ui().get(0).getChildren$ui().get(0).getChildren$ui();
    }

    /** Where a node's content lies (after its offset and padding), in dp from the keyboard's top left. */
    private static void assertAt(float x, float y, LayoutNode node, float density) {
        long position = LayoutCoordinatesKt.positionInRoot(node.getInnerCoordinator$ui());
        assertEquals(x * density, Offset.getX(position), 1.0F);
        assertEquals(y * density, Offset.getY(position), 1.0F);
    }

    /** The keyboard's boxes: the frame, the keys' box inside it, the keys placed by their offsets, the edge keys clipped. */
    @Test
    public void keyboardLaysOutItsKeysInTheirBoxes() {
        // Seven keys from D: a black key (C sharp) hangs over each edge of the keys' box.
        ComposeHostView host = show(PitchName.D);
        float density = host.getResources().getDisplayMetrics().density;
        LayoutNode keyboard = host.getRoot$ui().getChildren$ui().get(0);
        assertEquals(IntSize.pack(Math.round(350.0F * density), Math.round(200.0F * density)), keyboard.getOuterCoordinator$ui().getSize());
        LayoutNode box = keyboard.getChildren$ui().get(0);
        assertEquals(IntSize.pack(Math.round(342.0F * density), Math.round(192.0F * density)), box.getOuterCoordinator$ui().getSize());
        assertAt(4.0F, 4.0F, box, density);
        List<LayoutNode> keys = keys(host);
        // Seven white keys, then black keys at C, D, F, G, A and C (none right of E and B).
        assertEquals(7 + 6, keys.size());
        float whiteKey = 342.0F / 7.0F;
        for (int i = 0; i < 7; i++) {
            assertEquals(IntSize.pack(Math.round(whiteKey * density), Math.round(192.0F * density)), keys.get(i).getOuterCoordinator$ui().getSize());
            assertAt(4.0F + i * whiteKey, 4.0F, keys.get(i), density);
        }
        // A black key's box is 1.1 white keys less 2 dp wide and 62 % of the keys tall, hanging from
        // the top, centred on the boundary right of its white key: C sharp shifted 0.1 key left, at
        // the edge pulled 0.08 key inward; F sharp shifted left; G sharp centred.
        float blackBox = 1.1F * whiteKey - 2.0F;
        for (LayoutNode black : keys.subList(7, 13)) {
            assertEquals(IntSize.pack(Math.round(blackBox * density), Math.round(192.0F * 0.62F * density)), black.getOuterCoordinator$ui().getSize());
        }
        assertAt(4.0F - 0.02F * whiteKey - blackBox / 2.0F, 4.0F, keys.get(7), density);
        assertAt(4.0F + 2.9F * whiteKey - blackBox / 2.0F, 4.0F, keys.get(9), density);
        assertAt(4.0F + 4.0F * whiteKey - blackBox / 2.0F, 4.0F, keys.get(10), density);

        // The frame shows the keyboard's background; the left C sharp is drawn up to the keys' box and cut off there.
        assertEquals(androidx.compose.ui.graphics.Color.toArgb(ColorPalette.blackKeyColor.select(false)),
                pixel(host, Math.round(2.0F * density), Math.round(50.0F * density)));
        assertEquals(androidx.compose.ui.graphics.Color.toArgb(ColorPalette.inactiveColor.select(false)),
                pixel(host, Math.round(8.0F * density), Math.round(50.0F * density)));
    }

    /** Each white key's label is its note's name, measured at the label size and drawn in the label colour above the label padding. */
    @Test
    public void keyLabelsAreMeasuredAndDrawn() {
        ComposeHostView host = show();
        float density = host.getResources().getDisplayMetrics().density;
        List<LayoutNode> keys = keys(host);
        float whiteKey = 342.0F / 7.0F;
        // Keys 45 dp or wider and one-letter names: the label's full size.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(sizes.resolveSize(KeyboardSizes.labelFontSize) * density);
        float labelPadding = sizes.resolveSize(KeyboardSizes.labelPadding);
        String names = "CDEFGAB";
        for (int i = 0; i < 7; i++) {
            LayoutNode label = keys.get(i).getChildren$ui().get(0);
            long size = label.getInnerCoordinator$ui().getSize();
            assertEquals((int) Math.ceil(paint.measureText(names.substring(i, i + 1))), IntSize.getWidth(size));
            // Centred at the key's bottom, above the padding.
            long position = LayoutCoordinatesKt.positionInRoot(label.getInnerCoordinator$ui());
            long key = LayoutCoordinatesKt.positionInRoot(keys.get(i).getInnerCoordinator$ui());
            float keyCentre = Offset.getX(key) + IntSize.getWidth(keys.get(i).getOuterCoordinator$ui().getSize()) / 2.0F;
            assertEquals(keyCentre, Offset.getX(position) + IntSize.getWidth(size) / 2.0F, 1.0F);
            assertEquals((196.0F - labelPadding) * density, Offset.getY(position) + IntSize.getHeight(size), 1.0F);
        }

        // The E key: the label's colour lies inside the label's bounds and nowhere else on the key.
        LayoutNode label = keys.get(2).getChildren$ui().get(0);
        long position = LayoutCoordinatesKt.positionInRoot(label.getInnerCoordinator$ui());
        long size = label.getInnerCoordinator$ui().getSize();
        int left = (int) Offset.getX(position);
        int top = (int) Offset.getY(position);
        int labelColor = androidx.compose.ui.graphics.Color.toArgb(ColorPalette.labelColor.select(false));
        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        int inside = 0;
        int outside = 0;
        for (int y = Math.round(4.0F * density); y < Math.round(196.0F * density); y++) {
            for (int x = Math.round((4.0F + 2.0F * whiteKey) * density); x < Math.round((4.0F + 3.0F * whiteKey) * density); x++) {
                if (bitmap.getPixel(x, y) == labelColor) {
                    boolean within = x >= left && x < left + IntSize.getWidth(size) && y >= top && y < top + IntSize.getHeight(size);
                    if (within) {
                        inside++;
                    } else {
                        outside++;
                    }
                }
            }
        }
        assertTrue(inside > 10);
        assertEquals(0, outside);
    }
}
