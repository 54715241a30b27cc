package unnamed;

/** STAND-IN: SDK objects R8 merged (the kind tells them apart); kind 21 is the options er is made with. Other parts add their roles. */
public class CanvasTransform {
    public final byte kind;
    /** The committed content's info (an InputContentInfoCompat), where this is the keyboard's commit (MiscHelper.commitInputContent). */
    public Object content;

    /** SharedInstance's object (made without a kind): the layer it makes for itself, or null. */
    public Object layer;

    public CanvasTransform(byte kind) {
        this.kind = kind;
    }

    /** SharedInstance's object; its kind is none of the others' (-1). */
    public CanvasTransform() {
        this((byte) -1);
    }

    /** A new layer for SharedInstance's object: another object of the same kind. */
    public CanvasTransform create() {
        return new CanvasTransform(this.kind);
    }
}
