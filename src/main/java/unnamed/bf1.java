package unnamed;

/** Holder: the rule types (RuleType) under their R8 name, as DimensionDefaults reads them. */
public final class bf1 {
    public static final RuleType VALUE = RuleType.VALUE;

    private bf1() {
    }
}
