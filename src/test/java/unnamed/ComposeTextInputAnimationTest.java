package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.IntSize;
import java.time.Duration;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Text, taps, drags and animations on screens composed in a host view in an activity, through the
 * code's own call shapes: the app's text composable (CrashReporter.Text) with a style built as the
 * code builds it, ModifierTranslate.clickable and verticalScroll with the code's masks, and
 * FloatAnimations.animate with AnimationSpecs.tween. The first commit's screens need the runtime
 * names of the code, which do not compile yet; the host stands in for ComposeHostView with the
 * same Content shape, as in ComposeHostLayoutTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeTextInputAnimationTest {
    private static Function1<Composer, Unit> screen;

    static final class Host extends AbstractComposeView {
        Host(Activity activity) {
            super(activity);
        }

        @Override
        public void Content(int changed, Composer composer) {
            screen.invoke(composer);
        }
    }

    private static Host show(Function1<Composer, Unit> content) {
        screen = content;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host(activity);
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A Box holding what content emits, its children placed at its top start with loose constraints. */
    private static void box(Modifier modifier, Composer composer, Function1<Composer, Unit> content) {
        LayoutKt.Layout((c, changed) -> content.invoke(c), modifier,
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
    }

    private static LayoutNode child(Host host, int... path) {
        LayoutNode node = host.getRoot$ui().getChildren$ui().get(0);
        for (int index : path) {
            node = node.getChildren$ui().get(index);
        }
        return node;
    }

    private static void touch(Host host, int action, float x, float y, long time) {
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appTextIsMeasuredAndDrawnInItsStyleSizeAndWeight() {
        // The code's style: red, centered (mask 16744446 leaves out all but color and alignment).
        TextStyle red = new TextStyle(Color.Red, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446);
        Host host = show(composer -> {
            LayoutKt.Layout((c, ch) -> {
                box(Modifier.Companion, c, c2 -> {
                    CrashReporter.Text("Treble clef", 20f, null, null, red, 0, false, 0, 0, c2, 0, 2028);
                    return Unit.INSTANCE;
                });
                box(Modifier.Companion, c, c2 -> {
                    CrashReporter.Text("Treble clef", 20f, null, FontFamilyType.BOLD, red, 0, false, 0, 0, c2, 0, 2020);
                    return Unit.INSTANCE;
                });
                box(SizeKt.width(Modifier.Companion, 60f), c, c2 -> {
                    CrashReporter.Text("Treble clef and bass clef", 20f, null, null, red, 0, false, 0, 0, c2, 0, 2028);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
            return Unit.INSTANCE;
        });

        long normal = child(host, 0, 0).getOuterCoordinator$ui().getSize();
        long bold = child(host, 1, 0).getOuterCoordinator$ui().getSize();
        long wrapped = child(host, 2, 0).getOuterCoordinator$ui().getSize();
        // 20 dp text at density 2 is 40 px: one line is a little taller, and as wide as its glyphs.
        assertTrue(IntSize.getHeight(normal) >= 40 && IntSize.getHeight(normal) < 60);
        assertTrue(IntSize.getWidth(normal) > 80 && IntSize.getWidth(normal) < host.getWidth() / 2);
        // Bold glyphs are wider; the same height.
        assertTrue(IntSize.getWidth(bold) > IntSize.getWidth(normal));
        assertEquals(IntSize.getHeight(normal), IntSize.getHeight(bold));
        // A text longer than its 120 px box wraps to more lines within the box.
        assertEquals(120, IntSize.getWidth(wrapped));
        assertTrue(IntSize.getHeight(wrapped) >= 2 * IntSize.getHeight(normal));

        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        int width = IntSize.getWidth(normal);
        int height = IntSize.getHeight(normal);
        int redInside = 0;
        int redRight = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < host.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == 0xFFFF0000) {
                    if (x < width) {
                        redInside++;
                    } else {
                        redRight++;
                    }
                }
            }
        }
        assertTrue(redInside > 100);
        assertEquals(0, redRight);
    }

    @Test
    public void tapOnClickableCallsItsClickLambdaAndOnlyThen() {
        int[] clicks = new int[3];
        Function0<Unit> first = () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        };
        Function0<Unit> second = () -> {
            clicks[1]++;
            return Unit.INSTANCE;
        };
        Function0<Unit> third = () -> {
            clicks[2]++;
            return Unit.INSTANCE;
        };
        Host host = show(composer -> {
            LayoutKt.Layout((c, ch) -> {
                // Mask 28: enabled, label and role left out, as most of the code's clickables.
                BoxKt.Box(ModifierTranslate.clickable(SizeKt.size(Modifier.Companion, 50f), null, null, false, null,
                        first, 28), c, 0);
                // Mask 8: enabled given, as false.
                BoxKt.Box(ModifierTranslate.clickable(SizeKt.size(Modifier.Companion, 50f), null, null, false, null,
                        second, 8), c, 0);
                // A clickable under a box that takes no pointer input.
                box(Modifier.Companion, c, c2 -> {
                    BoxKt.Box(ModifierTranslate.clickable(SizeKt.size(Modifier.Companion, 50f), null, null, false, null,
                            third, 28), c2, 0);
                    BoxKt.Box(SizeKt.size(Modifier.Companion, 50f), c2, 0);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
            return Unit.INSTANCE;
        });

        touch(host, MotionEvent.ACTION_DOWN, 40f, 40f, 0);
        assertEquals(0, clicks[0]);
        touch(host, MotionEvent.ACTION_UP, 40f, 40f, 50);
        assertEquals(1, clicks[0]);
        // A press that leaves the element before it is released is no tap.
        touch(host, MotionEvent.ACTION_DOWN, 40f, 40f, 100);
        touch(host, MotionEvent.ACTION_MOVE, 40f, 400f, 120);
        touch(host, MotionEvent.ACTION_UP, 40f, 400f, 140);
        assertEquals(1, clicks[0]);
        // The disabled one takes no taps.
        touch(host, MotionEvent.ACTION_DOWN, 40f, 140f, 200);
        touch(host, MotionEvent.ACTION_UP, 40f, 140f, 250);
        assertEquals(0, clicks[1]);
        // A layout without pointer input over a clickable lets the tap through to it.
        touch(host, MotionEvent.ACTION_DOWN, 40f, 240f, 300);
        touch(host, MotionEvent.ACTION_UP, 40f, 240f, 350);
        assertEquals(1, clicks[2]);
    }

    @Test
    public void dragScrollsTheContentWithinItsRange() {
        ScrollState[] state = new ScrollState[1];
        Host host = show(composer -> {
            state[0] = ModifierTranslate.rememberScrollState(composer);
            Modifier scroll = ModifierTranslate.verticalScroll(SizeKt.height(Modifier.Companion, 200f), state[0], true, null);
            box(Modifier.Companion, composer, c -> {
                box(scroll, c, c2 -> {
                    BoxKt.Box(SizeKt.size(Modifier.Companion, 100f, 600f), c2, 0);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // 600 dp of content in a 200 dp viewport at density 2: 800 px to scroll.
        assertEquals(800, state[0].getMaxValue());

        LayoutNode content = child(host, 0, 0);
        float touchSlop = android.view.ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
        touch(host, MotionEvent.ACTION_DOWN, 50f, 350f, 0);
        for (int step = 1; step <= 10; step++) {
            touch(host, MotionEvent.ACTION_MOVE, 50f, 350f - 30f * step, 10L * step);
        }
        touch(host, MotionEvent.ACTION_UP, 50f, 50f, 120);
        // Dragging up by 300 px scrolls by what is past the touch slop; the content moves up as much.
        assertEquals(Math.round(300f - touchSlop), state[0].getValue());
        long position = LayoutCoordinatesKt.positionInRoot(content.getOuterCoordinator$ui());
        assertEquals(-state[0].getValue(), (int) Offset.getY(position));

        // A long drag stops at the end of the content.
        touch(host, MotionEvent.ACTION_DOWN, 50f, 390f, 200);
        for (int step = 1; step <= 20; step++) {
            touch(host, MotionEvent.ACTION_MOVE, 50f, 390f - 40f * step, 200 + 10L * step);
        }
        touch(host, MotionEvent.ACTION_UP, 50f, -410f, 420);
        assertEquals(800, state[0].getValue());
    }

    @Test
    public void animationReachesItsTargetAsTheFrameClockAdvances() {
        ShadowChoreographer.setPaused(true);
        try {
            MutableState<Float> target = SnapshotStateKt.mutableStateOf(0f, SnapshotStateKt.structuralEqualityPolicy());
            List<State<Float>> animated = new java.util.ArrayList<>();
            show(composer -> {
                animated.add(0, FloatAnimations.animate(target.getValue(), AnimationSpecs.tween(300, 2, Easings.LINEAR),
                        null, composer, 0, 28));
                return Unit.INSTANCE;
            });
            assertEquals(0f, animated.get(0).getValue(), 0f);

            target.setValue(100f);
            // One frame recomposes with the new target and starts the animation there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            float started = animated.get(0).getValue();
            assertTrue(started < 10f);
            // Linear over 300 ms: half way after 150 ms of frames.
            for (int frame = 0; frame < 10; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
            }
            float halfWay = animated.get(0).getValue();
            assertTrue("value " + halfWay, halfWay > 35f && halfWay < 65f);
            for (int frame = 0; frame < 12; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
            }
            assertEquals(100f, animated.get(0).getValue(), 0f);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
