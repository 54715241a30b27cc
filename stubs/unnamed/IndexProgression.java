package unnamed;

/**
 * STAND-IN: Kotlin's IntProgression as R8 left it inlined in AppUiUtils (fields first, last,
 * step): from first to last by step.
 */
public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
