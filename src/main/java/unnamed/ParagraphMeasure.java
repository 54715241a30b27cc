package unnamed;

/** STAND-IN: Compose text's layout result (TextLayoutResult) as AppUtil.horizontalPositionAt reads it: its input and its multi-paragraph layout. */
public final class ParagraphMeasure {
    public final ParagraphInput input;
    public final ParagraphLayout layout;

    public ParagraphMeasure(ParagraphInput input, ParagraphLayout layout) {
        this.input = input;
        this.layout = layout;
    }
}
