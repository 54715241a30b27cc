package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** STAND-IN (see Section): a section's header item, its title as text. */
public final class HeaderContent implements Function3<Object, Composer, Integer, Unit> {
    public final Section section;
    public final byte kind;

    public HeaderContent(Section section, byte kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        BasicTextKt.BasicText(this.section.title, null, null, 0, false, 0, 0, composer, 0, 0xF6);
        return Unit.INSTANCE;
    }
}
