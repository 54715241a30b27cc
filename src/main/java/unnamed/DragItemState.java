package unnamed;

/**
 * A key-signature cell of the lesson wizard's key grid (StepContent, drawn by TensorUtils.keyItem):
 * its size, whether the step is the one shown, the notation style, the key and whether it is picked.
 */
public final class DragItemState {
    public final float width;
    public final float height;
    public final boolean active;
    public final NotationStyle notationStyle;
    public final KeySignature keySignature;
    public final boolean selected;

    public DragItemState(float width, float height, boolean active, NotationStyle notationStyle, KeySignature keySignature,
            boolean selected) {
        this.width = width;
        this.height = height;
        this.active = active;
        this.notationStyle = notationStyle;
        this.keySignature = keySignature;
        this.selected = selected;
    }
}
