package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;

/**
 * STAND-IN: ZXing's Data Matrix DefaultPlacement, whose walk the writer drives itself: a module
 * or a "utah" shape placed at a position (the real jar's private steps, reached by reflection),
 * and the placed bits (-1 where none is placed yet).
 */
public final class ModulePlacement {
    private final DefaultPlacement placement;
    public final int columns;
    public final Object bits;

    public ModulePlacement(int columns, int rows, String codewords) {
        this.placement = new DefaultPlacement(codewords, columns, rows);
        this.columns = columns;
        try {
            Field field = DefaultPlacement.class.getDeclaredField("bits");
            field.setAccessible(true);
            this.bits = field.get(placement);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void placeModule(int row, int column, int position, int bit) {
        call("module", new Class[]{int.class, int.class, int.class, int.class}, row, column, position, bit);
    }

    public final void placeUtah(int row, int column, int position) {
        call("utah", new Class[]{int.class, int.class, int.class}, row, column, position);
    }

    private void call(String name, Class[] types, Object... args) {
        try {
            Method method = DefaultPlacement.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(placement, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
