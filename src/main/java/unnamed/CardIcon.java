package unnamed;

/** Holder: the home screen's name for a CardImage. */
public final class CardIcon extends CardImage {
    public CardIcon(int resId) {
        super(resId);
    }
}
