package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: a note strip's side effect (ComposeSectionContent kind 2, kind 3 here): after each
 * composition the strip's editable copy takes the values shown.
 */
public final class RegistrationEffect implements Function0 {
    public final List values;
    public final List copy;
    public final AnimationTarget target;
    public final byte kind;

    public RegistrationEffect(List values, List copy, AnimationTarget target, byte kind) {
        this.values = values;
        this.copy = copy;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!copy.equals(values)) {
            copy.clear();
            copy.addAll(values);
        }
        return Unit.INSTANCE;
    }
}
