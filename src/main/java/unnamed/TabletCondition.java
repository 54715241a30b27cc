package unnamed;

/** Holds on a tablet (PaddingProvider.isTablet). */
public final class TabletCondition implements RuleCondition {
    public static final TabletCondition INSTANCE = new TabletCondition();

    private TabletCondition() {
    }
}
