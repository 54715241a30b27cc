package unnamed;

/** A screen's header image, for portrait and for landscape (drawable resources). */
public final class DrawablePair {
    public final int portrait;
    public final int landscape;

    public DrawablePair(int portrait, int landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }
}
