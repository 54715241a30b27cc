package unnamed;

/** STAND-IN: Compose text's bidi run (BidiRun) of a line: its offsets and direction. */
public final class TextRun {
    public final int start;
    public final int end;
    public final boolean rtl;

    public TextRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }
}
