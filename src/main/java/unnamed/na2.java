package unnamed;

import java.util.List;

/** Holder: Length-token factories (MediaSupport) under their R8 name: K a size, A a fixed length. */
public final class na2 {
    private na2() {
    }

    public static Length K(float value, Float maxScale, List rules, int mask) {
        return MediaSupport.sizeLayout(value, maxScale, rules, mask);
    }

    public static Length A(float value, List rules) {
        return MediaSupport.fixedLayout(value, rules);
    }
}
