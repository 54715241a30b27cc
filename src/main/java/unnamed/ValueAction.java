/*
 * Packs many small actions into one Function0 chosen by the id given at construction, each working
 * on the value held by target: returning it, setting it to true or false, flipping it, running a
 * stored callback, or wrapping a stored function in a new holder. Actions that change the value or
 * run a callback return Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final byte id;
    public final FloatEasing target;

    @Override
    public final Object invoke() {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // Ids 0, 8 and 17 need a value: on null they call ThrowHelpers.fail with the
                // message instead of returning it, unlike id 18, which returns the value even when
                // it is null.
                StoredItem value = (StoredItem) target.getValue();
                if (value != null) {
                    result = value;
                } else {
                    ThrowHelpers.fail("Required value was null.");
                    ErrorHelpers.unreachable();
                }
                return result;
            }
            case 1: {
                target.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                target.setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                target.setValue(Boolean.FALSE);
                return unit;
            }
            case 4: {
                target.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                target.setValue(Boolean.TRUE);
                return unit;
            }
            case 6: {
                target.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                target.setValue(Boolean.FALSE);
                return unit;
            }
            case 8: {
                StoredItem value = (StoredItem) target.getValue();
                if (value != null) {
                    result = value;
                } else {
                    ThrowHelpers.fail("Required value was null.");
                    ErrorHelpers.unreachable();
                }
                return result;
            }
            case 9: {
                // Returns null only when target itself is null; otherwise the held list is
                // returned as stored.
                return target != null ? (List) target.getValue() : result;
            }
            case 10: {
                return (Boolean) target.getValue();
            }
            case 11: {
                // Unboxing the current value means a held null throws NullPointerException instead
                // of toggling; true becomes false and false becomes true.
                target.setValue(!(Boolean) target.getValue());
                return unit;
            }
            case 12: {
                var key = PrimaryLocals.KEY;
                ((Function0) target.getValue()).invoke();
                // The stored callback runs only for its effect; its own result is dropped and Unit
                // is returned.
                return unit;
            }
            case 13: {
                var key = PrimaryLocals.KEY;
                ((Function0) target.getValue()).invoke();
                return unit;
            }
            case 14: {
                // Ids 14 and 16 wrap the stored one-argument function in a new holder, so each
                // call gives a fresh object.
                return new ComposeHostView2((Function1) target.getValue());
            }
            case 15: {
                // Unlike the callback ids, this one returns what the stored function produces,
                // cast to ListAdapterSnapshot.
                return (ListAdapterSnapshot) ((Function0) target.getValue()).invoke();
            }
            case 16: {
                return new RegistryHolder((Function1) target.getValue());
            }
            case 17: {
                StoredItem value = (StoredItem) target.getValue();
                if (value != null) {
                    result = value;
                } else {
                    ThrowHelpers.fail("Required value was null.");
                    ErrorHelpers.unreachable();
                }
                return result;
            }
            case 18: {
                return (StoredItem) target.getValue();
            }
            case 19: {
                var key = SecondaryLocals.KEY;
                ((Function0) target.getValue()).invoke();
                return unit;
            }
            default: {
                var key = TertiaryLocals.KEY;
                ((Function0) target.getValue()).invoke();
                return unit;
            }
        }
    }

    public ValueAction(FloatEasing target, byte id) {
        // id is not range-checked: any value above 19 falls to the default branch, which runs the
        // stored callback.
        this.id = id;
        this.target = target;
    }
}
