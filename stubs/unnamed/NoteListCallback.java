package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: a note strip's tap callback (ComposeSectionContent kind 2, kind 5 here); the strip's
 * list is read-only, so a tap changes nothing.
 */
public final class NoteListCallback implements Function1 {
    public final Object notes;
    public final byte kind;

    public NoteListCallback(Object notes, byte kind) {
        this.notes = notes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return Unit.INSTANCE;
    }
}
