package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for rememberEntryState's side effect (named t1, kind 21): the state takes the latest head and entries. */
public final class t1 implements Function0 {
    public final fj3 state;
    public final sf4 head;
    public final ArrayList entries;
    public final byte kind;

    public t1(fj3 state, sf4 head, ArrayList entries, byte kind) {
        this.state = state;
        this.head = head;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.state.head = this.head;
        this.state.entries = this.entries;
        return Unit.INSTANCE;
    }
}
