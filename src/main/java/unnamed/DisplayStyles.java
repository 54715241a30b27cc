/*
 * Composes the display-style picker screen and the cards shown in it. displayStyleConfiguration
 * builds a DisplayStyleState keyed on its string argument and works out a card size from the
 * window width and the icon length. It then hands both to a content lambda shown by
 * ScreenComponents.screen. displayStyleItem draws one card as a box node holding an image, a
 * localized label and a click region of the same size. Both methods compute per-parameter change
 * flags, skip their body when nothing changed, and register an updater that recomposes them with
 * the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.ui.graphics.painter.Painter;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class DisplayStyles {
  public static final ImmutableList displayStyles =
      ContentHolder.toImmutableList(new NotationStyle[] { NotationStyle.MODERN,
      NotationStyle.CLASSIC, NotationStyle.HANDWRITTEN, NotationStyle.JAZZ });


  /**
   * Draws one style card. n and n2 size the box, the image and the click region alike, and n2 also
   * scales the two values passed to the label.
   */
  public static final void displayStyleItem(final DisplayStyleState displayStyleState, final NotationStyle notationStyle, final float n, final float n2, Composer startRestartGroup, final int n3) {
    startRestartGroup.startRestartGroup(-1483825171);
    int n4;
    if (startRestartGroup.changed(displayStyleState)) {
      n4 = 4;
    }
    else {
      n4 = 2;
    }
    // Each parameter gets a flag group: 4 or 2 for the state, 32 or 16 for the style ordinal, 256
    // or 128 for n, and 2048 or 1024 for n2. In each pair the higher value means changed.
    final int n5 = n3 | n4 | (startRestartGroup.changed(notationStyle.ordinal()) ? 32 : 16) | (startRestartGroup.changed(n) ? 256 : 128) | (startRestartGroup.changed(n2) ? 2048 : 1024);
    // 0x492 is the pattern where all four groups read unchanged and bit 0 is clear. Only then is
    // the body skipped through skipToGroupEnd.
    if (startRestartGroup.shouldExecute((n5 & 0x493) != 0x492, n5 & 0x1)) {
      final boolean b = (Boolean)startRestartGroup.consume(LocalBooleanSetting.LOCAL);
      final Resources resources = (Resources)startRestartGroup.consume(ResourceLocals.LOCAL);
      final PaddingProvider componentActivity = (PaddingProvider)startRestartGroup.consume(WindowMetricsUtil.metricsProvider);
      // Both values scale with n2: for n2 = 128 they are 15 and 8 before conversion with the
      // density.
      final float pixels = ContentHolder.toPixels(15.0f * n2 / 128.0f, componentActivity.density);
      final float pixels2 = ContentHolder.toPixels(8.0f * n2 / 128.0f, componentActivity.density);
      final int n6 = n5 & 0x70;
      // The label is looked up again only when the style's flag bits (0x70) read changed or
      // Resources changed. Otherwise the remembered string is reused.
      final boolean changed = n6 == 0x20 | startRestartGroup.changed(resources);
      Object rememberedValue = startRestartGroup.rememberedValue();
      if (changed || rememberedValue == Composer.Companion.getEmpty()) {
        final String string = "pref_display_style_".concat(notationStyle.key);
        resources.getClass();
        final int identifier = resources.getIdentifier(string, "string", "com.zalberio.completemusicreadingtrainer");
        String s;
        // A missing string resource (identifier 0) yields an empty label rather than a call to
        // getText with an invalid id.
        if (identifier == 0) {
          s = "";
        }
        else {
          s = resources.getText(identifier).toString();
        }
        rememberedValue = s;
        startRestartGroup.updateRememberedValue(rememberedValue);
      }
      final String s2 = (String)rememberedValue;
      final Modifier instance = Modifier.Companion;
      final Modifier emptyModifier = ModifierExtensions.sizeModifier(instance, n, n2);
      final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(CloudSyncHelper.BOTTOM_CENTER, false);
      final int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
      final CompositionLocalMap currentNodeRef = startRestartGroup.getCurrentCompositionLocalMap();
      final Modifier applyCompositionModifier = GraphRequestUtils.applyCompositionModifier(startRestartGroup, emptyModifier);
      ConfigKeys.DISPLAY_STYLE_KEY.getClass();
      // When inserting, a new layout node is created; on recomposition the existing node is
      // reused. Measure policy, locals, key and modifier are then written to it in that order.
      startRestartGroup.startReusableNode();
      if (startRestartGroup.getInserting()) {
        startRestartGroup.createNode(NodeFactories.LAYOUT_NODE);
      }
      else {
        startRestartGroup.useNode();
      }
      UiHelpers.updateComposer(ComposeSetters.MEASURE_POLICY, startRestartGroup, measurePolicy);
      UiHelpers.updateComposer(ComposeSetters.NODE_REF, startRestartGroup, currentNodeRef);
      final Integer key = hashCode;
      UiHelpers.updateComposer(ComposeSetters.KEY, startRestartGroup, key);
      UiHelpers.insertPlaceholder(startRestartGroup);
      UiHelpers.updateComposer(ComposeSetters.MODIFIER, startRestartGroup, applyCompositionModifier);
      int n8;
      // The style ordinal picks the card image. Any ordinal beyond 3 goes to
      // TypeDispatcher.throwInternalError.
      final int ordinal = notationStyle.ordinal();
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            if (ordinal != 3) {
              TypeDispatcher.throwInternalError();
              return;
            }
            n8 = R.drawable.display_style_jazz;
          }
          else {
            n8 = R.drawable.display_style_handwritten;
          }
        }
        else {
          n8 = R.drawable.display_style_classic;
        }
      }
      else {
        n8 = R.drawable.display_style_modern;
      }
      final Painter loadVectorOrBitmapResource = UiUtils.loadVectorOrBitmapResource(n8, 0, startRestartGroup);
      final Modifier emptyModifier2 = ModifierExtensions.sizeModifier(instance, n, n2);
      ColorPalette.INSTANCE.getClass();
      // The image tint and, below, the text color both come from select on the consumed boolean
      // setting.
      final long tint = ColorPalette.A2.select(b);
      final TintFilter colorTint = new TintFilter(5, tint);
      ClefWizardContent.image(loadVectorOrBitmapResource, null, emptyModifier2, null, ContentScales.fit, 0.0f, colorTint, startRestartGroup, 24632, 40);
      final TextStyle textParams = new TextStyle(ColorPalette.B2.select(b), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
      ErrorReporter.showText(s2, pixels, AppUiUtils.paddingFromEdgesOrDefault(instance, 0.0f, 0.0f, 0.0f, pixels2, 7), null, textParams, 0, false, 0, 0, startRestartGroup, 0, 2024);
      // The click handler is rebuilt when the state's flags read changed (value 4 in bits 0xE) or
      // the style's flags read changed. Otherwise the remembered handler is reused.
      final int n11 = ((n5 & 0xE) == 4 ? 1 : 0) | (n6 == 0x20 ? 1 : 0);
      Object rememberedValue2 = startRestartGroup.rememberedValue();
      if (n11 != 0 || rememberedValue2 == Composer.Companion.getEmpty()) {
        rememberedValue2 = new StyleClickHandler(displayStyleState, notationStyle, (byte) 28);
        startRestartGroup.updateRememberedValue(rememberedValue2);
      }
      // The click region has the same size as the image, so taps anywhere on the card reach the
      // handler.
      ClickRegion.draw((Function0)rememberedValue2, ModifierExtensions.sizeModifier(instance, n, n2), startRestartGroup, 0);
      startRestartGroup.endNode();
    }
    else {
      startRestartGroup.skipToGroupEnd();
    }
    // endRestartGroup is null when no recomposition scope is needed. Otherwise the updater
    // recomposes this card later with the same arguments.
    final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new DisplayStyleItemUpdater(displayStyleState, notationStyle, n, n2, n3));
    }
  }

  /**
   * Builds the state for s, sizes the cards and shows the configuration screen with a content
   * lambda that holds them.
   */
  public static final void displayStyleConfiguration(final String s, Composer startRestartGroup, final int n) {
    s.getClass();
    startRestartGroup.startRestartGroup(-1550924924);
    int n2;
    if (startRestartGroup.changed(s)) {
      n2 = 4;
    }
    else {
      n2 = 2;
    }
    final int n3 = n | n2;
    if (startRestartGroup.shouldExecute((n3 & 0x3) != 0x2, n3 & 0x1)) {
      final int n4 = n3 & 0xE;
      final Object[] keys = { s };
      int b;
      // b is set when the flags mark s as changed. When the flags leave it undecided, b is set if
      // the composer reports a change. Either way the factory is then rebuilt.
      if ((n4 ^ 0x6) > 4 && startRestartGroup.changed(s) || (n3 & 0x6) == 0x4) {
        b = 1;
      }
      else {
        b = 0;
      }
      Object rememberedValue = startRestartGroup.rememberedValue();
      if (b != 0 || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new ActionTask2(s, (byte)15);
        startRestartGroup.updateRememberedValue(rememberedValue);
      }
      final Function0 factory = (Function0)rememberedValue;
      // rememberKeyed, keyed by the class-name hash and s, keeps one DisplayStyleState until s
      // changes, then creates a new one from the factory.
      final DisplayStyleState displayStyleState = (DisplayStyleState)CommonUtilsKt.rememberKeyed(DisplayStyleState.class.getName().hashCode(), Arrays.copyOf(keys, 1), factory, startRestartGroup, 0);
      final boolean n6 = (Boolean)startRestartGroup.consume(LocalBooleanSetting.LOCAL);
      final PaddingProvider componentActivity = (PaddingProvider)startRestartGroup.consume(WindowMetricsUtil.metricsProvider);
      final SizeResolver sizeResolver = (SizeResolver)startRestartGroup.consume(CompositionLocals.SIZE_RESOLVER);
      final float n7 = componentActivity.availableWidth - DialogDimens.horizontalPadding.resolve(sizeResolver);
      final Length icon_LENGTH = StyleSpecs.ICON_LENGTH;
      icon_LENGTH.getClass();
      // The card size is the resolved icon length, capped at 18% (tablet) or 28% of the width left
      // after horizontal padding. With 400 available and 40 padding on a phone, the cap is 360 *
      // 0.28 = 100.8, and n8 * 2.5 = 252 is passed to the lambda alongside it.
      final float n8 = Math.min(sizeResolver.resolveSize(icon_LENGTH), n7 * (componentActivity.isTablet ? 0.18f : 0.28f));
      final Boolean value = Boolean.FALSE;
      final ComposableLambda create = ComposableLambdaFactory.create(-1036526313, new DisplayStyleConfigurationLambda(n6, componentActivity, sizeResolver, displayStyleState, n8 * 2.5f, n8), startRestartGroup);
      ScreenComponents.screen(s, ChooserType.DISPLAY_STYLE_CONFIGURATION, null, null, null, null, null, null, false, false, null, false, null, false, null, null, null, false, null, null, value, null, create, startRestartGroup, n4 | 0x30, 390, 24960, 12577788);
    }
    else {
      startRestartGroup.skipToGroupEnd();
    }
    final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new DisplayStyleConfigurationUpdater(s, n, (byte)16));
    }
  }

    /** Restart block of displayStyleItem: composes it again with the same arguments (updateScope). */
    record DisplayStyleItemUpdater(DisplayStyleState displayStyleState, NotationStyle notationStyle, float n, float n2, int n3) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Or-ing in 1 sets the force bit, so the restarted call runs its body rather than
            // skipping.
            DisplayStyles.displayStyleItem(this.displayStyleState, this.notationStyle, this.n, this.n2, composer, RecomposeScopeImplKt.updateChangedFlags(this.n3 | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of displayStyleConfiguration: composes it again with the same arguments (updateScope). */
    record DisplayStyleConfigurationUpdater(String s, int n, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The force bit set here makes the restarted screen compose its body again.
            DisplayStyles.displayStyleConfiguration(this.s, composer, RecomposeScopeImplKt.updateChangedFlags(this.n | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
