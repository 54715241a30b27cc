package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.internal.ComposableLambda;
public final class LambdaAdapter implements Function2 {
   public final byte variant;
   public final int index;
   public final Object target;

   public LambdaAdapter(byte variant, int index, int ignored, Object target) {
      this.variant = variant;
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      int index = this.index;
      Object target = this.target;
      switch (this.variant) {
         case 0 -> {
            ActionItems.item(index, (Function0) target, (Composer) first, ChangedFlags.update(1));
            return unit;
         }
         case 1 -> {
            ((NavigationEntry) target).Content(ChangedFlags.update(index | 1), (Composer) first);
            return unit;
         }
         case 2 -> {
            ScreenComponents.scoreBadge(index, (Integer) target, (Composer) first, ChangedFlags.update(1));
            return unit;
         }
         case 3 -> {
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               IntervalList.Interval interval = ((LazyItemProvider) target).intervalContent.getIntervals().get(index);
               int localIndex = index - interval.getStartIndex();
               ComposableLambda item = ((KeyedPair) interval.getValue()).item;
               item.invoke(ListItemScope.INSTANCE, Integer.valueOf(localIndex), composer, Integer.valueOf(6));
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4 -> {
            GridItemProvider provider = (GridItemProvider) target;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               IndexedInterval interval = provider.intervalContent.intervals.get(index);
               int localIndex = index - interval.startIndex;
               ((GridInterval) interval.value).item.invoke(provider.scope, localIndex, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5 -> {
            FlowBuilders.render((ImmutableList) target, (Composer) first, ChangedFlags.update(index | 1));
            return unit;
         }
         case 6 -> {
            ((ScreenSection) target).render(ChangedFlags.update(index | 1), (Composer) first);
            return unit;
         }
         case 7 -> {
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               IndexedInterval interval = ((LayoutItemProvider) target).intervalContent.intervals.get(index);
               int localIndex = index - interval.startIndex;
               Function4 item = ((LayoutInterval) interval.value).item;
               item.invoke(LayoutItemScope.INSTANCE, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8 -> {
            ((ContentSection) target).render(ChangedFlags.update(index | 1), (Composer) first);
            return unit;
         }
         default -> {
            ((ContentSection) target).render(ChangedFlags.update(index | 1), (Composer) first);
            return unit;
         }
      }
   }

   public LambdaAdapter(Object target, int index, byte variant) {
      this.variant = variant;
      this.target = target;
      this.index = index;
   }

   // File-private holders for the variants nothing in the app makes (0, 2, 4 to 9): the lazy
   // grid's and lazy layout's item providers (Compose foundation internals) and the restart blocks
   // of composables the first commit does not hold. They keep only what the variants read; the
   // composables compose nothing.

   /** The lazy list's item scope the items compose in (LazyItemScopeImpl; the rows read it as SlideTransitionSpecs). */
   static final class ListItemScope {
      static final SlideTransitionSpecs INSTANCE = new SlideTransitionSpecs();
   }

   /** The lazy layout's item scope (variant 7). */
   static final class LayoutItemScope {
      static final Object INSTANCE = new Object();
   }

   /** One interval of a lazy content: its first index and its item (IntervalList.Interval). */
   static final class IndexedInterval {
      int startIndex;
      Object value;
   }

   /** A lazy content's intervals. */
   static final class IntervalContent {
      List<IndexedInterval> intervals;
   }

   /** The lazy grid's item provider (variant 4): its intervals and the grid item scope. */
   static final class GridItemProvider {
      IntervalContent intervalContent;
      Object scope;
   }

   /** A lazy grid interval's item. */
   static final class GridInterval {
      Function4 item;
   }

   /** The lazy layout's item provider (variant 7). */
   static final class LayoutItemProvider {
      IntervalContent intervalContent;
   }

   /** A lazy layout interval's item. */
   static final class LayoutInterval {
      Function4 item;
   }

   /** Variant 0's composable (an action row's item). */
   static final class ActionItems {
      static void item(int index, Function0 onClick, Composer composer, int changed) {
      }
   }

   /** Variant 2's composable (a score badge). */
   static final class ScreenComponents {
      static void scoreBadge(int score, Integer stars, Composer composer, int changed) {
      }
   }

   /** Variant 5's composable (a list's content). */
   static final class FlowBuilders {
      static void render(ImmutableList items, Composer composer, int changed) {
      }
   }

   /** Variant 6's section. */
   interface ScreenSection {
      void render(int changed, Composer composer);
   }

   /** Variant 8's and the default's section. */
   interface ContentSection {
      void render(int changed, Composer composer);
   }
}
