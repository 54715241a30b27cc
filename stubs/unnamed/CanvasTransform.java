package unnamed;

/** STAND-IN: SDK objects R8 merged (the kind tells them apart); kind 21 is the options er is made with. Other parts add their roles. */
public class CanvasTransform {
    public final byte kind;
    /** The committed content's info (an InputContentInfoCompat), where this is the keyboard's commit (MiscHelper.commitInputContent). */
    public Object content;

    public CanvasTransform(byte kind) {
        this.kind = kind;
    }
}
