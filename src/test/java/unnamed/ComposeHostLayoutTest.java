package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import com.zalberio.completemusicreadingtrainer.CMRTActivity;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.IntSize;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A screen of rows, columns and boxes with modifiers, composed in a host view in an activity: the
 * nodes get the sizes and positions the layout rules give, and the view draws them.
 *
 * The weighted box takes its weight through the first commit's FlagNodeElement. The screen goes
 * into the program's own host, ComposeHostView, as CMRTActivity gives it its content, in the window
 * of a CMRTActivity that is attached but not created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeHostLayoutTest {

    /** A Layout as the compiler lowers it: a reusable layout node with policy, locals, hash, modifier. */
    static void layout(Modifier modifier, MeasurePolicy policy, Function2<Composer, Integer, Unit> content, Composer composer) {
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        set(composer, policy, ComposeUiNode.SetMeasurePolicy);
        set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals);
        set(composer, hash, ComposeUiNode.SetCompositeKeyHash);
        set(composer, materialized, ComposeUiNode.SetModifier);
        content.invoke(composer, 0);
        composer.endNode();
    }

    static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    static final Function2<Composer, Integer, Unit> NO_CONTENT = (c, changed) -> Unit.INSTANCE;

    /**
     * Column(fillMaxSize, white) { Row(padding 8dp, fillMaxWidth, spaced 4dp, centered vertically) {
     * Box(40x20dp red); Box(weight 1, height 30dp, blue) }; Box(30dp, offset 5dp, green) }.
     */
    static void screen(Composer composer) {
        Modifier column = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1f), Color.White,
                RectangleShapeKt.RectangleShape);
        layout(column, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(0f), Alignment.Start, composer, 0), (c, ch) -> {
            Modifier row = SizeKt.fillMaxWidth(Modifier.Companion.then(new PaddingElement(8f, 8f, 8f, 8f)), 1f);
            layout(row, RowKt.rowMeasurePolicy(Arrangement.spacedBy(4f), Alignment.CenterVertically, c, 0), (c2, ch2) -> {
                layout(BackgroundKt.background(SizeKt.size(Modifier.Companion, 40f, 20f), Color.Red,
                        RectangleShapeKt.RectangleShape), BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false),
                        NO_CONTENT, c2);
                Modifier weighted = SizeKt.height(Modifier.Companion.then(new FlagNodeElement(1f, true)), 30f);
                layout(BackgroundKt.background(weighted, Color.Blue, RectangleShapeKt.RectangleShape),
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), NO_CONTENT, c2);
                return Unit.INSTANCE;
            }, c);
            Modifier box = OffsetKt.offset(SizeKt.size(Modifier.Companion, 30f), 5f, 5f);
            layout(BackgroundKt.background(ColumnScopeInstance.INSTANCE.align(box, Alignment.Start), Color.Green,
                    RectangleShapeKt.RectangleShape), BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false),
                    NO_CONTENT, c);
            return Unit.INSTANCE;
        }, composer);
    }

    private static long sizeOf(LayoutNode node) {
        return node.getOuterCoordinator$ui().getSize();
    }

    private static String positionOf(LayoutCoordinates coordinates) {
        long position = LayoutCoordinatesKt.positionInRoot(coordinates);
        return (int) Offset.getX(position) + "," + (int) Offset.getY(position);
    }

    @Test
    public void screenOfRowsColumnsAndBoxesIsLaidOutAndDrawn() {
        ActivityController<CMRTActivity> controller = Robolectric.buildActivity(CMRTActivity.class);
        ComposeHostView host = new ComposeHostView(controller.get());
        host.setParentCompositionContext(null);
        host.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            screen(composer);
            return Unit.INSTANCE;
        });
        controller.get().setContentView(host);
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();

        // Density 2: the screen is 720 x 1280 px below the status bar.
        LayoutNode column = host.getRoot$ui().getChildren$ui().get(0);
        assertEquals(host.getWidth(), IntSize.getWidth(sizeOf(column)));
        assertEquals(host.getHeight(), IntSize.getHeight(sizeOf(column)));
        List<LayoutNode> columnChildren = column.getChildren$ui();
        LayoutNode row = columnChildren.get(0);
        LayoutNode offsetBox = columnChildren.get(1);
        // Padding 16 px on each side of a 60 px tall row: 92 px.
        assertEquals(IntSize.pack(host.getWidth(), 92), sizeOf(row));
        List<LayoutNode> rowChildren = row.getChildren$ui();
        assertEquals(IntSize.pack(80, 40), sizeOf(rowChildren.get(0)));
        // The weighted box takes what the first box and the 8 px spacing leave.
        assertEquals(IntSize.pack(host.getWidth() - 32 - 80 - 8, 60), sizeOf(rowChildren.get(1)));
        // The small box is centered in the 60 px row; the weighted one follows after the spacing.
        assertEquals("16,26", positionOf(rowChildren.get(0).getOuterCoordinator$ui()));
        assertEquals("104,16", positionOf(rowChildren.get(1).getOuterCoordinator$ui()));
        // The offset box sits below the row and draws 10 px further right and down.
        assertEquals("0,92", positionOf(offsetBox.getOuterCoordinator$ui()));
        assertEquals("10,102", positionOf(offsetBox.getInnerCoordinator$ui()));

        Bitmap bitmap = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(bitmap));
        assertEquals(Color.toArgb(Color.Red), bitmap.getPixel(20, 30));
        assertEquals(Color.toArgb(Color.Blue), bitmap.getPixel(110, 20));
        assertEquals(Color.toArgb(Color.Green), bitmap.getPixel(20, 112));
        assertEquals(Color.toArgb(Color.White), bitmap.getPixel(5, 95));
    }
}
