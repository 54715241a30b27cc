/*
 * Compose UI for a full-width label overlay: a box with DIM_COLOR at 75% alpha and a remembered
 * pointer-input handler, holding either a row with an icon and then text, or the padded icon
 * alone. The file also defines the three lengths the label resolves, an icon helper, a restart
 * record for recomposition and text composables that pass their arguments on. showLabel follows
 * Compose's group protocol: start a restart group, decide from the changed bits whether to run,
 * build nodes, then register the restart block.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class TextComposables {

	public static final void showLabel(final Modifier overlay, final String text, float marginStart, float marginEnd, final Composer composer, final int i) {
		Modifier modifier2;
		composer.startRestartGroup(941457467);
		// i | 6 marks the first slot, the overlay modifier, as static, so it is never compared.
		int changed2 = i | 6;
		// Each argument has a 3-bit slot above bit 0; an empty slot is filled by comparing, so
		// text changed gives 32 and unchanged gives 16.
		if ((i & 48) == 0) {
			changed2 |= composer.changed(text) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			if (composer.changed(marginStart)) {
				changed2 |= 256;
			} else {
				changed2 |= 128;
			}
		}
		if ((i & 3072) == 0) {
			if (composer.changed(marginEnd)) {
				changed2 |= 2048;
			} else {
				changed2 |= 1024;
			}
		}
		// The mask keeps bit 0 and the low bit of each slot. The result equals 1170 only when
		// every slot reads same or static and the force bit is clear, and then the body is
		// skipped.
		if (composer.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
			SizeResolver measurer = (SizeResolver) composer.consume(CompositionLocals.LOCAL_MEASURER);
			Modifier helper = BackgroundModifiers.background(ModifierExtensions.FILL_MODIFIER, ColorPalette2.withAlpha(ColorPalette2.DIM_COLOR, 0.75f), LocaleSource.DEFAULT_SHAPE);
			// On first composition rememberedValue returns EMPTY; the handler is stored then and
			// reused afterwards, so pointerInput sees the same handler every time.
			Object value = composer.rememberedValue();
			if (value == EmptyHolder.EMPTY) {
				value = LabelTouchHandlers.BLOCK_TOUCHES;
				composer.updateRememberedValue(value);
			}
			Modifier modifier4 = PointerInputModifiers.pointerInput(helper, Unit.INSTANCE, (PointerInputEventHandler) value);
			MeasurePolicy private2 = BoxLayout.boxMeasurePolicy(ScreenLocation.CENTER, false);
			// The box node is set up in a fixed sequence: reuse or create a node, then set the
			// measure policy, locals and key hash, finish setup, and finally apply the modifier.
			int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
			CompositionLocalMap newComposable = composer.getCurrentCompositionLocalMap();
			Modifier materializeModifier = GraphRequestUtils.composeModifier(composer, modifier4);
			composer.startReusableNode();
			Function0 nodeFactory = ComposeUiNode.Constructor;
			// Inserting means the node is new in this composition; otherwise the existing node at
			// this position is reused.
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			UiHelpers.updateComposer(ComposeSetters.SET_POLICY, composer, private2);
			UiHelpers.updateComposer(ComposeSetters.SET_LOCALS, composer, newComposable);
			UiHelpers.updateComposer(ComposeSetters.SET_KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
			UiHelpers.finishNodeSetup(composer);
			UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, materializeModifier);
			Modifier overlayMod = Modifier.Companion;
			// Each branch has its own replace group, so switching between text and no text does
			// not reuse the other layout's slots.
			if (text != null) {
				composer.startReplaceGroup(1311574361);
				Modifier iconMod = Paddings.padding(overlayMod, marginStart, 0.0f, marginEnd, 0.0f, 10);
				Alignment.Vertical alignment2 = ScreenLocation.CENTER_VERTICAL;
				// The gap between the icon and the text is smallTextStyle (16) resolved through
				// the measurer.
				float fSize = TextComposables.smallTextStyle.resolve(measurer);
				Arrangement.SpacedAligned info = new Arrangement.SpacedAligned(fSize, true, new SpacingAlignment((byte) 21));
				MeasurePolicy iconRow = RowLayouts.rowMeasurePolicy(info, alignment2, composer, 48);
				int compoundKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
				CompositionLocalMap materialized = composer.getCurrentCompositionLocalMap();
				Modifier composedModifier2 = GraphRequestUtils.composeModifier(composer, iconMod);
				composer.startReusableNode();
				if (composer.getInserting()) {
					composer.createNode(nodeFactory);
				} else {
					composer.useNode();
				}
				UiHelpers.updateComposer(ComposeSetters.SET_POLICY, composer, iconRow);
				UiHelpers.updateComposer(ComposeSetters.SET_LOCALS, composer, materialized);
				ComposeHelpers.setCompositeKeyHash(compoundKeyHash2, composer, ComposeSetters.SET_KEY_HASH, composer);
				UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, composedModifier2);
				IconComposables.drawIcon(null, ThemeColorPalette.LABEL_ICON.icon.image, 0, 0f, 0f, 0f, 0f, 0d, 0d, null, composer, 0, 1021);
				// The text size comes from bodyTextStyle, and its width is capped at wideTextStyle
				// (260) as resolved by the measurer.
				float totalh = measurer.resolveSize(TextComposables.bodyTextStyle);
				Modifier labelMod = ModifierExtensions.limitWidth(overlayMod, 0f, measurer.resolveSize(TextComposables.wideTextStyle), 1);
				Modifier combinedMarkedLabelMod = labelMod.then(ModifierExtensions.WRAP_MODIFIER);
				TextStyle textParams = new TextStyle(ColorPalette2.LABEL_COLOR, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446);
				// (changed2 >> 3) & 14 moves text's slot into the first argument slot of drawText;
				// for example 32 becomes 4, meaning changed.
				ErrorReporter.drawText(text, totalh, combinedMarkedLabelMod, null, textParams, 0, false, 0, 0, composer, (changed2 >> 3) & 14, 2024);
				// This endNode closes the row, and the later endNode closes the box.
				composer.endNode();
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(1312477515);
				Modifier iconOnlyMod = Paddings.padding(overlayMod, marginStart, 0.0f, marginEnd, 0.0f, 10);
				IconComposables.drawIcon(iconOnlyMod, ThemeColorPalette.LABEL_ICON.icon.image, 0, 0f, 0f, 0f, 0f, 0d, 0d, null, composer, 0, 1020);
				composer.endReplaceGroup();
			}
			composer.endNode();
			modifier2 = overlayMod;
		} else {
			// Skipping keeps the previous output, and the caller's overlay is passed on to the
			// restart block.
			composer.skipToGroupEnd();
			modifier2 = overlay;
		}
		ScopeUpdateScope composeSpecial = composer.endRestartGroup();
		if (!(composeSpecial == null)) {
			composeSpecial.updateScope(new ShowLabelRestart(modifier2, text, marginStart, marginEnd, i, (byte) 0));
		}
	}

	public static final Length smallTextStyle;
	public static final Length bodyTextStyle;
	public static final Length wideTextStyle;

	static {
		// Three lengths with base values 16, 16 and 260: the first is made with createLength, the
		// other two with createScaledLength.
		Length requestBuilder = MediaSupport.createLength(16.0f, null, null, 254);
		smallTextStyle = requestBuilder;
		requestBuilder = MediaSupport.createScaledLength(16.0f, null, null, null, null, null, 254);
		bodyTextStyle = requestBuilder;
		requestBuilder = MediaSupport.createScaledLength(260.0f, null, null, null, null, null, 254);
		wideTextStyle = requestBuilder;
	}

    /**
     * The label's icon (the first commit holds no class of this name): the drawable drawn at the
     * app's icon size (Dimens.iconSize; the call defaults every other argument) through
     * AppMenu.appMenuIcon.
     */
    static final class IconComposables {
        private IconComposables() {
        }

        static void drawIcon(Modifier modifier, int image, int tint, float width, float height, float paddingStart, float paddingEnd,
                double offsetX, double offsetY, Object filter, Composer composer, int changed, int defaults) {
            // Draws image through appMenuIcon at the size the resolver returns for
            // Dimens.iconSize; a null modifier becomes Modifier.Companion.
            float size = ((SizeResolver) composer.consume(CompositionLocals.sizeResolver)).resolveSize(Dimens.iconSize);
            AppMenu.appMenuIcon(image, size, 0f, modifier != null ? modifier : Modifier.Companion, composer, 0);
        }
    }

    /** Restart block of showLabel: composes it again with the same arguments (updateScope). */
    record ShowLabelRestart(Modifier overlay, String text, float marginStart, float marginEnd, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // i | 1 sets the force bit, so the restarted call runs its body.
            TextComposables.showLabel(this.overlay, this.text, this.marginStart, this.marginEnd, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
	/** The app's text; hands on to CrashReporter.Text (see docs/names.md). */
	public static void text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
			int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.runtime.Composer composer, int changed,
			int defaults) {
		CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
				changed, defaults);
	}
	/** The app's text; hands on to CrashReporter.Text (see docs/names.md). */
	public static void Text(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
			int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.runtime.Composer composer, int changed,
			int defaults) {
		CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
				changed, defaults);
	}
	/**
	 * The material form of the app's text (the overflow menu item's title): color and fontSize, where
	 * given, and fontWeight put over style. Bit i of defaults set means the i-th argument was left out
	 * (color 2, fontSize 3, overflow 8, softWrap 9, maxLines 10, minLines 11).
	 */
	public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
			long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
			int minLines, TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1,
			int defaults) {
		// A null style starts from TextStyle.Default.
		TextStyle base = style == null ? TextStyle.Default : style;
		// Left-out color and size become Unspecified, which merge treats as keeping the style's
		// value; for example defaults 12 keeps both the style's color and its size.
		TextStyle merged = base.merge(new androidx.compose.ui.text.SpanStyle(
				(defaults & 4) != 0 ? androidx.compose.ui.graphics.Color.Unspecified : color,
				(defaults & 8) != 0 ? androidx.compose.ui.unit.TextUnit.Unspecified : fontSize, fontWeight, null, null,
				null, null, androidx.compose.ui.unit.TextUnit.Unspecified, null,
				androidx.compose.ui.graphics.Color.Unspecified, null));
		// ((defaults >> 8) & 0xF) << 4 moves the bits for overflow, softWrap, maxLines and
		// minLines down to bits 4 to 7; for example defaults 0x300, with overflow and softWrap
		// left out, becomes 0x30.
		androidx.compose.foundation.text.BasicTextKt.BasicText(text, modifier == null ? Modifier.Companion : modifier,
				merged, overflow, softWrap, maxLines, minLines, composer, 0, ((defaults >> 8) & 0xF) << 4);
	}
}
