/*
 * Three Compose functions written directly against the Composer. ProgressIndicator wraps a content
 * lambda in a bordered, background-filled layout node; ProgressIndicatorWithDefaults fills in
 * Modifier.Companion or the shared defaults for arguments flagged in defaultsMask and forwards to
 * it; ErrorBanner builds a selectable row with an optional icon box and a label. Each opens a
 * restart group, turns the changed flags plus its own comparisons into a dirty mask, skips its
 * body when every argument reads as unchanged, and registers a nested record so the runtime can
 * recompose it with the same arguments.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
public abstract class ProgressIndicatorKt {
   /**
    * Colours used when colors is defaulted: the palette primary, the app background twice, and two
    * copies of the background at alpha 0.38.
    */
   public static final ProgressColors defaults;

   static {
      LazyNodeFactory theme = ThemeColors.INSTANCE;
      long primary = ColorPalette2.PRIMARY;
      long background = ColorPalette2.APP_BACKGROUND;
      defaults = new ProgressColors(primary,
            background, background,
            ColorPalette2.withAlpha(background, 0.38F),
            ColorPalette2.withAlpha(background, 0.38F));
   }

   public static final void ProgressIndicator(ProgressColors colors, Modifier modifier, ComposableLambda content,
         Composer composer, int changed) {
      composer.startRestartGroup(-527864079);
      int dirty;
      // changed holds three bits per argument after force bit 0: colors in bits 1-3, modifier in
      // 4-6, content in 7-9. A slot whose two low bits are zero is compared here, recording 4, 32
      // or 256 when it changed and 2, 16 or 128 when it did not.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(colors) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // The body is skipped only when all three slots read as unchanged and bit 0 is clear:
      // 2|16|128 = 146 masks with 0x93 to 146, while a changed colors gives 4|16|128 = 148, which
      // masks to 144 and runs the body.
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         ShapeHolder shape = ProgressDefaults.SHAPE;
         // The caller's modifier gets the border first, then the colors.background fill, then
         // padding from TOP_PADDING, before applyModifiers adds the remembered context holder.
         Modifier scrollModifier = ModifierTranslate.applyModifiers(
               AppUiUtils.paddingSymmetricOrDefault(
                     ListUtils.wrap(BackgroundModifier.background(
                           BorderModifiers.border(modifier, 3.0F, ShapeFactory.roundedCorners(4.0F), false, 28),
                           colors.background, LocaleSource.DEFAULT_SHAPE)),
                     0.0F, ProgressDefaults.TOP_PADDING, 1),
               ModifierTranslate.rememberContextHolder(composer), true, null);
         // Lifts content's bits 7-9 to 10-12; shifted down by 6 below, they land in bits 4-6, the
         // slot after the scope in the lambda's own call.
         int contentFlags = dirty << 3 & 0x1c00;
         MeasurePolicy measurePolicy = ColumnMeasure.measurePolicy(DrillUiUtils.sharedSerializer, ih2.F,
               composer, 0);
         int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
         Modifier materialized = GraphRequestUtils.rememberModifier(composer, scrollModifier);
         composer.startReusableNode();
         // A new UI node is created on first insertion; on recomposition the existing node is
         // reused and its properties are set again.
         if (composer.getInserting()) {
            composer.createNode(NodeFactories.uiNodeFactory);
         } else {
            composer.useNode();
         }

         UiHelpers.updateComposer(ComposeSetters.SETTER_PAINTER, composer, measurePolicy);
         UiHelpers.updateComposer(ComposeSetters.SETTER_REF, composer, nodeRef);
         Integer hash = hashCode;
         UiHelpers.updateComposer(ComposeSetters.SETTER_HASH, composer, hash);
         UiHelpers.insertPlaceholder(composer);
         UiHelpers.updateComposer(ComposeSetters.SETTER_MODIFIER, composer, materialized);
         // E.g. content reported changed (256): 256 << 3 = 2048, >> 6 = 32, | 6 gives 38, so the
         // lambda sees the scope slot as 6 and itself as changed.
         Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
         content.invoke(ContentScope.INSTANCE, composer, contentChanged);
         composer.endNode();
      } else {
         // Nothing changed, so the group's previous output is kept.
         composer.skipToGroupEnd();
      }

      // A returned scope gets a record that recomposes with the original flags plus the force bit.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ProgressIndicatorRecompose(colors, modifier, content, changed, (byte) 3));
      }
   }

   /**
    * Bit 1 of defaultsMask marks modifier as omitted and bit 2 colors; omitted arguments are not
    * compared, and defaults are filled in only when the body runs.
    */
   public static final void ProgressIndicatorWithDefaults(Modifier modifier, ProgressColors colors, Function1 content,
         Composer composer, int changed, int defaultsMask) {
      composer.startRestartGroup(-625529233);
      int modifierDefault = defaultsMask & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      }

      int colorsDefault = defaultsMask & 2;
      // A defaulted colors sets its slot to 0x30 so it is not compared; content is compared by
      // instance on every call.
      int dirtyAll = (colorsDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(colors) ? 32 : 16))
            | (composer.changedInstance(content) ? 256 : 128);
      if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (colorsDefault != 0) {
            colors = ProgressIndicatorKt.defaults;
         }

         ProgressIndicator(colors, modifier,
               ComposableLambdaFactory.create(-250345048, new ComposeBlockLambda(content, colors, (byte) 5), composer),
               composer, dirtyAll >> 3 & 0xe | 0x180 | dirtyAll << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      // Carry the possibly replaced modifier and colors into the restart record; defaultsMask
      // travels too, so a restart applies the same defaults again.
      Modifier finalModifier = modifier;
      ProgressColors finalColors = colors;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ProgressIndicatorWithDefaultsRecompose block = new ProgressIndicatorWithDefaultsRecompose(finalModifier, finalColors, content, changed,
               defaultsMask, (byte) 3);
         scope.updateScope(block);
      }
   }

   /**
    * Shows an icon box when icon is non-null, then the label; enabled picks the icon and label
    * colours and goes with label to the selectable modifier.
    */
   public static final void ErrorBanner(String label, boolean enabled, ProgressColors colors, Modifier modifier,
         CallbackTriple icon, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-2001167027);
      int dirty;
      // Six slots follow the force bit: label, enabled, colors, modifier, icon and onClick, each
      // compared only when its low bits are clear.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(enabled) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(colors) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(icon) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      }

      // All six unchanged gives 2+16+128+1024+8192+65536 = 74898, which the mask 0x12493 leaves as
      // is, so the body is skipped; any slot reported changed, or bit 0, makes it run.
      if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
         ShapeHolder shape = ProgressDefaults.SHAPE;
         float horizontalPadding = ProgressDefaults.HORIZONTAL_PADDING;
         // Children are spaced by HORIZONTAL_PADDING, which is also passed to the row padding
         // below.
         Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(horizontalPadding, true, new SpacingAlignment((byte) 21));
         // The stored click action is rebuilt only when enabled or onClick compared as changed (32
         // or 131072) or the slot still holds Composer.Companion.getEmpty(). Otherwise the stored instance is
         // reused.
         int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0);
         Object clickAction = composer.rememberedValue();
         if (invalid != 0 || clickAction == Composer.Companion.getEmpty()) {
            clickAction = new ActionWrapper(enabled, onClick, (byte) 3);
            composer.updateRememberedValue(clickAction);
         }

         Modifier rowModifier = AppUiUtils.paddingSymmetricOrDefault(
               SizeModifiers.sizeIn(
                     ModifierTranslate.selectable(modifier, enabled, label, (Function0) clickAction)
                           .T(SizeModifiers.FILL_MAX_WIDTH),
                     112.0F, 48.0F, 280.0F, 48.0F),
               horizontalPadding, 0.0F, 2);
         MeasurePolicy rowPolicy = RowMeasure.measurePolicy(arrangement, shape, composer, 54);
         int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
         Modifier materialized = GraphRequestUtils.rememberModifier(composer, rowModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 nodeFactory = ComposeUiNode.Constructor;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeSetter setPolicy = ComposeSetters.SETTER_PAINTER;
         UiHelpers.updateComposer(setPolicy, composer, rowPolicy);
         ComposeSetter setRef = ComposeSetters.SETTER_REF;
         UiHelpers.updateComposer(setRef, composer, nodeRef);
         Integer hash = hashCode;
         ComposeSetter setHash = ComposeSetters.SETTER_HASH;
         UiHelpers.updateComposer(setHash, composer, hash);
         UiHelpers.insertPlaceholder(composer);
         ComposeSetter setModifier = ComposeSetters.SETTER_MODIFIER;
         UiHelpers.updateComposer(setModifier, composer, materialized);
         // An empty replace group keeps the icon-less composition in step; the two keys differ, so
         // adding or removing the icon replaces that group rather than reusing its slots.
         if (icon == null) {
            composer.startReplaceGroup(-1597947094);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1597947093);
            float iconPadding = ProgressDefaults.ICON_PADDING;
            Modifier iconModifier = SizeModifiers.padding(Modifier.Companion, iconPadding, 0.0F, iconPadding,
                  iconPadding, 2);
            MeasurePolicy boxPolicy = BoxMeasure.measurePolicy(ih2.t, false);
            int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconRef = composer.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = GraphRequestUtils.rememberModifier(composer, iconModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            UiHelpers.updateComposer(setPolicy, composer, boxPolicy);
            UiHelpers.updateComposer(setRef, composer, iconRef);
            ComposeHelpers.setCompositeKeyHash(iconHash, composer, setHash, composer);
            UiHelpers.updateComposer(setModifier, composer, iconMaterialized);
            long iconColor = enabled ? colors.icon : colors.iconDisabled;
            icon.invoke(new ColorPalette2(iconColor), composer, 0);
            composer.endNode();
            composer.endReplaceGroup();
         }

         long labelColor = enabled ? colors.primary : colors.primaryDisabled;
         byte labelFlags = ProgressDefaults.LABEL_FLAGS;
         long labelSize = ProgressDefaults.LABEL_SIZE;
         FontWeight labelWeight = ProgressDefaults.LABEL_WEIGHT;
         long labelSpacing = ProgressDefaults.LABEL_SPACING;
         long labelHeight = ProgressDefaults.LABEL_HEIGHT;
         TextStyle style = new TextStyle(labelColor, labelSize, labelWeight, labelHeight, 0L, labelFlags, 0,
               labelSpacing, null, 16613240);
         // FlagNodeElement(1.0, true) gives the label weight 1 with fill, so it takes the row
         // width left after the icon; dirty & 0xe forwards label's own slot bits.
         UiHelpers.text(label, new FlagNodeElement(1.0F, true), style, 0, false, 1, 0, composer,
               dirty & 0xe | 0x180000, 952);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ErrorBannerRecompose(label, enabled, colors, modifier, icon, onClick, changed));
      }
   }

    /** Restart block of ProgressIndicator: composes it again with the same arguments (updateScope). */
    record ProgressIndicatorRecompose(ProgressColors colors, Modifier modifier, ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Sets the force bit on the saved flags before updateChangedFlags; the force argument
            // is not read.
            ProgressIndicatorKt.ProgressIndicator(this.colors, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ProgressIndicatorWithDefaults: composes it again with the same arguments (updateScope). */
    record ProgressIndicatorWithDefaultsRecompose(Modifier modifier, ProgressColors colors, Function1 content, int changed, int defaultsMask, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ProgressIndicatorKt.ProgressIndicatorWithDefaults(this.modifier, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultsMask);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ErrorBanner: composes it again with the same arguments (updateScope). */
    record ErrorBannerRecompose(String label, boolean enabled, ProgressColors colors, Modifier modifier, CallbackTriple icon, Function0 onClick, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ProgressIndicatorKt.ErrorBanner(this.label, this.enabled, this.colors, this.modifier, this.icon, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
