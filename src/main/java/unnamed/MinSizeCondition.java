package unnamed;

/** Holds on a large screen: the window's size is at least 1000 dp (PaddingProvider.screenSize). */
public final class MinSizeCondition implements RuleCondition {
}
