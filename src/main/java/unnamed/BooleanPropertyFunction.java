/*
 * Function1 that calls k1 on its argument, cast to q02, with a fixed byte key. It stores the boxed
 * answer in the shared ObjectRef's element and also returns it, so the caller can read it either
 * way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BooleanPropertyFunction implements Function1 {

    public final ObjectRef target;
    public final byte key;

    public BooleanPropertyFunction(ObjectRef outRef, int key) {
        this.target = outRef;
        // The int is narrowed to a byte, so 300 is kept as 44 and 200 as -56.
        byte keyByte = (byte) key;
        this.key = keyByte;
    }

    public final Object invoke(Object scope) {

        byte keyByte = this.key;
        q02 scopeQ = (q02) scope;
        boolean hasKey = scopeQ.k1(keyByte);
        Boolean boxed = Boolean.valueOf(hasKey);
        this.target.element = boxed;
        return Boolean.valueOf(hasKey);
    }
}
