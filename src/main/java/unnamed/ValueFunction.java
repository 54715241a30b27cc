package unnamed;

import android.graphics.Typeface;
import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument lambda chosen by kind: 16 tells whether its argument equals the value it
 * holds (the key picker's filter, DispatchFunction kind 28; a chooser's removeIf, SwitchLambda kind 16); 0 is the font resolver's fallback,
 * the platform's default typeface in the request's weight and style (DispatchFunction kind 25).
 * apply is the name the code calls it by.
 */
public final class ValueFunction implements Function1 {
    public final Object value;
    public final byte kind;

    public ValueFunction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object apply(Object argument) {
        return invoke(argument);
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind == 16) {
            return java.util.Objects.equals(argument, this.value);
        }
        FontRequest request = (FontRequest) argument;
        return Typeface.create(Typeface.DEFAULT, request.weight.getWeight(), request.style == 1);
    }
}
