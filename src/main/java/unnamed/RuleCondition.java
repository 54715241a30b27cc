package unnamed;

/** A condition on the screen under which a ScaleRule applies (SizeResolver.applyScaleRules). */
public interface RuleCondition {
}
