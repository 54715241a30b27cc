/*
 * Builds the drill-results header's shared enter and exit transitions and composes the header
 * itself. The static initializer assembles four transitions from fade, 0.95 scale and slide
 * pieces. DrillNumber first remembers a factory keyed on drillKey and gets a view model through
 * it. It then reads resources and composition locals, derives the title, subtitle and color from
 * the view model's drill mode, and passes them with a remembered action and a content lambda to
 * the shared screen composable. RestartBlock re-enters DrillNumber with the same key when its
 * scope recomposes.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import androidx.compose.animation.Scale;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class DrillNumberHeader {
   public static final EnterTransition ENTER_FROM_START;
   public static final ExitTransition EXIT_TO_START;
   public static final EnterTransition ENTER_FROM_END;
   public static final ExitTransition EXIT_TO_END;

   static {
      // Every piece below uses the same tween arguments and this one easing, so changing the
      // easing here changes all four transitions at once.
      Easing easing = Easings.DEFAULT;
      EnterTransition fadeIn = Transitions.fadeIn(AnimationSpecs.tween(300, 2, easing), 2);
      TweenSpec enterScaleSpec = AnimationSpecs.tween(300, 2, easing);
      long enterOrigin = OriginPacking.pack(0.5F, 0.0F);
      // Fade-in joined with a scale from 0.95 around the origin packed from (0.5, 0.0); only the
      // scale slot of TransitionData is filled.
      EnterTransition fadeAndScaleIn = fadeIn.plus(new EnterTransition(new TransitionData(null, null, null, new Scale(0.95F, enterOrigin, enterScaleSpec), null, 119)));
      ExitTransition fadeOut = Transitions.fadeOut(AnimationSpecs.tween(300, 2, easing), 2);
      TweenSpec exitScaleSpec = AnimationSpecs.tween(300, 2, easing);
      long exitOrigin = OriginPacking.pack(0.5F, 0.0F);
      // Mirrors the enter part: fade-out joined with a scale to 0.95 around the same packed
      // origin.
      ExitTransition fadeAndScaleOut = fadeOut.plus(new ExitTransition(new TransitionData(null, null, null, new Scale(0.95F, exitOrigin, exitScaleSpec), null, 119)));
      TweenSpec startSpec = AnimationSpecs.tween(300, 2, easing);
      OffsetFunction startOffset = ComposeConstants.OFFSET_START;
      // The start and end pairs share the fade-and-scale part and differ only in the offset
      // function handed to the slide.
      ENTER_FROM_START = fadeAndScaleIn.plus(Transitions.slideIn(startSpec, startOffset, 8));
      EXIT_TO_START = fadeAndScaleOut.plus(Transitions.slideOut(AnimationSpecs.tween(300, 2, easing), startOffset, 8));
      TweenSpec endSpec = AnimationSpecs.tween(300, 2, easing);
      OffsetFunction endOffset = ComposeConstants.OFFSET_END;
      ENTER_FROM_END = fadeAndScaleIn.plus(Transitions.slideIn(endSpec, endOffset, 8));
      EXIT_TO_END = fadeAndScaleOut.plus(Transitions.slideOut(AnimationSpecs.tween(300, 2, easing), endOffset, 8));
   }

   public static final void DrillNumber(String drillKey, Composer composer, int changed) {
      composer.startRestartGroup(1877934066);
      // Bit 4 marks drillKey as changed since the last composition and bit 2 as unchanged; either
      // is OR-ed over the caller's flags.
      int dirty = changed | (composer.changed(drillKey) ? 4 : 2);
      // Worked case: a caller passing 0 with an unchanged key gives dirty 2, so (dirty & 3) equals
      // 2 and the composer may skip; a caller passing the force bit 1 gives 3 and the body runs.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Object[] keys = new Object[]{drillKey};
         // The remembered factory is rebuilt when the flags already say the key differs ((dirty &
         // 6) == 4), or when they leave it open and composer.changed reports a change.
         boolean invalid = (dirty & 0xe ^ 6) > 4 && composer.changed(drillKey) || (dirty & 6) == 4;
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The slot holds the empty sentinel on first composition, so the factory is created then
         // even when invalid is false.
         if (invalid || remembered == empty) {
            remembered = new ActionTask2(drillKey, (byte) 16);
            composer.updateRememberedValue(remembered);
         }

         Function0 factory = (Function0) remembered;
         // The lookup key is the view-model class name's hash plus a copy of the one-element key
         // array, so each drillKey gets its own key set.
         DrillResultViewModel viewModel = (DrillResultViewModel) ScopedModels.remember(DrillResultViewModel.class.getName().hashCode(), Arrays.copyOf(keys, 1), factory, composer, 0);
         Resources resources = (Resources) composer.consume(AndroidLocals.RESOURCES);
         boolean settingEnabled = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
         PaddingProvider padding = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
         String uid = viewModel.uid;
         ChapterLevel chapterLevel = viewModel.chapterLevel;
         CustomProgram customProgram = viewModel.customProgram;
         DrillMode type = viewModel.drillType;
         // Starts empty; the edition check below replaces it with a resource text or with null.
         String subtitle = "";
         String title;
         // Title by drill-mode ordinal; for mode 0 with level 2, chapter 3 and drill 4, the
         // drill_number string is formatted with 2.3.4.
         switch (type.ordinal()) {
         case 0:
            if (chapterLevel == null) {
               // A missing required value is reported through StateChecks.fail and the method
               // returns before any screen is composed.
               StateChecks.fail("Required value was null.");
               return;
            }

            title = resources.getString(R.string.drill_number, chapterLevel.level + "." + chapterLevel.chapter + "." + chapterLevel.drill);
            break;
         case 1:
            if (ModeConfig.edition == AppEdition.CET) {
               StateChecks.fail("This is only supposed to be called on CET!");
               return;
            }

            title = "";
            break;
         case 2: {
            ArcadeDrill arcadeDrill = viewModel.arcadeDrill;
            if (arcadeDrill == null) {
               StateChecks.fail("Required value was null.");
               return;
            }

            title = resources.getString(R.string.arcade_drill_number, Integer.valueOf(arcadeDrill.number));
            break;
         }
         case 3:
            // An asterisk is appended when the view model's saved state is false.
            title = StringConcat.of(resources.getString(R.string.title_customdrill), ((Boolean) viewModel.saved.getValue()).booleanValue() ? "" : "*");
            break;
         case 4: {
            if (customProgram == null) {
               StateChecks.fail("Required value was null.");
               return;
            }

            CustomProgramChapter chapter = viewModel.customProgramChapter;
            CustomProgramDrill programDrill = viewModel.customProgramDrill;
            if (programDrill == null) {
               StateChecks.fail("Required value was null.");
               return;
            }

            // With a chapter, the number is the chapter number, a dot and the drill's number
            // within that chapter, such as 2.5; without one, it is the drill's number in the whole
            // program.
            title = resources.getString(R.string.drill_number, chapter != null ? customProgram.getChapterNumber(chapter.getUID()) + "." + chapter.getDrillNumber(programDrill.getUID()) : String.valueOf(customProgram.getDrillNumber(programDrill.getUID())));
            break;
         }
         default:
            Failures.noBranchMatched();
            return;
         }

         AppEdition edition = ModeConfig.edition;
         if (edition != AppEdition.CMRT) {
            // getIdentifier returns 0 when no string resource of that name exists, and the
            // subtitle then stays empty; the CMRT edition gets null instead.
            int identifier = resources.getIdentifier("drill_type_" + String.valueOf(Integer.valueOf(31)), "string", "com.zalberio.completemusicreadingtrainer");
            if (identifier != 0) {
               subtitle = resources.getText(identifier).toString();
            }
         } else {
            subtitle = null;
         }

         ColorPair color;
         switch (type.ordinal()) {
         case 0:
            if (chapterLevel == null) {
               StateChecks.fail("Required value was null.");
               return;
            }

            // Levels 1 to 3 map to green, blue and orange; any other level, say 4, leaves color
            // null and fails just below.
            switch (chapterLevel.level) {
            case 1:
               color = ColorPalette.GREEN;
               break;
            case 2:
               color = ColorPalette.BLUE;
               break;
            case 3:
               color = ColorPalette.ORANGE;
               break;
            default:
               color = null;
            }

            if (color == null) {
               StateChecks.fail("Required value was null.");
               return;
            }
            break;
         case 1:
            if (edition == AppEdition.CET) {
               StateChecks.fail("This is only supposed to be called on CET!");
               return;
            }

            color = ColorPalette.WHITE;
            break;
         case 2:
            color = ColorPalette.Companion.red;
            break;
         case 3:
            color = ColorPalette.VIOLET;
            break;
         case 4: {
            CustomProgramRepository.Companion json = CustomProgramRepository.Companion;
            if (customProgram == null) {
               StateChecks.fail("Required value was null.");
               return;
            }

            color = StateFactory.colorPairOf(customProgram.color);
            break;
         }
         default:
            Failures.noBranchMatched();
            return;
         }

         // The action is rebuilt only when the view model instance changes or the slot is still
         // empty.
         boolean modelChanged = composer.changed(viewModel);
         Object rememberedAction = composer.rememberedValue();
         if (modelChanged || rememberedAction == empty) {
            rememberedAction = new ModelAction(viewModel, (byte) 1);
            composer.updateRememberedValue(rememberedAction);
         }

         Function0 action = (Function0) rememberedAction;
         // The content lambda is remembered under a fixed key and captures the setting flag, the
         // padding provider and the view model read above.
         ComposableLambda content = ComposableBlocks.remember(309929087, new DrillResultsContent(settingEnabled, padding, viewModel), composer);
         // Hands uid, the DRILL_RESULTS chooser type, the derived title, subtitle and color, the
         // action and the content to the shared screen composable.
         ScreenComponents.screen(uid, ChooserType.DRILL_RESULTS, title, subtitle, color, null, null, null, false, false, action, false, null, true, null, null, null, false, null, null, null, null, content, composer, 48, 24576, 24576, 16758752);
      } else {
         // With nothing changed and no force bit, the previous output of this group is kept.
         composer.skipToGroupEnd();
      }

      // A null scope means no restart is needed, so no restart block is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartBlock(drillKey, changed, (byte) 17));
      }

   }

    /** Restart block of DrillNumber: composes it again with the same arguments (updateScope). */
    record RestartBlock(String drillKey, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Passing changed | 1 sets the force bit, so the re-entered DrillNumber gets low bits 3
         * rather than 2 and runs its body instead of skipping.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            DrillNumberHeader.DrillNumber(this.drillKey, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
