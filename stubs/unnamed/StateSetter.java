// Stand-in for Compose Foundation's text state setters (see README "Stand-ins"), an R8-merged
// lambda: the value it is given becomes the state's.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1<Object, Unit> {
    public final MutableState state;
    public final byte kind;

    public StateSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
