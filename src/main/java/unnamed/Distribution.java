package unnamed;

/** How this build is distributed: through Google Play (as ModeConfig holds the edition). */
public final class Distribution {
    public static final Store store = Store.GOOGLE;

    private Distribution() {
    }
}
