package unnamed;

/** STAND-IN for a text span's range (start inclusive, end exclusive). */
public class Span {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
