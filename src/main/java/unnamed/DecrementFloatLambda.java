/*
 * Subtracts each incoming Float from holder.r, stores the difference back in holder.r and hands
 * the new value to callback. For example, r = 10 and input 3 leave r = 7 and call callback with 7.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecrementFloatLambda implements Function1 {
    public final byte kind;

    public final p74 holder;
    public final Function1 callback;

    public DecrementFloatLambda(p74 holder, Function1 callback, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        p74 holder = this.holder;

        // A null input throws NullPointerException on unboxing, and a non-Float throws
        // ClassCastException, before holder.r is touched.
        float floatValue = (Float) value;
        // Both branches run the same steps, so kind does not change the result.
        switch (kind){
            case 0: {
                float current = holder.r;
                float v = current - floatValue;
                holder.r = v;
                callback.invoke(v);
                return unit;
            }

            default: {
                float current = holder.r;
                float v = current - floatValue;
                holder.r = v;
                callback.invoke(v);
                return unit;
            }
        }
    }
    }
