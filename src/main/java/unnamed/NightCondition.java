package unnamed;

/** Holds under the dark theme (PaddingProvider.isNight). */
public final class NightCondition implements RuleCondition {
    public static final NightCondition INSTANCE = new NightCondition();

    private NightCondition() {
    }
}
