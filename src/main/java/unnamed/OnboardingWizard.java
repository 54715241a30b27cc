/*
 * Builds the onboarding wizard screen with Jetpack Compose. wizardScreen remembers and saves the
 * wizard's state, then builds one WizardState from the step list, the keyboard state, a saveable
 * delayed value, a restored set and a composition-scoped coroutine scope. It then draws a
 * background, the step overview, the page title and a bottom bar. On wide screens wizardStepLayout
 * puts skip, page dots and next/done in one row; on narrow screens wizardPageLayout stacks the
 * dots above the buttons. Both use the shared button composables, which bind clicks to
 * WizardState's goToNextPage or dismissWizard, while stepContent and getStepSpacing compute
 * paddings that leave room for those bars. Every composable follows Compose's restart-group
 * protocol: a changed-bit mask decides whether the body runs or is skipped, and a record calls the
 * function again on recomposition.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.CubicBezierEasing;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.Set;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composables for the onboarding wizard: page layout, page indicator and navigation buttons.
 */
public abstract class OnboardingWizard {

  /**
   * The two tween specs share one cubic curve, whose control points (0.42, 0) and (0.58, 1) give
   * the standard ease-in-out shape. They differ only in the first argument, 250 here against 200
   * for pageExitSpec.
   */
  public static final TweenSpec pageEnterSpec = AnimationSpecs.tween(250, 2, new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F));

  /**
   * pageIndicator uses this spec to animate each dot's value between its current-page and
   * other-page targets.
   */
  public static final TweenSpec pageExitSpec = AnimationSpecs.tween(200, 2, new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F));

  /**
   * Not the same value as WizardDimens.iconSize, which sizes the gaps between buttons. This one is
   * a term in the narrow bottom padding sum in stepContent and in getStepSpacing.
   */
  public static final Length wizardIconSize = MediaSupport.sizeLayout(40.0F, null, null, 254);

  /**
   * Saver for the Set that wizardScreen restores with rememberSaveable. The static block below
   * assigns it once, so it is set before any composable in this class can run.
   */
  public static final Saver stepSaver;

  static {
    // SaverKt.Saver pairs a save function with a restore function. Both must agree on the saved
    // form, so changing one means changing the other.
    SaverLambda saverLambda = new SaverLambda((byte) 10);
    RestorerLambda restorerLambda = new RestorerLambda((byte) 16);
    stepSaver = SaverKt.Saver(saverLambda, restorerLambda);
  }

  /** Bottom bar for the narrow layout: page indicator above the navigation buttons. */
  public static final void wizardPageLayout(final WizardState state, Modifier modifier, Composer composer, final int $changed) {
    // The restart group brackets the whole body so Compose can re-run only this function. $dirty
    // packs per-parameter change bits: state sits at 4 (changed) or 2 (unchanged), and modifier
    // sits at 32 or 16.
    composer.startRestartGroup(1188645765);
    int $dirty = (composer.changed(state) ? 4 : 2) | $changed | (composer.changed(modifier) ? 32 : 16);
    // The body is skipped only when both parameters are unchanged and no recompose is forced. With
    // state 2 and modifier 16, $dirty & 19 is 18, so it skips. If state changed, $dirty is 20, and
    // 20 & 19 is 16, so the body runs. Bit 1 is the force flag, passed as the second argument.
    if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      // The density local supplies both size resolution and the environment insets. Every Length
      // below is converted through it, so paddings follow the current density.
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      PaddingProvider environment = sizeResolver.environment;
      LessonStepList steps = state.stepList;
      Insets2 insets = environment.insets;
      float start = insets.start;
      Length horizontalPadding = WizardDimens.horizontalPadding;
      // Each horizontal side gets its inset plus WizardDimens.horizontalPadding; for example, a
      // start inset of 0 and padding 24 give 24. The next modifier adds the bottom inset to
      // bottomPadding so the bar sits above that inset.
      Modifier modifierPaddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(modifier, start + sizeResolver.resolveSize(horizontalPadding), 0.0F, insets.end + sizeResolver.resolveSize(horizontalPadding), 0.0F, 10);
      Length bottomPadding = WizardDimens.bottomPadding;
      Modifier modifierPaddingFromEdgesOrDefault2 = AppUiUtils.paddingFromEdgesOrDefault(modifierPaddingFromEdgesOrDefault, 0.0F, 0.0F, 0.0F, sizeResolver.resolveSize(bottomPadding) + insets.bottom, 7);
      Alignment.Horizontal horizontalAlignment = CloudSyncHelper.VERTICAL_BIAS_CENTER;
      // The column stacks the optional indicator above the buttons and centres them horizontally.
      MeasurePolicy columnMeasureColumnPolicy = ColumnMeasures.columnPolicy(Arrangement.Top, horizontalAlignment, composer, 48);
      // Layout node emission: the composite key hash, the current locals, the materialized
      // modifier and the measure policy are all written into the node. createNode runs only while
      // inserting, on the first composition; later passes reuse the node and update only the
      // values that changed.
      int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifierPaddingFromEdgesOrDefault2);
      composer.startReusableNode();
      Function0 constructor = ComposeUiNode.Constructor;
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setPolicy = ComposeUiNode.SetMeasurePolicy;
      UiHelpers.updateComposer(setPolicy, composer, columnMeasureColumnPolicy);
      Function2 setNodeRef = ComposeUiNode.SetResolvedCompositionLocals;
      UiHelpers.updateComposer(setNodeRef, composer, composeNodeRefCurrentRef);
      Integer numValueOf = iHashCode;
      Function2 keyHash = ComposeUiNode.SetCompositeKeyHash;
      UiHelpers.updateComposer(keyHash, composer, numValueOf);
      UiHelpers.insertPlaceholder(composer);
      Function2 setModifier = ComposeUiNode.SetModifier;
      UiHelpers.updateComposer(setModifier, composer, modifierMaterialize);
      int iCurrentPage = state.currentPage();
      // A single-step wizard gets no dots. The else branch still opens and closes an empty group
      // with its own key, so each branch keeps its own slots and switching between them replaces
      // those slots instead of misaligning them.
      if (steps.size() > 1) {
        composer.startReplaceableGroup(1719328656);
        int iSize = steps.size();
        float fResolveSize = sizeResolver.resolveSize(WizardDimens.indicatorSpacing);
        // The indicator gets indicatorSpacing as bottom padding to separate it from the buttons.
        // $default 0 means the modifier built here is used rather than the default.
        pageIndicator(iSize, iCurrentPage, AppUiUtils.paddingFromEdgesOrDefault(Modifier.Companion, 0.0F, 0.0F, 0.0F, fResolveSize, 7), composer, 0, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(1719577555);
        composer.endReplaceGroup();
      }
      // On the last page the done button replaces the whole skip/next row.
      if (state.isLastPage()) {
        composer.startReplaceableGroup(1719638811);
        // $dirty & 14 forwards only state's change bits. When the caller already knows whether
        // state changed, the child can skip its own comparison.
        doneButton(state, composer, $dirty & 14);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(1719708933);
        Modifier defaultAlignment = ModifierExtensions.DEFAULT;
        Alignment.Vertical verticalAlignment = CloudSyncHelper.HORIZONTAL_BIAS_CENTER;
        // This row holds skip, then a fixed spacer of WizardDimens.iconSize width, then next, all
        // vertically centred.
        MeasurePolicy rowMeasure = BoxMeasureFactory.create(Arrangement.Start, verticalAlignment, composer, 48);
        int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap composeNodeRefCurrentRef2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize2 = GraphRequestUtils.materialize(composer, defaultAlignment);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        UiHelpers.updateComposer(setPolicy, composer, rowMeasure);
        UiHelpers.updateComposer(setNodeRef, composer, composeNodeRefCurrentRef2);
        ComposeHelpers.setCompositeKeyHash(iHashCode2, composer, keyHash, composer);
        UiHelpers.updateComposer(setModifier, composer, modifierMaterialize2);
        int stateDirty = $dirty & 14;
        skipButton(state, composer, stateDirty);
        BackgroundModifier.spacer(sizeResolver.resolveSize(WizardDimens.iconSize), composer, 6);
        nextButton(state, composer, stateDirty);
        // Closes the inner row node. The endNode after this branch closes the outer column, and
        // each endNode must stay paired with its startReusableNode.
        composer.endNode();
        composer.endReplaceGroup();
      }
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing read in this body can trigger recomposition.
    // Otherwise the recorded lambda re-calls this function with the same state, modifier and
    // $changed, using byte 0. wizardStepLayout registers the same record type with byte 1.
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new ScopedContentLambda(state, modifier, $changed, (byte) 0));
    }
  }

  /**
   * Done button for the last page: it shows the wizard_done string and calls state.dismissWizard
   * when clicked.
   */
  public static final void doneButton(final WizardState state, Composer composer, final int $changed) {
    composer.startRestartGroup(-324840433);
    int $dirty;
    // ($changed & 6) == 0 means the caller gave no certainty about state, so state is compared
    // here. Otherwise the caller's bits are used as given.
    if (($changed & 6) == 0) {
      $dirty = $changed | (composer.changed(state) ? 4 : 2);
    } else {
      $dirty = $changed;
    }
    // This is the skip test for a single parameter: $dirty & 3 equals 2 only when state is
    // unchanged (2) and the force bit is clear.
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      String stringRes = UiUtils.getStringRes(R.string.wizard_done, composer);
      float buttonSize = WizardDimens.buttonSize.toPixels(sizeResolver);
      // stateChanged is true only for the changed value 4. Together with the EMPTY check, it
      // rebuilds the click handler on the first composition or when a different WizardState
      // arrives, so an old handler never targets a replaced state.
      boolean stateChanged = ($dirty & 14) == 4;
      Object objRememberedValue = composer.rememberedValue();
      if (stateChanged || objRememberedValue == EmptyHolder.EMPTY) {
        // BoundFunction wraps a reference to state.dismissWizard; the name and descriptor strings
        // identify that method on WizardState.
        objRememberedValue = new BoundFunction(0, state, WizardState.class, "dismissWizard", "dismissWizard()V", 0, (byte) 8);
        composer.updateRememberedValue(objRememberedValue);
      }
      Function0 onClick = (Function0) (BoundFunction) objRememberedValue;
      // All three buttons call NoteChooser with the same style and flag arguments and differ only
      // in text and onClick. A visual change to one should therefore be made in all three.
      NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.PLAIN_ACCENT, null, buttonSize, false, false, 0.0F, 0.0F, false, true, false, onClick, composer, 806879280, 0, 3508);
    } else {
      composer.skipToGroupEnd();
    }
    // Restarts go through WizardButtonLambda kind 1. The kind must match the switch in that
    // record, or the restart throws IllegalStateException.
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new WizardButtonLambda(state, $changed, (byte) 1));
    }
  }

  /** Row of dots, one per page; the current page's dot is fully opaque. */
  public static final void pageIndicator(final int pageCount, final int currentPage, Modifier modifier, Composer composer, final int $changed, final int $default) {
    composer.startRestartGroup(2141267225);
    // The $dirty bits are laid out as follows: pageCount at 4/2, currentPage at 32/16 and modifier
    // at 256/128.
    int $dirty = $changed | (composer.changed(pageCount) ? 4 : 2) | (composer.changed(currentPage) ? 32 : 16);
    // Bit 4 of $default marks that the caller omitted modifier. The modifier slot is then set to
    // 384, which the skip test treats as unchanged, and the body swaps in Modifier.Companion
    // below.
    int modifierDefault = $default & 4;
    int $dirty2;
    Modifier modifier2;
    if (modifierDefault != 0) {
      $dirty2 = $dirty | 384;
      modifier2 = modifier;
    } else {
      modifier2 = modifier;
      $dirty2 = $dirty | (composer.changed(modifier) ? 256 : 128);
    }
    // The body is skipped when all three parameters are unchanged: 2 + 16 + 128 = 146, and the
    // mask 147 also checks the force bit. With a defaulted modifier, $dirty is 2 | 16 | 384 = 402,
    // and 402 & 147 = 146, so it skips as well.
    if (composer.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
      Modifier emptyModifier = Modifier.Companion;
      if (modifierDefault != 0) {
        modifier2 = emptyModifier;
      }
      // The dark-theme flag picks which side of the accent ColorPair each dot resolves to.
      boolean darkTheme = (Boolean) composer.consume(AppLocals.DARK_THEME);
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      float dotSize = WizardDimens.dotSize.toPixels(sizeResolver);
      float dotSpacing = sizeResolver.resolveSize(WizardDimens.dotSpacing);
      // dotSpacing sets the gap between dots. HORIZONTAL_BIAS_START is passed to this row as its
      // vertical alignment.
      MeasurePolicy rowMeasure = BoxMeasureFactory.create(new Arrangement.SpacedAligned(dotSpacing, true, new SpacingAlignment((byte) 21)), CloudSyncHelper.HORIZONTAL_BIAS_START, composer, 0);
      int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifier2);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ConfigKeys.NODE_CONSTRUCTOR);
      } else {
        composer.useNode();
      }
      UiHelpers.updateComposer(ComposeSetters.setPolicy, composer, rowMeasure);
      UiHelpers.updateComposer(ComposeSetters.setNodeRef, composer, composeNodeRefCurrentRef);
      Integer numValueOf = iHashCode;
      UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
      UiHelpers.insertPlaceholder(composer);
      UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifierMaterialize);
      // The loop runs inside one replaceable group. Each dot's animation and remembered lambda are
      // matched by their position within that group, so the count can follow pageCount.
      composer.startReplaceableGroup(-433442353);
      for (int page = 0; page < pageCount; page++) {
        // Each dot animates toward 1.0 when page == currentPage and toward 0.24 otherwise, using
        // pageExitSpec. For example, moving from page 1 to page 2 fades dot 1 down to 0.24 while
        // dot 2 rises to 1.0.
        State floatAnimationStateAnimate = FloatAnimations.animate(page == currentPage ? 1.0F : 0.24F, pageExitSpec, null, composer, 48, 28);
        // The click lambda captures the animated State, so it is rebuilt whenever that State
        // object changes.
        boolean zChanged = composer.changed(floatAnimationStateAnimate);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == EmptyHolder.EMPTY) {
          objRememberedValue = new IndicatorLambda(floatAnimationStateAnimate, (byte) 3);
          composer.updateRememberedValue(objRememberedValue);
        }
        // Each dot is built from emptyModifier: clickable with the lambda, sized by dotSize, then
        // filled with the theme-resolved accent colour in ShapeFactory.DEFAULT. Because of this,
        // the caller's modifier applies only to the row, not to the dots.
        BoxLayout.box(BackgroundModifier.background(ModifierExtensions.size(BackgroundModifier.clickable(emptyModifier, (Function1) objRememberedValue), dotSize), ((ColorPair) ColorPalette.INSTANCE.accentColor.getValue()).resolve(darkTheme), ShapeFactory.DEFAULT), composer, 0);
      }
      composer.endReplaceGroup();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      // The resolved modifier2 is sent back with the original $default, so on restart a defaulted
      // modifier is still replaced by Modifier.Companion.
      recomposeScopeEndRestartGroup.updateScope(new PageIndicatorLambda(pageCount, currentPage, modifier2, $changed, $default));
    }
  }

  /** Bottom bar for the wide layout: skip button, page indicator and next/done button in one row. */
  public static final void wizardStepLayout(final WizardState state, Modifier modifier, Composer composer, final int $changed) {
    // The Start arrangement and this alignment are reused by the two weighted side rows below.
    Alignment.Vertical alignment = CloudSyncHelper.HORIZONTAL_BIAS_START;
    Arrangement.Horizontal codecType = Arrangement.Start;
    composer.startRestartGroup(502054926);
    // State and modifier bits are packed the same way as in wizardPageLayout: state at 4/2,
    // modifier at 32/16.
    int $dirty = (composer.changed(state) ? 4 : 2) | $changed | (composer.changed(modifier) ? 32 : 16);
    if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      PaddingProvider environment = sizeResolver.environment;
      LessonStepList steps = state.stepList;
      // Page and last-page flag are read once here and shared by the three sections of the row.
      int iCurrentPage = state.currentPage();
      boolean zIsLastPage = state.isLastPage();
      // The caller's modifier is combined with ModifierExtensions.DEFAULT before padding. The
      // padding sums match wizardPageLayout: inset plus horizontalPadding on each side, and bottom
      // inset plus bottomPadding.
      Modifier modifierThen = modifier.then(ModifierExtensions.DEFAULT);
      Insets2 insets = environment.insets;
      float start = insets.start;
      Length horizontalPadding = WizardDimens.horizontalPadding;
      float fResolveSize = sizeResolver.resolveSize(horizontalPadding) + start;
      float end = insets.end;
      Modifier modifierPaddingFromEdgesOrDefault = AppUiUtils.paddingFromEdgesOrDefault(modifierThen, fResolveSize, 0.0F, sizeResolver.resolveSize(horizontalPadding) + end, 0.0F, 10);
      Length bottomPadding = WizardDimens.bottomPadding;
      Modifier modifierPaddingFromEdgesOrDefault2 = AppUiUtils.paddingFromEdgesOrDefault(modifierPaddingFromEdgesOrDefault, 0.0F, 0.0F, 0.0F, sizeResolver.resolveSize(bottomPadding) + insets.bottom, 7);
      float fResolveSize3 = sizeResolver.resolveSize(WizardDimens.iconSize);
      // The outer row puts a gap of WizardDimens.iconSize between its children: the start box, the
      // indicator and the end box.
      MeasurePolicy rowMeasure = BoxMeasureFactory.create(new Arrangement.SpacedAligned(fResolveSize3, true, new SpacingAlignment((byte) 21)), CloudSyncHelper.HORIZONTAL_BIAS_CENTER, composer, 48);
      int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifierPaddingFromEdgesOrDefault2);
      composer.startReusableNode();
      Function0 constructor = ComposeUiNode.Constructor;
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Function2 setPolicy = ComposeUiNode.SetMeasurePolicy;
      UiHelpers.updateComposer(setPolicy, composer, rowMeasure);
      Function2 setNodeRef = ComposeUiNode.SetResolvedCompositionLocals;
      UiHelpers.updateComposer(setNodeRef, composer, composeNodeRefCurrentRef);
      Integer numValueOf = iHashCode;
      Function2 keyHash = ComposeUiNode.SetCompositeKeyHash;
      UiHelpers.updateComposer(keyHash, composer, numValueOf);
      UiHelpers.insertPlaceholder(composer);
      Function2 setModifier = ComposeUiNode.SetModifier;
      UiHelpers.updateComposer(setModifier, composer, modifierMaterialize);
      // With more than one step, a weighted start box holds the skip button, except on the last
      // page, followed by a weighted spacer that pushes skip to the start edge. A single-step
      // wizard has no start box at all.
      if (steps.size() > 1) {
        composer.startReplaceableGroup(-713352188);
        Modifier modifierWeighted = SurfaceLayout.weighted();
        MeasurePolicy rowMeasure2 = BoxMeasureFactory.create(codecType, alignment, composer, 0);
        int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap composeNodeRefCurrentRef2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize2 = GraphRequestUtils.materialize(composer, modifierWeighted);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(constructor);
        } else {
          composer.useNode();
        }
        UiHelpers.updateComposer(setPolicy, composer, rowMeasure2);
        UiHelpers.updateComposer(setNodeRef, composer, composeNodeRefCurrentRef2);
        ComposeHelpers.setCompositeKeyHash(iHashCode2, composer, keyHash, composer);
        UiHelpers.updateComposer(setModifier, composer, modifierMaterialize2);
        // Both branches open a group with a different key and share the endReplaceGroup after
        // them, so skip's slots are dropped when the last page is reached.
        if (!zIsLastPage) {
          composer.startReplaceableGroup(907186960);
          skipButton(state, composer, $dirty & 14);
        } else {
          composer.startReplaceableGroup(-1941945519);
        }
        composer.endReplaceGroup();
        SpacerLayout.spacer(composer, SurfaceLayout.weighted());
        composer.endNode();
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(-713156144);
        composer.endReplaceGroup();
      }
      // The indicator goes between the two side boxes. Both boxes use the same weighted()
      // modifier, so they share the leftover width and keep the dots in the middle.
      if (steps.size() > 1) {
        composer.startReplaceableGroup(-713089618);
        // $default 4 tells pageIndicator to use its default modifier, so the null passed here is
        // replaced inside it.
        pageIndicator(steps.size(), iCurrentPage, null, composer, 0, 4);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(-712933936);
        composer.endReplaceGroup();
      }
      // The end box holds a weighted spacer followed by the done or next button, which pushes the
      // button to the end edge.
      Modifier modifierWeighted3 = SurfaceLayout.weighted();
      MeasurePolicy rowMeasure3 = BoxMeasureFactory.create(codecType, alignment, composer, 0);
      int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef3 = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize3 = GraphRequestUtils.materialize(composer, modifierWeighted3);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      UiHelpers.updateComposer(setPolicy, composer, rowMeasure3);
      UiHelpers.updateComposer(setNodeRef, composer, composeNodeRefCurrentRef3);
      ComposeHelpers.setCompositeKeyHash(iHashCode3, composer, keyHash, composer);
      UiHelpers.updateComposer(setModifier, composer, modifierMaterialize3);
      SpacerLayout.spacer(composer, SurfaceLayout.weighted());
      // Done replaces next on the last page.
      if (zIsLastPage) {
        composer.startReplaceableGroup(350197559);
        doneButton(state, composer, $dirty & 14);
        // Without an indicator the done button needs a trailing spacer to stay centred
        if (steps.size() <= 1) {
          composer.startReplaceableGroup(-404342308);
          SpacerLayout.spacer(composer, SurfaceLayout.weighted());
        } else {
          composer.startReplaceableGroup(350326860);
        }
        composer.endReplaceGroup();
        // Two endReplaceGroup calls close the inner spacer group and then the outer done group, in
        // reverse order of opening.
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(350348653);
        nextButton(state, composer, $dirty & 14);
        composer.endReplaceGroup();
      }
      // The first endNode closes the end box and the second closes the outer row.
      composer.endNode();
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new ScopedContentLambda(state, modifier, $changed, (byte) 1));
    }
  }

  /**
   * The next button shows the wizard_next text and is bound to state.goToNextPage. Otherwise it
   * mirrors doneButton, including when it skips and when it rebuilds its handler.
   */
  public static final void nextButton(final WizardState state, Composer composer, final int $changed) {
    composer.startRestartGroup(-1200789634);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = $changed | (composer.changed(state) ? 4 : 2);
    } else {
      $dirty = $changed;
    }
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      String stringRes = UiUtils.getStringRes(R.string.wizard_next, composer);
      float buttonSize = WizardDimens.buttonSize.toPixels(sizeResolver);
      boolean stateChanged = ($dirty & 14) == 4;
      Object objRememberedValue = composer.rememberedValue();
      if (stateChanged || objRememberedValue == EmptyHolder.EMPTY) {
        objRememberedValue = new BoundFunction(0, state, WizardState.class, "goToNextPage", "goToNextPage()V", 0, (byte) 9);
        composer.updateRememberedValue(objRememberedValue);
      }
      Function0 onClick = (Function0) (BoundFunction) objRememberedValue;
      NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.PLAIN_ACCENT, null, buttonSize, false, false, 0.0F, 0.0F, false, true, false, onClick, composer, 806879280, 0, 3508);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      // Kind 0 routes restarts back to nextButton.
      recomposeScopeEndRestartGroup.updateScope(new WizardButtonLambda(state, $changed, (byte) 0));
    }
  }

  /** Box holding the content of one page, padded to leave room for the step overview and the bottom bar. */
  public static final void stepContent(final OptionalPair pair, final int page, final WizardState state, Composer composer, final int $changed) {
    composer.startRestartGroup(272132968);
    int $dirty;
    if (($changed & 6) == 0) {
      // When the caller gives no certainty for pair, bit 8 decides how it is compared. If the bit
      // is clear, pair is treated as stable and compared with changed; if it is set, pair is
      // unstable and compared with changedInstance. Either way the result is 4 or 2.
      $dirty = ((($changed & 8) == 0 ? composer.changed(pair) : composer.changedInstance(pair)) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    // page and state are compared only when their caller bits are all zero. The same 3-bit layout
    // continues at 32/16 for page and 256/128 for state.
    if (($changed & 48) == 0) {
      $dirty |= composer.changed(page) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      $dirty |= composer.changed(state) ? 256 : 128;
    }
    // The body is skipped when pair, page and state are all unchanged: 2 + 16 + 128 = 146.
    if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      PaddingProvider environment = sizeResolver.environment;
      boolean isWide = environment.isWide;
      Insets2 insets = environment.insets;
      float extra = 0.0F;
      float top;
      float start;
      float bottom;
      // In the wide layout, the start padding gets the inset plus contentInset and endOffset, and
      // the bottom reserves getStepSpacing for the one-row bar. In the narrow layout, the top
      // instead gets startInset plus startOffset.
      if (isWide) {
        top = insets.top;
        float insetBottom = insets.bottom;
        bottom = getStepSpacing(sizeResolver) + insetBottom;
        float insetStart = insets.start;
        // Pages whose pair reports isSpecial() skip this overview offset and keep only the plain
        // inset.
        if (!pair.isSpecial()) {
          extra = sizeResolver.resolveSize(WizardDimens.contentInset) + WizardLayoutMetrics.endOffset(sizeResolver);
        }
        start = insetStart + extra;
      } else {
        float insetTop = insets.top;
        if (!pair.isSpecial()) {
          extra = sizeResolver.resolveSize(WizardDimens.startInset) + WizardLayoutMetrics.startOffset(sizeResolver);
        }
        top = insetTop + extra;
        float insetBottom = insets.bottom;
        // The narrow layout's bottom padding makes room for the stacked bar: titleSpacing +
        // dotSize + indicatorSpacing + wizardIconSize + bottomPadding + bottom inset. With
        // resolved sizes of 12, 8, 16, 40 and 24 and an inset of 0, the bottom padding is 100.
        float titleSpacing = sizeResolver.resolveSize(WizardDimens.titleSpacing);
        float f3 = sizeResolver.resolveSize(WizardDimens.dotSize) + titleSpacing;
        float f4 = sizeResolver.resolveSize(WizardDimens.indicatorSpacing) + f3;
        float f5 = sizeResolver.resolveSize(wizardIconSize) + f4;
        bottom = sizeResolver.resolveSize(WizardDimens.bottomPadding) + f5 + insetBottom;
        start = insets.start;
      }
      float end = insets.end;
      // The click lambda is rebuilt when state or page was reported changed (bits 256 and 32) or
      // when isWide changed, since PagePaddingLambda captures all three. Because | does not
      // short-circuit, composer.changed(isWide) runs on every pass, which keeps the slot order
      // fixed.
      boolean zChanged = ($dirty & 896) == 256 | ($dirty & 112) == 32 | composer.changed(isWide);
      Object objRememberedValue = composer.rememberedValue();
      if (zChanged || objRememberedValue == EmptyHolder.EMPTY) {
        objRememberedValue = new PagePaddingLambda((byte) 1, page, state, isWide);
        composer.updateRememberedValue(objRememberedValue);
      }
      Function1 callback = (Function1) objRememberedValue;
      // The padding is applied after clickable, so the click area also covers the padded region.
      Modifier modifierPaddingValues = AppUiUtils.paddingFromEdges(BackgroundModifier.clickable(Modifier.Companion, callback).then(ModifierExtensions.CENTERED), start, top, end, bottom);
      MeasurePolicy boxMeasureBoxPolicy = BoxLayout.boxPolicy(CloudSyncHelper.TOP_LEFT, false);
      int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifierPaddingValues);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ConfigKeys.NODE_CONSTRUCTOR);
      } else {
        composer.useNode();
      }
      UiHelpers.updateComposer(ComposeSetters.setPolicy, composer, boxMeasureBoxPolicy);
      UiHelpers.updateComposer(ComposeSetters.setNodeRef, composer, composeNodeRefCurrentRef);
      Integer numValueOf = iHashCode;
      UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
      UiHelpers.insertPlaceholder(composer);
      UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifierMaterialize);
      // The value 8 marks pair as unstable for Content, and $dirty & 14 forwards pair's change
      // bits.
      pair.Content(8 | ($dirty & 14), composer);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new StepContentLambda(pair, page, state, $changed));
    }
  }

  /** Shows the current page, animating between pages. */
  public static final void stepTitle(final WizardState state, Composer composer, final int $changed) {
    composer.startRestartGroup(-1380279791);
    // Only state is compared here. Because $changed is ORed in unconditionally, any bits from the
    // caller combine with the comparison result.
    int $dirty = (composer.changed(state) ? 4 : 2) | $changed;
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      LessonStepList steps = state.stepList;
      // Text receives the page state and the step count, plus a content lambda holding steps and
      // state. The fixed key on composableLambda keeps that lambda tied to the same slot across
      // recompositions.
      TextFactory.Text(state.pageState, ModifierExtensions.CENTERED, null, null, steps.size(), null, null, false, null, null, null,
          ComposableLambdaFactory.composableLambda(1077942546, new StepTitleContentLambda(steps, state), composer), composer, 48);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new StepTitleLambda(state, $changed));
    }
  }

  /**
   * The skip button shows the wizard_skip text and, like doneButton, is bound to
   * state.dismissWizard, so skipping ends the wizard the same way finishing it does.
   */
  public static final void skipButton(final WizardState state, Composer composer, final int $changed) {
    composer.startRestartGroup(-1354766478);
    int $dirty;
    if (($changed & 6) == 0) {
      $dirty = $changed | (composer.changed(state) ? 4 : 2);
    } else {
      $dirty = $changed;
    }
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      String stringRes = UiUtils.getStringRes(R.string.wizard_skip, composer);
      float buttonSize = WizardDimens.buttonSize.toPixels(sizeResolver);
      boolean stateChanged = ($dirty & 14) == 4;
      Object objRememberedValue = composer.rememberedValue();
      if (stateChanged || objRememberedValue == EmptyHolder.EMPTY) {
        objRememberedValue = new BoundFunction(0, state, WizardState.class, "dismissWizard", "dismissWizard()V", 0, (byte) 10);
        composer.updateRememberedValue(objRememberedValue);
      }
      Function0 onClick = (Function0) (BoundFunction) objRememberedValue;
      NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.PLAIN_ACCENT, null, buttonSize, false, false, 0.0F, 0.0F, false, true, false, onClick, composer, 806879280, 0, 3508);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      // Kind 2 routes restarts back to skipButton.
      recomposeScopeEndRestartGroup.updateScope(new WizardButtonLambda(state, $changed, (byte) 2));
    }
  }

  /** Renders the wizard screen: background, step overview, current page and navigation bar. */
  public static final void wizardScreen(final LessonStepList steps, final KeyboardState keyboard, Modifier modifier, Composer composer, final int $changed) {
    Alignment bottomAlignment = CloudSyncHelper.BOTTOM_START;
    composer.startRestartGroup(-412422489);
    // steps is compared by instance and keyboard with changed. The value 384 marks modifier as
    // static, so it never counts as a change.
    int $dirty = $changed | (composer.changedInstance(steps) ? 4 : 2) | (composer.changed(keyboard) ? 32 : 16) | 384;
    Modifier modifier2;
    if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
      int stepsDirty = $dirty & 14;
      // FlowSource wraps steps and is rebuilt for a new steps instance. It becomes the supplier
      // for the saveable value below.
      boolean changed = stepsDirty == 4 || composer.changedInstance(steps);
      Object objRememberedValue = composer.rememberedValue();
      // Every remembered slot below is read and written in a fixed order. Adding, removing or
      // reordering one shifts the positions of all later slots.
      Object objempty = Composer.Companion.getEmpty();
      if (changed || objRememberedValue == objempty) {
        objRememberedValue = new FlowSource(steps, (byte) 11);
        composer.updateRememberedValue(objRememberedValue);
      }
      Function0 appActionSource = (Function0) objRememberedValue;
      Object defaultConfig = DelayedValue.DEFAULT_SPEC;
      Object[] inputs = new Object[0];
      Saver delayedValueSaver = DelayedValue.DEFAULT_SPEC;
      // The init lambda is keyed on appActionSource, so a new steps list also rebuilds it. The two
      // constant comparisons report no change after the first pass.
      boolean initChanged = composer.changed(0) | composer.changed(0.0F) | composer.changed(appActionSource);
      Object objRememberedValue1 = composer.rememberedValue();
      if (initChanged || objRememberedValue1 == objempty) {
        objRememberedValue1 = new ChoiceSupplier(appActionSource, (byte) 4);
        composer.updateRememberedValue(objRememberedValue1);
      }
      // The saveable DelayedValue is handled through DelayedValue.DEFAULT_SPEC, with
      // ChoiceSupplier as its initializer.
      DelayedValue delayedValueRememberSaveable = (DelayedValue) ChooserRunner.rememberSaveable(inputs, delayedValueSaver, (Function0) objRememberedValue1, composer, 0);
      // valueState is set on every composition. This makes even a restored value point at the
      // current appActionSource.
      delayedValueRememberSaveable.valueState.setValue(appActionSource);
      MutableInteractionSource colorScheme = delayedValueRememberSaveable.colorScheme;
      Object objRememberedValue2 = composer.rememberedValue();
      if (objRememberedValue2 == objempty) {
        // This Boolean state starts false. It is shared by the effect keyed on colorScheme and the
        // collector built further down.
        objRememberedValue2 = StateFactory.createState(Boolean.FALSE);
        composer.updateRememberedValue(objRememberedValue2);
      }
      FloatEasing lastSavedState = (FloatEasing) objRememberedValue2;
      boolean changed2 = composer.changed(colorScheme);
      Object objRememberedValue3 = composer.rememberedValue();
      if (changed2 || objRememberedValue3 == objempty) {
        // StateEffect captures colorScheme and the flag and is rebuilt when colorScheme changes.
        // rememberHandler also receives colorScheme as its key.
        objRememberedValue3 = new StateEffect(colorScheme, lastSavedState, null, (byte) 1);
        composer.updateRememberedValue(objRememberedValue3);
      }
      AppUtil.rememberHandler((Function2) objRememberedValue3, composer, colorScheme);
      Object[] objArrCopyOf = new Object[0];
      Object objRememberedValue4 = composer.rememberedValue();
      if (objRememberedValue4 == objempty) {
        objRememberedValue4 = new AppActionSource((byte) 24);
        composer.updateRememberedValue(objRememberedValue4);
      }
      Function0 setInitializer = (Function0) objRememberedValue4;
      // The set is saved and restored through stepSaver and starts from the AppActionSource
      // initializer.
      Set set = (Set) ChooserRunner.rememberSaveable(objArrCopyOf, stepSaver, setInitializer, composer, 384);
      Object objRememberedValue5 = composer.rememberedValue();
      if (objRememberedValue5 == objempty) {
        // The coroutine scope is created only once per slot and later handed to WizardState.
        objRememberedValue5 = AppUtil.createRootScope(composer);
        composer.updateRememberedValue(objRememberedValue5);
      }
      CompositionScopedCoroutineScopeCanceller provider = (CompositionScopedCoroutineScopeCanceller) objRememberedValue5;
      boolean stepsChanged = stepsDirty == 4 || composer.changed(steps);
      int keyboardDirty = $dirty & 112;
      // WizardState is rebuilt when steps, keyboard, the saveable value, the set or the scope
      // changes. Each composer.changed call runs on every pass because | does not short-circuit.
      boolean z = stepsChanged | keyboardDirty == 32 | composer.changed(delayedValueRememberSaveable) | composer.changed(set) | composer.changed(provider);
      Object wizardState = composer.rememberedValue();
      if (z || wizardState == objempty) {
        wizardState = new WizardState(steps, keyboard, delayedValueRememberSaveable, set, provider);
        composer.updateRememberedValue(wizardState);
      }
      WizardState state = (WizardState) wizardState;
      boolean darkTheme = (Boolean) composer.consume(AppLocals.DARK_THEME);
      SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
      PaddingProvider environment = sizeResolver.environment;
      boolean isWide = environment.isWide;
      Insets2 insets = environment.insets;
      // SwitchLambda captures state, the saveable value and keyboard, and is passed to
      // AppUtil.rememberCallback along with state.
      boolean changed3 = composer.changed(state) | composer.changed(delayedValueRememberSaveable) | keyboardDirty == 32;
      Object objRememberedValue7 = composer.rememberedValue();
      if (changed3 || objRememberedValue7 == objempty) {
        objRememberedValue7 = new SwitchLambda(state, delayedValueRememberSaveable, keyboard, (byte) 29);
        composer.updateRememberedValue(objRememberedValue7);
      }
      AppUtil.rememberCallback(state, (Function1) objRememberedValue7, composer);
      // FlowCollectLambda captures the flag, the saveable value and state. It is passed to
      // rememberHandler keyed on state.
      boolean changed4 = composer.changed(lastSavedState) | composer.changed(delayedValueRememberSaveable) | composer.changed(state);
      Object objRememberedValue8 = composer.rememberedValue();
      if (changed4 || objRememberedValue8 == objempty) {
        objRememberedValue8 = new FlowCollectLambda(lastSavedState, delayedValueRememberSaveable, state, null);
        composer.updateRememberedValue(objRememberedValue8);
      }
      AppUtil.rememberHandler((Function2) objRememberedValue8, composer, state);
      boolean changed5 = composer.changed(state);
      Object objRememberedValue9 = composer.rememberedValue();
      if (changed5 || objRememberedValue9 == objempty) {
        objRememberedValue9 = new AppLayouts(state, (byte) 1);
        composer.updateRememberedValue(objRememberedValue9);
      }
      Function1 callback = (Function1) objRememberedValue9;
      Modifier modifier4 = Modifier.Companion;
      Modifier modifierClickable = BackgroundModifier.clickable(modifier4, callback);
      Modifier modifier6 = ModifierExtensions.CENTERED;
      Modifier modifierThen = modifierClickable.then(modifier6);
      MeasurePolicy boxMeasureBoxPolicy = BoxLayout.boxPolicy(CloudSyncHelper.TOP_LEFT, false);
      int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap composeNodeRefCurrentRef = composer.getCurrentCompositionLocalMap();
      Modifier modifierMaterialize = GraphRequestUtils.materialize(composer, modifierThen);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ConfigKeys.NODE_CONSTRUCTOR);
      } else {
        composer.useNode();
      }
      UiHelpers.updateComposer(ComposeSetters.setPolicy, composer, boxMeasureBoxPolicy);
      UiHelpers.updateComposer(ComposeSetters.setNodeRef, composer, composeNodeRefCurrentRef);
      Integer numValueOf = iHashCode;
      UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, numValueOf);
      UiHelpers.insertPlaceholder(composer);
      UiHelpers.updateComposer(ComposeSetters.setModifier, composer, modifierMaterialize);
      // The first child paints plainColor for the current theme in the ROUNDED shape. Later Box
      // children draw on top of it in call order.
      BoxLayout.box(BackgroundModifier.background(modifier6, ColorPalette.INSTANCE.plainColor.resolve(darkTheme), LocaleSource.ROUNDED), composer, 0);
      ColumnLayout columnLayout = ColumnLayout.INSTANCE;
      if (isWide) {
        // Wide layout: step overview on the start side, centred vertically above the bottom bar
        composer.startReplaceableGroup(-189376460);
        float top = insets.top;
        // This centres the overview block vertically: take the height left after startOffset and
        // the bar height, halve it, then add the top inset. For a height of 800, a startOffset of
        // 200 and a step spacing of 76, the offset is 262 + top.
        float startOffset = (environment.height - WizardLayoutMetrics.startOffset(sizeResolver) - getStepSpacing(sizeResolver)) / 2.0F + top;
        float fEndOffset = WizardLayoutMetrics.endOffset(sizeResolver);
        boolean zChanged = composer.changed(state);
        Object objRememberedValue10 = composer.rememberedValue();
        if (zChanged || objRememberedValue10 == objempty) {
          // The navigate action is remembered per state, so a new WizardState gives the overview a
          // new action.
          objRememberedValue10 = new NavigateLambda(state, (byte) 0);
          composer.updateRememberedValue(objRememberedValue10);
        }
        Function0 action = (Function0) objRememberedValue10;
        ImmutableList steps2 = steps.steps;
        Modifier modifierPaddingWithDefaults = AppUiUtils.paddingWithDefaults(modifier4, 0.0F, startOffset, 0.0F, 13);
        float start = insets.start;
        // The start padding is the inset plus contentInset. In wide mode stepContent adds
        // contentInset plus endOffset (the first value passed here) to non-special pages, so page
        // content is offset beyond this start.
        WizardCloudLayout.drawWizard(fEndOffset, action, steps2, AppUiUtils.paddingFromEdgesOrDefault(modifierPaddingWithDefaults, sizeResolver.resolveSize(WizardDimens.contentInset) + start, 0.0F, 0.0F, 0.0F, 14), composer, 512);
        composer.endReplaceGroup();
      } else {
        // Narrow layout: step overview at the top
        composer.startReplaceableGroup(-188673380);
        float fEndOffset2 = WizardLayoutMetrics.endOffset(sizeResolver);
        boolean zChanged2 = composer.changed(state);
        Object objRememberedValue11 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue11 == objempty) {
          objRememberedValue11 = new NavigateLambda(state, (byte) 1);
          composer.updateRememberedValue(objRememberedValue11);
        }
        Function0 action2 = (Function0) objRememberedValue11;
        ImmutableList steps3 = steps.steps;
        Modifier modifierColumn = columnLayout.column(modifier4, CloudSyncHelper.TOP_CENTER);
        float start2 = insets.start;
        float top = insets.top;
        // In narrow mode the top padding is the top inset plus startInset, the same startInset
        // that stepContent adds together with startOffset.
        WizardCloudLayout.drawWizard(fEndOffset2, action2, steps3, AppUiUtils.paddingFromEdgesOrDefault(modifierColumn, start2, sizeResolver.resolveSize(WizardDimens.startInset) + top, insets.end, 0.0F, 8), composer, 512);
        composer.endReplaceGroup();
      }
      // The title is composed after the overview and before the bar, so within the Box it draws
      // above the overview.
      stepTitle(state, composer, 0);
      if (isWide) {
        composer.startReplaceableGroup(-187901201);
        // Both bars are aligned to bottomAlignment inside the root Box.
        wizardStepLayout(state, columnLayout.column(modifier4, bottomAlignment), composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(-187730856);
        wizardPageLayout(state, columnLayout.column(modifier4, bottomAlignment), composer, 0);
        composer.endReplaceGroup();
      }
      composer.endNode();
      // modifier2 is the modifier that the restart lambda sends back on recomposition.
      modifier2 = modifier4;
    } else {
      composer.skipToGroupEnd();
      modifier2 = modifier;
    }
    ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
    if (recomposeScopeEndRestartGroup != null) {
      recomposeScopeEndRestartGroup.updateScope(new WizardScreenLambda(steps, keyboard, modifier2, $changed, (byte) 23));
    }
  }

  /** Height of the wide layout's bottom bar. */
  public static final float getStepSpacing(SizeResolver sizeResolver) {
    // The one-row bar needs room only for its tallest item, so the height is titleSpacing +
    // max(dotSize, wizardIconSize) + bottomPadding. With resolved sizes 12, 8, 40 and 24, that
    // gives 12 + 40 + 24 = 76. Insets are not included; stepContent adds the bottom inset itself.
    float fResolveSize = sizeResolver.resolveSize(WizardDimens.titleSpacing);
    float dotSize = sizeResolver.resolveSize(WizardDimens.dotSize);
    float fMax = Math.max(dotSize, sizeResolver.resolveSize(wizardIconSize)) + fResolveSize;
    return sizeResolver.resolveSize(WizardDimens.bottomPadding) + fMax;
  }

    /** Restart block of doneButton/nextButton/skipButton: composes it again with the same arguments (updateScope). */
    record WizardButtonLambda(WizardState state, int $changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind selects which button to re-run: 0 for next, 1 for done and 2 for skip, matching
            // the byte each button passes when it registers. $changed | 1 sets the force bit so
            // the restarted body runs instead of skipping.
            switch (this.kind) {
                case 1:
                    OnboardingWizard.doneButton(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    break;
                case 0:
                    OnboardingWizard.nextButton(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    break;
                case 2:
                    OnboardingWizard.skipButton(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    break;
                default:
                    // Any other kind fails immediately rather than composing nothing.
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of pageIndicator: composes it again with the same arguments (updateScope). */
    record PageIndicatorLambda(int pageCount, int currentPage, Modifier modifier, int $changed, int $default) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // $default is passed unchanged, so a modifier that was defaulted stays defaulted on
            // restart.
            OnboardingWizard.pageIndicator(this.pageCount, this.currentPage, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of stepContent: composes it again with the same arguments (updateScope). */
    record StepContentLambda(OptionalPair pair, int page, WizardState state, int $changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // pair, page and state are replayed as captured when the scope was registered.
            OnboardingWizard.stepContent(this.pair, this.page, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of stepTitle: composes it again with the same arguments (updateScope). */
    record StepTitleLambda(WizardState state, int $changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Only state and the flags are replayed, since stepTitle takes nothing else.
            OnboardingWizard.stepTitle(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of wizardScreen: composes it again with the same arguments (updateScope). */
    record WizardScreenLambda(LessonStepList steps, KeyboardState keyboard, Modifier modifier, int $changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // This reuses the modifier captured at registration, which wizardScreen sets to
            // Modifier.Companion after running its body.
            OnboardingWizard.wizardScreen(this.steps, this.keyboard, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

  /** The lesson wizard under the name ComposeBlockLambda calls it by (holder of wizardScreen). */
  public static final void render(final LessonStepList steps, final KeyboardState keyboard, Modifier modifier, Composer composer, final int $changed) {
    // Delegates with identical arguments, including $changed, so change tracking behaves the same
    // as calling wizardScreen directly.
    wizardScreen(steps, keyboard, modifier, composer, $changed);
  }
}
