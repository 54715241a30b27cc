/*
 * Holds a size in a SizeMode unit plus optional edge, extra and item values, and turns it into a
 * float by passing itself to a SizeResolver. Every resolve-style method returns
 * resolver.resolveSize(this), except resolveScalar and resolveRatio, which resolve only FIXED
 * lengths.
 */
package unnamed;

import java.util.List;

public final class Length {
    public final SizeMode unit;
    public final float value;
    public final Float start;
    public final Float end;
    public final Float top;
    public final Float bottom;
    public final Float extra;
    public final List items;

    public final float resolve(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float resolveScalar(SizeResolver resolver) {
        // For any unit other than FIXED nothing is resolved: a warning is logged and 0 is
        // returned, which a caller cannot tell apart from a real zero.
        if (this.unit == SizeMode.FIXED) {
            return resolver.resolveSize(this);
        }

        Logger2.warn("Only fixed dimensions can be resolved as unitless scalars");
        return 0.0F;
    }

    public Length(SizeMode unit, float value, Float start, Float end, Float top, Float bottom, Float extra, List items) {
        // Values are stored exactly as passed, with no checks; the boxed Float parameters accept
        // null.
        this.unit = unit;
        this.value = value;
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.extra = extra;
        this.items = items;
    }

    // The same resolution under the names other callers use (docs/names.md).

    public final float resolveIn(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float valueFor(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float valueIn(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float toPixels(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float get(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float resolveWith(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float a(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    public final float resolveFontSize(SizeResolver resolver) {
        return resolver.resolveSize(this);
    }

    /** A unitless FIXED length, such as a ratio (resolveScalar). */
    public final float resolveRatio(SizeResolver resolver) {
        return resolveScalar(resolver);
    }
}
