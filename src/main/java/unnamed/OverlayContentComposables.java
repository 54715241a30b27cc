/*
 * Draws a help overlay with the low-level Jetpack Compose Composer API. drawDismissButton composes
 * the whole overlay for an OverlayHelper value. It stacks a rounded background box, the content
 * that drawOverlayElement picks for that value, and a clickable inset box holding the dismiss
 * caption and icon. drawOverlayElement either anchors an arrow glyph (drawIconOverlay) and a
 * caption (drawOverlayText) to a screen element whose bounds come from a shared layout map, or
 * lays out icon and caption in a centred column. Each composable opens a restart group and
 * registers a record that calls it again with the same arguments when the runtime restarts that
 * scope.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.FloatState;

public abstract class OverlayContentComposables {

    /**
     * TweenSpec takes duration, delay and easing in that order. This spec therefore animates over
     * 50 ms after a 1000 ms delay, along the standard ease-in-out cubic curve with control points
     * (0.42, 0) and (0.58, 1).
     */
    public static final TweenSpec animationSpec =
            new TweenSpec(
                50,
                1000,
                new CubicBezierEasing(0.42F, 0F, 0.58F, 1F));

    /**
     * Shared length that drawOverlayElement resolves against the current SizeResolver in one of
     * its column cases, where the result becomes the gap between the icon and its caption.
     */
    public static final Length labelTextStyle =
            TextStyleFactory.createLength(16F, null, null, 254);

    /**
     * Draws one glyph, the icon kind's label, as text in the KUHLARROWS font. defaultBits bit 2
     * marks layoutModifier as omitted and bit 4 marks offset as omitted; changedFlags carries the
     * caller's per-argument change bits in three-bit slots. When an offset is given, the glyph is
     * aligned to the parent's top start and shifted by a per-kind anchor. When it is omitted, the
     * modifier alone places the glyph, as in the column layouts that pass 0L with defaultBits 6.
     */
    public static final void drawIconOverlay(
            OverlayIconKind iconKind,
            Modifier layoutModifier,
            long offset,
            Composer composer,
            int changedFlags,
            int defaultBits) {
        // Opens the restart group whose matching endRestartGroup yields the scope used to repeat
        // this call; both the executing and the skipping path must reach that end.
        composer.startRestartGroup(-1849184088);
        // When the modifier was omitted, its slot gets both bits 16 and 32 (0x30). Under the 0x93
        // mask that reads as "same", so an omitted modifier never forces execution.
        int modifierDefault = defaultBits & 2;
        int changed;
        Modifier scopedModifier;
        if (modifierDefault != 0) {
            changed = changedFlags | 0x30;
            scopedModifier = layoutModifier;
        } else {
            scopedModifier = layoutModifier;
            // A supplied modifier is compared with the one stored from the previous composition:
            // 32 records a change, 16 records the same value.
            changed = changedFlags | (composer.changed(layoutModifier) ? 32 : 16);
        }
        int offsetBits;
        // Offset reports 256 only when the caller supplied it and it differs from last time. An
        // omitted offset always reports 128, because its value comes from the default rather than
        // from the caller.
        if ((defaultBits & 4) == 0 && composer.changed(offset)) {
            offsetBits = 256;
        } else {
            offsetBits = 128;
        }
        int dirty = changed | offsetBits;

        // Skip test example: caller flags 2 for iconKind, modifier same (16) and offset same (128)
        // give dirty & 0x93 = 146, so shouldExecute may skip. Any 32 or 256 bit breaks that
        // equality and forces execution. Bit 1 is passed separately and carries the forced-restart
        // mark.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();

            // Bit 1 of changedFlags is set by IconOverlayRecompose. On such a restart with valid
            // defaults, the defaults block is skipped and the values already held are kept.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // An omitted modifier becomes the empty Modifier.Companion, so later then() chains
                // always have a receiver.
                scopedModifier = modifierDefault != 0 ? Modifier.Companion : scopedModifier;

                if ((defaultBits & 4) != 0) {
                    // Unspecified offset
                    offset = 9205357640488583168L;
                }
            }

            composer.endDefaults();
            // The boolean composition local selects the theme's text colour. The SizeResolver
            // turns the shared text lengths into the float sizes used for font size and anchor
            // shifts.
            boolean darkThemeEnabled = (Boolean) composer.consume(LocalBooleanSetting.KEY);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.KEY);

            String iconLabel = iconKind.label;
            Length iconTextStyle = OverlayTextStyles.iconText;
            // Font size comes from iconText, the same length that drawOverlayElement resolves to
            // space captions away from arrows, so glyph and spacing scale together.
            float resolvedFontSize = iconTextStyle.resolve(density);
            FontWeight iconFontFamily = FontFamilyType.KUHLARROWS;
            // Only the colour is given a value: the palette's primary text colour for the current
            // theme. The other arguments stay zero or null.
            TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.primaryTextColor.resolve(darkThemeEnabled), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);

            Modifier positionedModifier;
            // Only a specified offset leads to explicit positioning. With the unspecified value
            // the caller's modifier decides placement, for example inside a centred column.
            if (offset != 9205357640488583168L) {
                // Every anchor shift below is a multiple of this resolved icon size, so the glyph
                // stays at the same relative position across densities.
                float absoluteWidth = density.resolveSize(iconTextStyle);
                long anchor;

                // Shift the anchor so that the arrow glyph's tip lands on the given offset
                switch (iconKind.ordinal()) {
                    // Example for kind 0 with size 20 and offset (100, 50): x = 100 − 1.07·20 =
                    // 78.6 and y = 50 − 20·1.72·0.31 = 39.336.
                    case 0: {
                        float layoutOffsetX = Offset.getX(offset) - 1.07F * absoluteWidth;
                        float layoutOffsetY = Offset.getY(offset) - absoluteWidth * 1.72F * 0.31F;
                        // Packs the floats as an Offset long, with x bits in the high 32 and y
                        // bits in the low 32. The mask stops a negative y's sign extension from
                        // overwriting the x half.
                        anchor = (long) Float.floatToRawIntBits(layoutOffsetX) << 32 | Float.floatToRawIntBits(layoutOffsetY) & 0xffffffffL;
                        break;
                    }
                    // Kind 1 moves x by only 0.19 of the 1.07 width and y by 0.66 of the height
                    // factor. With size 20, that is 4.066 left and 22.704 up.
                    case 1: {
                        float layoutOffsetX = Offset.getX(offset) - 1.07F * absoluteWidth * 0.19F;
                        float layoutOffsetY = Offset.getY(offset) - absoluteWidth * 1.72F * 0.66F;
                        anchor = (long) Float.floatToRawIntBits(layoutOffsetX) << 32 | Float.floatToRawIntBits(layoutOffsetY) & 0xffffffffL;
                        break;
                    }
                    // Kind 2 uses much smaller shifts. With size 20, x moves 0.35·20·0.5 = 3.5
                    // left and y moves 20·1.72·0.06 = 2.064 up.
                    case 2: {
                        float layoutOffsetX = Offset.getX(offset) - 0.35F * absoluteWidth * 0.5F;
                        float layoutOffsetY = Offset.getY(offset) - absoluteWidth * 1.72F * 0.06F;
                        anchor = (long) Float.floatToRawIntBits(layoutOffsetX) << 32 | Float.floatToRawIntBits(layoutOffsetY) & 0xffffffffL;
                        break;
                    }
                    // Kind 3 uses factors 1.15 and 2.2·0.55. With size 20, the anchor moves 23
                    // left and 24.2 up.
                    case 3: {
                        float layoutOffsetX = Offset.getX(offset) - 1.15F * absoluteWidth;
                        float layoutOffsetY = Offset.getY(offset) - absoluteWidth * 2.2F * 0.55F;
                        anchor = (long) Float.floatToRawIntBits(layoutOffsetX) << 32 | Float.floatToRawIntBits(layoutOffsetY) & 0xffffffffL;
                        break;
                    }
                    // Any other kind is placed with its top-start corner exactly at the given
                    // offset.
                    default:
                        anchor = offset;
                        break;
                }

                // The caller's modifier is chained with alignmentType, aligned to the parent's top
                // start, then moved by the anchor's x and y. The offset is therefore relative to
                // that top-start corner, not to the glyph's own default position.
                positionedModifier = ModifierOffsets.offsetWithDefaults(
                    ModifierExtensions.align(
                        scopedModifier.then(ModifierExtensions.alignmentType),
                        AlignmentConstants.TOP_START, 2),
                    Offset.getX(anchor),
                    Offset.getY(anchor),
                    0.0F, 12);
            } else {
                positionedModifier = scopedModifier;
            }

            // Rendering happens whether or not an offset was given; only the modifier passed
            // differs.
            RenderText.renderText(iconLabel, resolvedFontSize, positionedModifier, iconFontFamily, textParams, 3, false, 0, 0, composer, 14158848, 1824);
        } else {
            // A skipped composition keeps the previous output, but the restart scope is still
            // registered below so a later invalidation can run this call again.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when there is no scope to restart. Otherwise the scope
        // receives a block that repeats this call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The record captures scopedModifier and offset after defaults were applied, so a
            // restart receives the resolved values rather than the omitted ones.
            scope.updateScope(new IconOverlayRecompose(iconKind, scopedModifier, offset, changedFlags, defaultBits));
        }
    }

    /**
     * Chooses the overlay content from item's ordinal. Element cases look up a layout element's
     * bounds; when bounds exist, they draw an arrow at a point derived from them and a caption
     * positioned relative to that point. Column cases emit a centred column node padded by the
     * window insets, and text-only cases draw just a caption. Every case opens its own replaceable
     * group with a distinct key, so switching items replaces whole groups instead of reusing
     * mismatched slots.
     */
    public static final void drawOverlayElement(OverlayHelper item, Composer composer, int changed) {
        // These node setters are fetched once and reused by every case that emits its own column
        // node.
        Function2 setModifier = ComposeUiNode.SetModifier;
        Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
        Function2 setRef = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
        Arrangement.HorizontalOrVertical arrangement = Arrangement.Center;
        Alignment.Horizontal centerHorizontally = AlignmentConstants.CENTER_HORIZONTALLY;
        BiasAlignment topStart = AlignmentConstants.TOP_START;
        composer.startRestartGroup(-1777107573);

        // Only the item's ordinal is compared: 4 when it differs from the last composition, 2 when
        // it is the same.
        int changedBits = changed | (composer.changed(item.ordinal()) ? 4 : 2);

        // Skippable only when the item slot reads 2 (same) and bit 0, the forced-restart mark, is
        // clear.
        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            // Window metrics supply insets that pad the column cases and part of one caption, and
            // a spacing value that indents the text-only captions.
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.KEY);
            // The shared container must be set before this composes. If it is not,
            // throwUninitialized is called, and should that call return, throw null raises a
            // NullPointerException, so a null container never reaches the map lookup.
            AppContainer sharedInstance = AppContainer.shared;
            if (sharedInstance == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }

            // Each element case looks its element up in this map. A missing entry yields null, and
            // that case then emits only an empty group.
            ElementLayoutMap elementLayoutMap = (ElementLayoutMap) sharedInstance.elementLayouts.getValue();
            // Resolved icon size used to place captions at multiples of the glyph size away from
            // the arrow point.
            float iconTextSize = OverlayTextStyles.iconText.resolve(density);

            Insets2 insets = paddingProvider.insets;
            float spacing = paddingProvider.spacing;

            Modifier alignment = ModifierExtensions.alignmentType;
            float startInset = insets.start;
            float endInset = insets.end;

            // Base modifier for the column and text-only cases: alignmentType inset on each side
            // by the window insets.
            Modifier offsetModifier = ModifierOffsets.offsetFromEdges(alignment, startInset, insets.top, endInset, insets.bottom);

            int ordinal = item.ordinal();
            OverlayIconKind iconPrimary = OverlayIconKind.PRIMARY;
            OverlayIconKind iconSecondary = OverlayIconKind.SECONDARY;
            OverlayIconKind iconTertiary = OverlayIconKind.TERTIARY;
            Function0 nodeFactory = ComposeUiNode.Constructor;
            Modifier emptyModifier = Modifier.Companion;

            switch (ordinal) {
                // Case 0: the arrow sits 4 units left of RIGHT_TEXT_ICON, at the y that
                // centerOffset gives for its top and bottom. The caption goes 3 icon sizes left
                // and 0.8 below. Example: left 300 and icon size 24 put the arrow at x 296 and the
                // caption at x 224, 19.2 below the arrow's y.
                case 0: {
                    composer.startReplaceableGroup(-2044142433);
                    Rect metrics = elementLayoutMap.get(LayoutElement.RIGHT_TEXT_ICON);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2044040877);
                        float arrowX = metrics.left - 4.0F;
                        float top = metrics.top;
                        float centerY = ComposeHelpers.centerOffset(metrics.bottom, top, 2.0F, top);
                        // changedFlags 6 marks iconKind as a constant, and defaultBits 2 leaves
                        // the modifier omitted while the packed offset is supplied.
                        drawIconOverlay(iconTertiary, null,
                                (long) Float.floatToRawIntBits(arrowX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                                composer, 6, 2);
                        // The caption passes 0 as its third argument with defaults 4, so
                        // drawOverlayText replaces it with 5. The same holds for every caption
                        // call using 0 and 4 below.
                        drawOverlayText(StringResources.stringResource(2131756129, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), arrowX - 3.0F * iconTextSize, iconTextSize * 0.8F + centerY, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2043452745);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Case 1: the arrow goes 8 units above CARD_SCORE, at the x from centerOffset of
                // its left and right. The caption sits one icon size to the right and 1.7 sizes
                // higher; with icon size 24 that is 40.8 above the arrow's y.
                case 1: {
                    composer.startReplaceableGroup(-2043350166);
                    Rect metrics = elementLayoutMap.get(LayoutElement.CARD_SCORE);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2043253415);
                        float left = metrics.left;
                        float centerX = ComposeHelpers.centerOffset(metrics.right, left, 2.0F, left);
                        float arrowY = metrics.top - 8.0F;
                        drawIconOverlay(iconPrimary, null,
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(arrowY) & 0xffffffffL,
                                composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(R.string.overlay_helper_arcade_score, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), centerX + iconTextSize, arrowY - iconTextSize * 1.7F, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2042671049);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Case 2: the arrow goes three quarters of the way down THEORY_CARD, so top 100
                // and bottom 200 give y 175. The caption is centred along the top, shifted by the
                // DRILLS horizontal offset plus the start inset, and placed 1.1 icon sizes below
                // the arrow (24 gives y 201.4).
                case 2: {
                    composer.startReplaceableGroup(-2042556659);
                    Rect metrics = elementLayoutMap.get(LayoutElement.THEORY_CARD);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2042458947);
                        float left = metrics.left;
                        float centerX = ComposeHelpers.centerOffset(metrics.right, left, 2.0F, left);
                        float top = metrics.top;
                        float arrowY = (metrics.bottom - top) * 0.75F + top;
                        long arrowOffset = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(arrowY) & 0xffffffffL;
                        drawIconOverlay(OverlayIconKind.THEORY_CARD_ARROW, null, arrowOffset, composer, 6, 2);
                        String theoryText = StringResources.stringResource(2131756128, composer);
                        Modifier topCentered = ModifierExtensions.align(alignment, AlignmentConstants.TOP_CENTER, 2);
                        float sectionStart = insets.start;
                        drawOverlayText(theoryText,
                                ModifierOffsets.offsetWithDefaults(topCentered, LayoutMetrics.horizontalOffset(ChooserType.DRILLS, density) + sectionStart, iconTextSize * 1.1F + arrowY, endInset, 8),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2041572905);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Case 3 follows case 1 but for CARD_STARS, and the arrow sits only 4 units above
                // the element's top.
                case 3: {
                    composer.startReplaceableGroup(-2041470326);
                    Rect metrics = elementLayoutMap.get(LayoutElement.CARD_STARS);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2041373575);
                        float left = metrics.left;
                        float centerX = ComposeHelpers.centerOffset(metrics.right, left, 2.0F, left);
                        float arrowY = metrics.top - 4.0F;
                        drawIconOverlay(iconPrimary, null,
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(arrowY) & 0xffffffffL,
                                composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(2131756127, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), centerX + iconTextSize, arrowY - iconTextSize * 1.7F, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2040791209);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Case 4: a column with centred arrangement and horizontal centring, holding the
                // secondary icon and a caption lifted by 0.4 of the icon size.
                case 4: {
                    composer.startReplaceableGroup(-2040699480);
                    // The trailing 54 and 48 given to columnMeasurePolicy in these cases are its
                    // own change flags for the arrangement and alignment arguments.
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.resolve(composer, offsetModifier);
                    ConfigKeys.INSTANCE.getClass();
                    // Emits a layout node. The first composition creates it from the constructor,
                    // and later passes reuse the existing node. The setters then push measure
                    // policy, composition locals, key hash and modifier before the children
                    // compose inside, and endNode closes it.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUpdater.set(setRef, composer, nodeRef);
                    ComposeHelpers.setCompositeHash(compositeHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.set(setModifier, composer, inputModifier);
                    // With defaultBits 6 both the modifier and the offset are omitted, so the icon
                    // takes its place from the column.
                    drawIconOverlay(iconSecondary, null, 0L, composer, 6, 6);
                    drawOverlayText(StringResources.stringResource(2131756122, composer),
                            ModifierTranslate.translate(emptyModifier, 0.0F, -iconTextSize * 0.4F, 1), 0, composer, 0, 4);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                // Case 5: the column's children are spaced by labelTextStyle resolved to a size.
                // The caption passes defaults 6, so its modifier is omitted and its third argument
                // becomes 5.
                case 5: {
                    composer.startReplaceableGroup(-2040139558);
                    Length rowSpacingStyle = OverlayContentComposables.labelTextStyle;
                    rowSpacingStyle.getClass();
                    float rowSpacing = density.resolveSize(rowSpacingStyle);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(
                            new Arrangement.SpacedAligned(rowSpacing, false, new SpacingAlignment((byte) 20)), centerHorizontally, composer, 48);
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.resolve(composer, offsetModifier);
                    ConfigKeys.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUpdater.set(setRef, composer, nodeRef);
                    ComposeHelpers.setCompositeHash(compositeHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.set(setModifier, composer, inputModifier);
                    drawIconOverlay(OverlayIconKind.INLINE_ICON, null, 0L, composer, 6, 6);
                    drawOverlayText(StringResources.stringResource(2131756123, composer), null, 0, composer, 0, 6);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                // Case 6 repeats case 4's column with the CENTERED_ICON kind and its own caption.
                case 6: {
                    composer.startReplaceableGroup(-2039624059);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.resolve(composer, offsetModifier);
                    ConfigKeys.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUpdater.set(setRef, composer, nodeRef);
                    ComposeHelpers.setCompositeHash(compositeHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.set(setModifier, composer, inputModifier);
                    drawIconOverlay(OverlayIconKind.CENTERED_ICON, null, 0L, composer, 6, 6);
                    drawOverlayText(StringResources.stringResource(2131756120, composer),
                            ModifierTranslate.translate(emptyModifier, 0.0F, -iconTextSize * 0.4F, 1), 0, composer, 0, 4);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                // Case 7 repeats case 4, but the lifted caption is also indented by 0.7 of the
                // spacing and wrapped.
                case 7: {
                    composer.startReplaceableGroup(-2038482763);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.resolve(composer, offsetModifier);
                    ConfigKeys.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUpdater.set(setRef, composer, nodeRef);
                    ComposeHelpers.setCompositeHash(compositeHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.set(setModifier, composer, inputModifier);
                    drawIconOverlay(iconSecondary, null, 0L, composer, 6, 6);
                    drawOverlayText(StringResources.stringResource(2131756121, composer),
                            ModifierExtensions.wrap(ModifierExtensions.indent(ModifierTranslate.translate(emptyModifier, 0.0F, -iconTextSize * 0.4F, 1), spacing * 0.7F)),
                            0, composer, 0, 4);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                // Cases 8, 10, 9 and 17 draw only a caption. It is aligned inside the inset area
                // and indented by 0.7 of the spacing. Cases 8 and 10 pass 0 with defaults 4, which
                // becomes 5; cases 9 and 17 pass 3 with defaults 0, which is kept.
                case 8:
                    composer.startReplaceableGroup(-2037743413);
                    drawOverlayText(StringResources.stringResource(2131756118, composer),
                            ModifierExtensions.wrap(ModifierExtensions.indent(ModifierExtensions.align(offsetModifier, null, 3), spacing * 0.7F)),
                            0, composer, 0, 4);
                    composer.endReplaceGroup();
                    break;
                case 9:
                    composer.startReplaceableGroup(-2037271283);
                    drawOverlayText(StringResources.stringResource(2131756119, composer),
                            ModifierExtensions.wrap(ModifierExtensions.indent(ModifierExtensions.align(offsetModifier, null, 3), spacing * 0.7F)),
                            3, composer, 0, 0);
                    composer.endReplaceGroup();
                    break;
                case 10:
                    composer.startReplaceableGroup(-2036782041);
                    drawOverlayText(StringResources.stringResource(2131756125, composer),
                            ModifierExtensions.wrap(ModifierExtensions.indent(ModifierExtensions.align(offsetModifier, null, 3), spacing * 0.7F)),
                            0, composer, 0, 4);
                    composer.endReplaceGroup();
                    break;
                // Case 11 has the same column shape and icon as case 4, with a different caption.
                case 11: {
                    composer.startReplaceableGroup(-2039055612);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
                    Modifier inputModifier = ComposeUtils.resolve(composer, offsetModifier);
                    ConfigKeys.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeUpdater.set(setRef, composer, nodeRef);
                    ComposeHelpers.setCompositeHash(compositeHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.set(setModifier, composer, inputModifier);
                    drawIconOverlay(iconSecondary, null, 0L, composer, 6, 6);
                    drawOverlayText(StringResources.stringResource(2131756126, composer),
                            ModifierTranslate.translate(emptyModifier, 0.0F, -iconTextSize * 0.4F, 1), 0, composer, 0, 4);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                }
                // Case 12 draws nothing but still opens and closes its own group, so the group
                // sequence stays consistent across items.
                case 12:
                    composer.startReplaceableGroup(-2036341965);
                    composer.endReplaceGroup();
                    break;
                // Case 13: the arrow sits 2 units left of TIME_BONUS. The caption is translated by
                // centerY − offsetY − icon size, inset horizontally and aligned bottom centre.
                // Example: centerY 500, offsetY 40 and icon 24 give a translation of 436.
                case 13: {
                    composer.startReplaceableGroup(-2036154508);
                    Rect metrics = elementLayoutMap.get(LayoutElement.TIME_BONUS);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2036057757);
                        float arrowX = metrics.left - 2.0F;
                        float top = metrics.top;
                        float centerY = ComposeHelpers.centerOffset(metrics.bottom, top, 2.0F, top);
                        long arrowOffset = (long) Float.floatToRawIntBits(arrowX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                        drawIconOverlay(OverlayIconKind.TIME_BONUS_ARROW, null, arrowOffset, composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(R.string.overlay_helper_drill_results_time_bonus, composer),
                                ModifierExtensions.align(
                                    ModifierOffsets.offsetFromEdgesOrDefault(
                                        ModifierTranslate.translate(emptyModifier, 0.0F, -paddingProvider.offsetY + centerY - iconTextSize, 1).then(alignment),
                                        insets.start, 0.0F, insets.end, 0.0F, 10),
                                    AlignmentConstants.BOTTOM_CENTER, 2),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2035300489);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Case 14: the arrow sits right at SAVE_ICON's left edge, and the caption lies 3
                // icon sizes left and 0.8 below, as in case 0.
                case 14: {
                    composer.startReplaceableGroup(-2035187928);
                    Rect metrics = elementLayoutMap.get(LayoutElement.SAVE_ICON);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2035092138);
                        float left = metrics.left;
                        float top = metrics.top;
                        float centerY = ComposeHelpers.centerOffset(metrics.bottom, top, 2.0F, top);
                        drawIconOverlay(iconTertiary, null,
                                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                                composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(R.string.overlay_helper_custom_drill_save, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), left - 3.0F * iconTextSize, iconTextSize * 0.8F + centerY, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2034506889);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                // Cases 15 and 16 follow case 14 for SHARE_ICON and EDIT_ICON, but their captions
                // sit only 2.5 icon sizes left of the edge.
                case 15: {
                    composer.startReplaceableGroup(-2034395103);
                    Rect metrics = elementLayoutMap.get(LayoutElement.SHARE_ICON);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2034298352);
                        float left = metrics.left;
                        float top = metrics.top;
                        float centerY = ComposeHelpers.centerOffset(metrics.bottom, top, 2.0F, top);
                        drawIconOverlay(iconTertiary, null,
                                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                                composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(R.string.overlay_helper_custom_program_share, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), left - 2.5F * iconTextSize, iconTextSize * 0.8F + centerY, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2033707337);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 16: {
                    composer.startReplaceableGroup(-2033587522);
                    Rect metrics = elementLayoutMap.get(LayoutElement.EDIT_ICON);
                    if (metrics != null) {
                        composer.startReplaceableGroup(-2033491732);
                        float left = metrics.left;
                        float top = metrics.top;
                        float centerY = ComposeHelpers.centerOffset(metrics.bottom, top, 2.0F, top);
                        drawIconOverlay(iconTertiary, null,
                                (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                                composer, 6, 2);
                        drawOverlayText(StringResources.stringResource(R.string.overlay_helper_custom_program_edit_mode, composer),
                                ModifierOffsets.offsetWithDefaults(ModifierExtensions.align(alignment, topStart, 2), left - 2.5F * iconTextSize, iconTextSize * 0.8F + centerY, 0.0F, 12),
                                0, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-2032896873);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 17:
                    composer.startReplaceableGroup(-2032813390);
                    drawOverlayText(StringResources.stringResource(2131756114, composer),
                            ModifierExtensions.wrap(ModifierExtensions.indent(ModifierExtensions.align(offsetModifier, null, 3), spacing * 0.7F)),
                            3, composer, 0, 0);
                    composer.endReplaceGroup();
                    break;
                // An ordinal with no case opens and closes a separate group, then calls
                // noBranchMatched.
                default:
                    composer.startReplaceableGroup(1596636070);
                    composer.endReplaceGroup();
                    WhenChecks.noBranchMatched();
                    return;
            }
        } else {
            composer.skipToGroupEnd();
        }

        // The adapter with kind 1 routes a restart back to this method with the original changed
        // flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambdaAdapter(item, changed, (byte) 1));
        }
    }

    /**
     * Renders a caption in the BODY font at defaultText's resolved size, using the palette's
     * secondary text colour for the current theme. In defaults, bit 2 omits the modifier, which
     * becomes Modifier.Companion, and bit 4 omits i, which becomes 5. i is passed as the sixth
     * TextStyle argument.
     */
    public static final void drawOverlayText(
            String message,
            Modifier arrangement,
            int i,
            Composer composer,
            int changedFlags,
            int defaults) {
        composer.startRestartGroup(-192410345);

        // The message slot reads 4 when the text changed and 2 when it is the same, ORed over the
        // caller's flags.
        int changed = changedFlags | (composer.changed(message) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier textModifier;
        // An omitted modifier gets 0x30 in its slot, which the 0x93 mask reads as unchanged,
        // exactly as in drawIconOverlay.
        if (modifierDefault != 0) {
            changed = changed | 0x30;
            textModifier = arrangement;
        } else {
            textModifier = arrangement;
            changed = changed | (composer.changed(arrangement) ? 32 : 16);
        }

        int alignBits;
        // i reports 256 only when supplied and changed; an omitted i always reports 128.
        if ((defaults & 4) == 0 && composer.changed(i)) {
            alignBits = 256;
        } else {
            alignBits = 128;
        }
        changed |= alignBits;

        // Same skip test as drawIconOverlay: message, modifier and i all reading "same" give 146
        // under the mask.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            composer.startDefaults();

            // On a forced restart with valid defaults the block is skipped. The three change bits
            // of i (0x380) are still cleared whenever i was omitted.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();

                if ((defaults & 4) != 0) {
                    changed &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    textModifier = Modifier.Companion;
                }

                // On a normal pass an omitted i also has its change bits cleared before it takes
                // the default 5.
                if ((defaults & 4) != 0) {
                    changed &= ~0x380;
                    i = 5;
                }
            }

            composer.endDefaults();

            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.KEY);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.KEY);

            // Every caption shares this size, so only the modifier and i vary between callers.
            float fontSize = OverlayTextStyles.defaultText.resolve(density);
            TextStyle params = new TextStyle(
                    ThemeColorPalette.INSTANCE.secondaryTextColor.resolve(darkTheme), 0L, null, 0L, 0L, i, 0,
                    0L, null, 16744446);

            // Forwarded flags: the message bits stay in slot 0 (0xe), and the modifier bits 0x70
            // shift left 3 into 0x380 to match textModifier as renderText's third argument. 0xc00
            // marks the fourth argument, the constant font, as static. Example: changed 0x12 gives
            // 0x2 | 0xc00 | 0x80 = 0xc82.
            RenderText.renderText(message, fontSize, textModifier, FontFamilyType.BODY, params, 0, false, 0, 0,
                    composer, changed & 0xe | 0xc00 | changed << 3 & 0x380, 2016);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // textModifier and i are captured after defaults were applied, so a restart reuses the
            // resolved values.
            TextRenderCall callback = new TextRenderCall(
                    message, textModifier, i, changedFlags, defaults);
            scope.updateScope(callback);
        }
    }

    /**
     * Composes the whole overlay for item. A FloatState starting at 0 is remembered, and both the
     * side-effect block and the click handler are built from it. An outer top-start box contains a
     * rounded background box, then the item's content, then a clickable box inset by the
     * environment's insets. That last box holds the dismiss caption and icon at its bottom end.
     */
    public static final void drawDismissButton(
            OverlayHelper item,
            Composer composer,
            int changed) {
        composer.startRestartGroup(1556637284);
        // Only the item's ordinal is compared, with the same 4 or 2 encoding as
        // drawOverlayElement.
        int changedBits = changed | (composer.changed(item.ordinal()) ? 4 : 2);

        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.KEY);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.KEY);
            Insets2 resolved = density.environment.insets;
            DrillLayoutSpec currentSpec = DrillLayoutProvider.currentSpec(composer);
            // The first composition finds the empty sentinel and stores a new state with value 0.
            // Later compositions get the same instance back, so the effect and the click handler
            // always share one state.
            Object initialValue = composer.rememberedValue();
            Object absorbed = Composer.Companion.getEmpty();

            if (initialValue == absorbed) {
                initialValue = FloatStateFactory.create(0.0F);
                composer.updateRememberedValue(initialValue);
            }

            FloatState floatState = (FloatState) initialValue;
            // The effect block is rebuilt only on first composition or when the state instance
            // changes. Remembered slots are read in call order, so the order of these remember
            // steps must not change.
            boolean changedB = composer.changedInstance(floatState);
            Object sideEffectCall = composer.rememberedValue();

            if (changedB || sideEffectCall == absorbed) {
                sideEffectCall = new ProgramDeleteCoroutine(floatState, null, (byte) 23);
                composer.updateRememberedValue(sideEffectCall);
            }

            // Runs the remembered block with Unit.INSTANCE as its key argument.
            AppUtil.runEffect((Function2) sideEffectCall, composer, Unit.INSTANCE);
            Modifier alignment = ModifierExtensions.alignmentType;
            BiasAlignment topStart = AlignmentConstants.TOP_START;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(topStart, false);
            int depthKey = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap nodeRef = composer.getCurrentCompositionLocalMap();
            Modifier inputModifier = ComposeUtils.resolve(composer, alignment);
            ConfigKeys.INSTANCE.getClass();

            // The outer node opened here is closed by the second endNode at the end; the inner
            // clickable box's node closes first.
            composer.startNode();

            boolean isInserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Constructor;

            if (isInserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, measurePolicy);
            Function2 setRef = ComposeUiNode.SetResolvedCompositionLocals;
            ComposeUpdater.set(setRef, composer, nodeRef);

            Integer depthValue = depthKey;
            Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposeUpdater.set(setCompositeKeyHash, composer, depthValue);
            ComposeUpdater.initializeUpdater(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            ComposeUpdater.set(setModifier, composer, inputModifier);

            // The background box is the outer node's first child, so the overlay content and the
            // clickable area compose after it, on top.
            BoxLayout.Box(
                BackgroundModifier.background(alignment,
                    ThemeColorPalette.INSTANCE.backgroundColor.resolve(darkTheme), ShapeConstants.ROUNDED), composer, 0);

            // Only item's change slot (mask 14) is forwarded, so the content can skip on its own
            // when the item is unchanged.
            drawOverlayElement(item, composer, changedBits & 14);

            String dismissMessage = StringResources.stringResource(R.string.overlay_helper_dismiss, composer);
            // Case-sensitive check for a line break in the dismiss text. It decides below whether
            // the icon is lifted by an extra amount.
            boolean multiline = StringUtils.contains(dismissMessage, "\n", false);
            // The clickable area is the whole box inset by the environment's insets, not by the
            // window metrics used inside the content.
            Modifier modifier3 = ModifierOffsets.offsetFromEdges(alignment, resolved.start, resolved.top, resolved.end, resolved.bottom);
            boolean bl2 = composer.changedInstance(floatState);
            Object object2 = composer.rememberedValue();

            // The click handler is remembered like the effect block and rebuilt only when the
            // state instance changes.
            if (bl2 || object2 == absorbed) {
                object2 = new ClickHandler2(floatState, (byte) 1);
                composer.updateRememberedValue(object2);
            }

            Modifier clickable = BackgroundModifier.clickableWith(modifier3, (Function1) object2);
            MeasurePolicy policy = BoxLayout.measurePolicy(topStart, false);
            int depthKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap ref = composer.getCurrentCompositionLocalMap();
            Modifier modifierKey = ComposeUtils.resolve(composer, clickable);
            // The inner node is emitted with the same create-or-reuse pattern as the outer one,
            // using the clickable modifier.
            composer.startNode();

            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposeUpdater.set(setMeasurePolicy, composer, policy);
            ComposeUpdater.set(setRef, composer, ref);
            ComposeHelpers.setCompositeHash(depthKey2, composer, setCompositeKeyHash, composer);
            ComposeUpdater.set(setModifier, composer, modifierKey);
            BiasAlignment bottomEnd = AlignmentConstants.BOTTOM_END;
            ColumnLayout boxScope = ColumnLayout.INSTANCE;
            Modifier emptyModifier = Modifier.Companion;
            // Both the caption and the icon are aligned to the bottom end of the clickable box.
            Modifier alignedModifier = boxScope.align(emptyModifier, bottomEnd);
            Length labelStyle = OverlayTextStyles.labelText;
            labelStyle.getClass();
            float labelSize = density.resolveSize(labelStyle);
            Length dismissTextStyle = OverlayTextStyles.dismissText;
            dismissTextStyle.getClass();
            float dismissSize = density.resolveSize(dismissTextStyle);

            // The caption is inset from the end by the labelText size and from the bottom by the
            // dismissText size. It passes 3 as its third argument with defaults 0, so the 3 is
            // kept.
            drawOverlayText(dismissMessage, ModifierOffsets.offsetFromEdgesOrDefault(alignedModifier, 0.0F, 0.0F, labelSize, dismissSize, 3), 3, composer, 0, 0);

            Modifier alignedModifier2 = boxScope.align(emptyModifier, bottomEnd);
            Length bodyTextStyle = OverlayTextStyles.bodyText;
            bodyTextStyle.getClass();
            float bodySize = density.resolveSize(bodyTextStyle);
            Length footerTextStyle = OverlayTextStyles.footerText;
            footerTextStyle.getClass();
            float footerSize = density.resolveSize(footerTextStyle);

            // Lift the icon by one extra line height when the dismiss text wraps
            float close = 0.0f;
            if (multiline) {
                Length defaultTextStyle = OverlayTextStyles.defaultText;
                defaultTextStyle.getClass();
                // For a wrapped dismiss text, the icon is raised by the extra value that
                // textMetrics reports for the default text size in the BODY font. Example: footer
                // 16 and extra 20 give a bottom inset of 36.
                close = currentSpec.textMetrics(density.resolveSize(defaultTextStyle), FontFamilyType.BODY).extra;
            }

            Modifier iconModifier = ModifierOffsets.offsetFromEdgesOrDefault(alignedModifier2, 0.0F, 0.0F, bodySize, footerSize + close, 3);
            // defaultBits 4 supplies the modifier but omits the offset, so iconModifier alone
            // positions the dismiss icon.
            drawIconOverlay(OverlayIconKind.DISMISS, iconModifier, 0L, composer, 6, 4);

            // The first endNode closes the clickable box, and the second closes the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope recomposeScope = composer.endRestartGroup();

        if (recomposeScope != null) {
            // Kind 0 routes a restart of this scope back to drawDismissButton with the original
            // flags.
            ComposeLambdaAdapter callback = new ComposeLambdaAdapter(item, changed, (byte) 0);
            recomposeScope.updateScope(callback);
        }
    }

    /** Restart block of drawIconOverlay: composes it again with the same arguments (updateScope). */
    record IconOverlayRecompose(OverlayIconKind iconKind, Modifier layoutModifier, long offset, int changedFlags, int defaultBits) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Calls drawIconOverlay again with the captured arguments and changedFlags | 1. That sets
         * the forced-restart bit, which lets the defaults block be skipped on the repeat.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            OverlayContentComposables.drawIconOverlay(this.iconKind, this.layoutModifier, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultBits);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawOverlayElement: composes it again with the same arguments (updateScope). */
    record ComposeLambdaAdapter(OverlayHelper item, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Kind 0 selects drawDismissButton and any other value selects drawOverlayElement.
            // Both receive the captured item and the original flags with bit 1 set.
            if (this.kind == 0) {
                OverlayContentComposables.drawDismissButton(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            } else {
                OverlayContentComposables.drawOverlayElement(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawOverlayText: composes it again with the same arguments (updateScope). */
    record TextRenderCall(String message, Modifier arrangement, int i, int changedFlags, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Calls drawOverlayText again with the captured message, modifier and i, setting bit 1 of
         * the flags so the defaults block can be skipped.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            OverlayContentComposables.drawOverlayText(this.message, this.arrangement, this.i, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }
}
