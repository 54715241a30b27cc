package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see Layout): the draw block a cache built, run on each draw with the draw scope. */
public final class ClosureBlock implements Function1<Object, Unit> {
    public final Function1 draw;
    public final byte kind;

    public ClosureBlock(Function1 draw, byte kind) {
        this.draw = draw;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope) {
        this.draw.invoke(scope);
        return Unit.INSTANCE;
    }
}
