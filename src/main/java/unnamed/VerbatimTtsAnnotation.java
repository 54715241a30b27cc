/*
 * Wraps one string as an ak value. Equality and hash come from the string alone, so two instances
 * with the same text count as equal keys. toString shows it as
 * VerbatimTtsAnnotation(verbatim=...).
 */
package unnamed;

public final class VerbatimTtsAnnotation implements ak {
    public final String verbatim;

    public VerbatimTtsAnnotation(final String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof VerbatimTtsAnnotation && this.verbatim.equals(((VerbatimTtsAnnotation)o).verbatim));
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return "VerbatimTtsAnnotation(verbatim=" + this.verbatim + ')';
    }
}
