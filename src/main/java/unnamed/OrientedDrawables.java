package unnamed;

/**
 * A screen header's pair of drawables, one for portrait and one for landscape (the custom-program
 * leaderboard's icon, handed to the screen scaffold).
 */
public final class OrientedDrawables {
    public final int portrait;
    public final int landscape;

    public OrientedDrawables(int portrait, int landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    /** The drawable for the orientation. */
    public int forOrientation(boolean landscape) {
        return landscape ? this.landscape : this.portrait;
    }
}
