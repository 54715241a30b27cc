/*
 * Builds five shared layout constants at class load. Title, body and caption use titleLayout with
 * first values 48, 18 and 10 and a second value of 1.4. Label and headline use spacingLayout with
 * 14 and 48 and a second value of 1.2. Each passes a single scale rule with factor 1.2 over a list
 * built from 720, and the value 110.
 */
package unnamed;

import java.util.List;

public abstract class TypographyStyles2 {
   public static final Length titleStyle;
   public static final Length bodyStyle;
   public static final Length captionStyle;
   public static final Length labelStyle;
   public static final Length headlineStyle;

   static {
      Float titleRatio = 1.4F;
      List list = BrandConfig.floatList(720.0F);
      Float labelRatio = 1.2F;
      RuleType ruleType = RuleType.SCALE_FACTOR;
      titleStyle = MediaSupport.titleLayout(48.0F, titleRatio, ListUtils.listOf(new ScaleRule(1.2F, ruleType, list)), 110);
      List list1 = BrandConfig.floatList(720.0F);
      bodyStyle = MediaSupport.titleLayout(18.0F, titleRatio, ListUtils.listOf(new ScaleRule(1.2F, ruleType, list1)), 110);
      List list2 = BrandConfig.floatList(720.0F);
      captionStyle = MediaSupport.titleLayout(10.0F, titleRatio, ListUtils.listOf(new ScaleRule(1.2F, ruleType, list2)), 110);
      List list3 = BrandConfig.floatList(720.0F);
      labelStyle = MediaSupport.spacingLayout(14.0F, labelRatio, ListUtils.listOf(new ScaleRule(1.2F, ruleType, list3)), 110);
      List list4 = BrandConfig.floatList(720.0F);
      headlineStyle = MediaSupport.spacingLayout(48.0F, labelRatio, ListUtils.listOf(new ScaleRule(1.2F, ruleType, list4)), 110);
   }
}
