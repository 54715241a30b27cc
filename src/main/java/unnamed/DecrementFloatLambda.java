package unnamed;

import kotlin.Unit;

public final class DecrementFloatLambda implements h42 {
    public final byte kind;

    public final p74 holder;
    public final h42 callback;

    public DecrementFloatLambda(p74 holder, h42 callback, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object f(Object value) {
        byte kind = this.kind;
        // Both kinds do the same thing. They subtract the argument from holder.r, store the result
        // and pass it on. For example, r = 10 and value 3 give r = 7, and the callback receives 7.
        Unit unit = Unit.INSTANCE;
        h42 callback = this.callback;
        p74 holder = this.holder;

        // The argument must be a Float. A null fails on unboxing and any other type fails on the
        // cast.
        float floatValue = (Float) value;
        switch (kind){
            case 0: {
                float current = holder.r;
                float v = current - floatValue;
                holder.r = v;
                callback.f(v);
                return unit;
            }

            default: {
                float current = holder.r;
                float v = current - floatValue;
                holder.r = v;
                callback.f(v);
                return unit;
            }
        }
    }
    }
