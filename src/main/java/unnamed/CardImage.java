package unnamed;

/** A card's image: a drawable resource of the app (a vector or a bitmap). */
public class CardImage {
    public final int resId;

    public CardImage(int resId) {
        this.resId = resId;
    }
}
