package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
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
               IndexedInterval interval = ((ListItemProvider) target).intervalContent.intervals.get(index);
               int localIndex = index - interval.startIndex;
               ComposableLambda item = ((ListInterval) interval.value).item;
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
            FlowBuilders.render((EncodingDescriptor) target, (Composer) first, ChangedFlags.update(index | 1));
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
}
