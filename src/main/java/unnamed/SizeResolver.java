/*
 * Turns a Length into a size, using an environment held in a PaddingProvider, a density, a text
 * scale and a cap on text size. resolveSize sets the base value, applies the length's rules
 * through applyScaleRules for each rule type in turn, and scales by unit. It then clamps by the
 * optional bounds and snaps down to whole pixels. environment, configuration, metrics and window
 * all refer to the same object.
 */
package unnamed;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class SizeResolver {

	public final PaddingProvider environment;
	public final float density;
	public final float textScale;
	public final float maxTextSize;
	/** The environment under the names other callers read it by. */
	public final PaddingProvider configuration;
	public final PaddingProvider metrics;
	public final PaddingProvider window;

	public SizeResolver(PaddingProvider environment, float density, float textScale, float maxTextSize) {
		this.environment = environment;
		this.density = density;
		this.textScale = textScale;
		this.maxTextSize = maxTextSize;
		this.configuration = environment;
		this.metrics = environment;
		this.window = environment;
	}

	/**
	 * Walks the rules from last to first and applies the first one of the requested type whose
	 * conditions all hold; returns the value unchanged when none applies.
	 */
	public final float applyScaleRules(float value, RuleType requestedType, List<ScaleRule> rules) {
		// Walking backwards lets a later rule in the list override an earlier one of the same
		// type.
		for (int i = rules.size() - 1; i >= 0; i--) {
			ScaleRule rule = rules.get(i);
			if (rule.type != requestedType) continue;
			List<RuleCondition> conditions = rule.conditions;
			boolean matches = true;
			for (int j = 0; j < conditions.size(); j++) {
				RuleCondition condition = conditions.get(j);
				boolean condMatches;
				if (GraphRequestUtils.objectsEqual(condition, TabletCondition.INSTANCE)) {
					condMatches = environment.isTablet;
				} else if (GraphRequestUtils.objectsEqual(condition, NightCondition.INSTANCE)) {
					condMatches = environment.isNight;
				} else if (condition instanceof MinWidthCondition) {
					condMatches = environment.screenWidth >= ((MinWidthCondition) condition).minWidth;
				} else if (condition instanceof MinSizeCondition) {
					condMatches = environment.screenSize >= 1000.0F;
				} else if (condition instanceof MinHeightCondition) {
					condMatches = environment.height >= ((MinHeightCondition) condition).minHeight;
				} else if (condition instanceof MinDensityCondition) {
					condMatches = environment.screenDensity >= ((MinDensityCondition) condition).minDensity;
				} else {
					// Any condition kind not handled above is a when without a matching branch.
					throw new NoWhenBranchMatchedException();
				}
				if (!condMatches) {
					matches = false;
					break;
				}
			}
			if (!matches) continue;
			float factor = rule.factor;
			// SCALE_FACTOR rules multiply and other types replace: factor 1.5 on value 10 gives 15
			// or 1.5.
			if (rule.type == RuleType.SCALE_FACTOR) {
				return value * factor;
			}
			return factor;
		}
		return value;
	}

	public final float resolveSize(Length length) {
		List<ScaleRule> items = length.items;
		boolean hasRules = !items.isEmpty();
		float base = length.value;
		// VALUE rules set the base first, then SCALE_FACTOR rules scale it. Without rules, the
		// length's value is used as is.
		if (hasRules) {
			base = applyScaleRules(base, RuleType.VALUE, items);
			base = applyScaleRules(base, RuleType.SCALE_FACTOR, items);
		}
		SizeMode unit = length.unit;
		float size;
		// FIXED returns before any bound or pixel snapping is applied.
		if (unit == SizeMode.FIXED) {
			return base;
		} else if (unit == SizeMode.SIZE || unit == SizeMode.SPACING) {
			size = base * textScale;
		} else {
			size = base;
			// TEXT and TITLE use textScale times the smaller of maxTextSize and the length's extra
			// (after MAX_TEXT_SCALE rules). Units other than these and SIZE or SPACING keep the
			// base.
			if (unit == SizeMode.TEXT || unit == SizeMode.TITLE) {
				Float maxTextScale = length.extra;
				float effectiveMax = maxTextSize;
				if (maxTextScale != null) {
					Float scale = maxTextScale;
					if (hasRules) {
						scale = applyScaleRules((float) scale, RuleType.MAX_TEXT_SCALE, items);
					}
					effectiveMax = Math.min(maxTextSize, (float) scale);
				}
				// For example, textScale 1.3, maxTextSize 1.2, extra 1.0 and base 14 give 1.3 *
				// 1.0 * 14 = 18.2.
				size = textScale * effectiveMax * base;
			}
		}

		// Bounds apply in order: start as a minimum, end as a maximum, then top and bottom as
		// minimum and maximum multiples of base. A later bound wins when two conflict.
		Float start = length.start;
		if (start != null) {
			float val = (float) start;
			if (hasRules) val = applyScaleRules(val, RuleType.MIN, items);
			size = Math.max(size, val);
		}
		Float end = length.end;
		if (end != null) {
			float val = (float) end;
			if (hasRules) val = applyScaleRules(val, RuleType.MAX, items);
			size = Math.min(size, val);
		}
		Float top = length.top;
		if (top != null) {
			float val = (float) top;
			if (hasRules) val = applyScaleRules(val, RuleType.MIN_SCALE, items);
			val *= base;
			size = Math.max(size, val);
		}
		Float bottom = length.bottom;
		if (bottom != null) {
			float val = (float) bottom;
			if (hasRules) val = applyScaleRules(val, RuleType.MAX_SCALE, items);
			size = Math.min(size, val * base);
		}
		// Rounds down to a whole pixel: 10.3 at density 2 gives floor(20.6) / 2 = 10.0.
		return (float) Math.floor(size * density) / density;
	}

	// The same resolution under the names other callers use (docs/names.md).

	public final float resolve(Length length) {
		return resolveSize(length);
	}

	public final float b(Length length) {
		return resolveSize(length);
	}

	public final float toPx(Length length) {
		return resolveSize(length);
	}

	public final float toDp(Length length) {
		return resolveSize(length);
	}

	public final float measure(Length length) {
		return resolveSize(length);
	}
}
