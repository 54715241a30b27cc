/*
 * Builds six shared text Lengths once at class load. They all use the ratio 1.3225 and one rule
 * list holding a single MAX_SCALE rule of 1.6 with the value 720.
 */
package unnamed;

import java.util.List;

public abstract class TextSizes {

	public static final Length largeText;

	public static final Length mediumText;

	public static final Length smallText;

	public static final Length hugeText;

	public static final Length regularText;

	public static final Length tinyText;

	static {
		List list = HashCombiner.listOf(720f);
		RuleType ruleType = RuleType.MAX_SCALE;
		List list2 = Collections2.listOf(new ScaleRule(1.6f, ruleType, list));

		Float float2 = Float.valueOf(1.3225f);
		largeText = MediaSupport.createScaledLength(15f, null, null, float2, null, list2, 110);
		// The medium and regular sizes use createRatioLength and the others use
		// createScaledLength; the base values are 15, 16, 8, 50, 12 and 4 in field order.
		mediumText = MediaSupport.createRatioLength(16f, float2, list2, 110);
		smallText = MediaSupport.createScaledLength(8f, null, null, float2, null, list2, 110);
		hugeText = MediaSupport.createScaledLength(50f, null, null, float2, null, list2, 110);
		regularText = MediaSupport.createRatioLength(12f, float2, list2, 110);
		tinyText = MediaSupport.createScaledLength(4f, null, null, float2, null, list2, 110);
	}
}
