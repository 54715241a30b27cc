/*
 * Defines shared Length constants, each built by MediaSupport.fixedLayout from a base value and a
 * list of ScaleRule entries.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.collection.FloatListKt;

public abstract class IconSizes {

   /**
    * The rule list is empty, so 900 is the only value supplied.
    */
   public static final Length LARGE_SIZE = MediaSupport.fixedLayout(900f, EmptyList.INSTANCE);

   /**
    * SMALL, MEDIUM and STANDARD share identical arguments: base 24 with one rule of 32 tied to
    * 720. COMPACT and MINI likewise share base 16 with a rule of 48.
    */
   public static final Length SMALL_SIZE = MediaSupport.fixedLayout(
      24f,
      ListUtils.listOf(
         new ScaleRule(32f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length MEDIUM_SIZE = MediaSupport.fixedLayout(
      24f,
      ListUtils.listOf(
         new ScaleRule(32f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length STANDARD_SIZE = MediaSupport.fixedLayout(
      24f,
      ListUtils.listOf(
         new ScaleRule(32f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length COMPACT_SIZE = MediaSupport.fixedLayout(
      16f,
      ListUtils.listOf(
         new ScaleRule(48f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length WIDE_SIZE = MediaSupport.fixedLayout(
      450f,
      ListUtils.listOf(
         new ScaleRule(550f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length LARGE_WIDE_SIZE = MediaSupport.fixedLayout(
      50f,
      ListUtils.listOf(
         new ScaleRule(70f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );

   public static final Length MINI_SIZE = MediaSupport.fixedLayout(
      16f,
      ListUtils.listOf(
         new ScaleRule(48f, RuleType.VALUE, FloatLists.ofValue(720f))
      )
   );
}
