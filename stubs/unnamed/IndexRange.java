package unnamed;

/** STAND-IN: Kotlin's IntRange (a progression by 1) as R8 left it inlined in AppUiUtils. */
public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }
}
