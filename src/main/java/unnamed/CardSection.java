package unnamed;

/** The sections a card view shows (ComposeBlock 10 shows a card's theory section). */
public enum CardSection {
    THEORY_CARD
}
