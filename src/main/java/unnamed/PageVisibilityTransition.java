/*
 * Maps visibility-animation input for one VisibilityNode, chosen by variant: variant 0 turns a
 * state segment into an animation spec, and any other variant turns a VisibilityState into a
 * transform origin wrapped in Origin.
 */
package unnamed;

import androidx.compose.animation.TransitionData;
import kotlin.jvm.functions.Function1;

public final class PageVisibilityTransition extends Lambda implements Function1 {
   public final byte variant;
   public final VisibilityNode transition;

   public PageVisibilityTransition(VisibilityNode transition, byte variant) {
      super(1);
      this.variant = variant;
      this.transition = transition;
   }

   @Override
   public final Object invoke(Object argument) {
      VisibilityNode transition = this.transition;
      switch (this.variant) {
         case 0 -> {
            StateSegment segment = (StateSegment) argument;
            VisibilityState preEnter = VisibilityState.PreEnter;
            VisibilityState visible = VisibilityState.Visible;
            TransitionSpec spec;
            // Every branch (PreEnter to Visible, Visible to PostExit, and any other segment)
            // yields Transitions.DEFAULT_SPEC.
            if (segment.isTransitioning(preEnter, visible)) {
               TransitionData enterData = transition.enter.data;
               spec = Transitions.DEFAULT_SPEC;
            } else if (segment.isTransitioning(visible, VisibilityState.PostExit)) {
               TransitionData exitData = transition.exit.data;
               spec = Transitions.DEFAULT_SPEC;
            } else {
               spec = Transitions.DEFAULT_SPEC;
            }
            return spec;
         }
         default -> {
            // Ordinals 0 and 1 give Origin.CENTER and ordinal 2 gives the node's exitOrigin value;
            // any other ordinal goes to noBranchMatched and returns null.
            int state = ((VisibilityState) argument).ordinal();
            long origin;
            if (state != 0) {
               if (state != 1) {
                  if (state != 2) {
                     Failures.noBranchMatched();
                     return null;
                  }
                  TransitionData exitData = transition.exit.data;
                  origin = transition.exitOrigin.value;
               } else {
                  TransitionData enterData = transition.enter.data;
                  TransitionData exitData = transition.exit.data;
                  origin = Origin.CENTER;
               }
            } else {
               TransitionData enterData = transition.enter.data;
               origin = Origin.CENTER;
            }
            return new Origin(origin);
         }
      }
   }
}
