/*
 * Supplies the current result of a ValueSource with any ErrorValue result turned into null; the id
 * picks which choice type the result is cast to.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChoiceSupplier2 implements Function0 {
    public final byte id;
    public final ValueSource source;

    // Returns the source's value, or null when it holds an error value.
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Object result = source.transform();
                // A result that is neither an ErrorValue nor a PrimaryChoice throws
                // ClassCastException here; null passes the cast unchanged.
                return (PrimaryChoice) (!(result instanceof ErrorValue) ? result : null);
            }
            default: {
                Object result = source.transform();
                return (AlternateChoice) (!(result instanceof ErrorValue) ? result : null);
            }
        }
    }

    public ChoiceSupplier2(ValueSource source, byte id) {
        this.id = id;
        this.source = source;
    }
}
