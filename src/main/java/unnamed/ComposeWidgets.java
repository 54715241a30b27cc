/*
 * Three themed composables built on the Compose runtime's restartable-group protocol.
 * ThemedSegmentRow and ThemedIconButton pick colors by a boolean option from LocalBooleanSetting
 * and by a state collected from a remembered interaction source, then animate the result.
 * ExpandableSection lays out generated content and an optional caller lambda in one of four
 * arrangements chosen by SegmentKind. Each builds its change flags, lets shouldExecute choose
 * between running the body and skipToGroupEnd, then registers a record as the restart block. Start
 * and end group calls must stay paired in the order shown, or the composer's slot table falls out
 * of step.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.animation.core.SnapSpec;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.graphics.painter.Painter;
public abstract class ComposeWidgets {
    /**
     * ThemedIconButton uses these pairs in place of its color arguments, calling select with the
     * option flag to obtain the color.
     */
    public static final ColorPair lightColors = new ColorPair(ColorUtils.fromArgb(4293848814L), ColorUtils.fromArgb(4282532418L));
    public static final ColorPair darkColors = new ColorPair(ColorUtils.fromArgb(4281545523L), ColorUtils.fromArgb(4291611852L));

    static {
        new ColorPair(ColorUtils.fromArgb(4293848814L), ColorUtils.fromArgb(4281348144L));
        new ColorPair(ColorUtils.fromArgb(4292335575L), ColorUtils.fromArgb(4283453520L));
        new ColorPair(ColorUtils.fromArgb(4281545523L), ColorUtils.fromArgb(4291611852L));
    }

    /**
     * The layout is done by ThemedSegmentRowContent, which receives every layout argument plus the
     * animated color state; this method only computes that color and wraps the body.
     */
    public static final void ThemedSegmentRow(int index, float startPadding, float endPadding, float verticalPadding, Modifier modifier, ColorPair selectedColors, ColorPair unselectedColors, ColorPair textColors, SegmentKind kind, boolean clickable, Function0 onClick, ComposableLambda content, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(1095198678);
        // Change flags for every parameter that the caller did not already mark
        int $dirty;
        // Each parameter owns three bits after bit 0. A changed value writes 4 shifted into its
        // slot and an equal value writes 2. For example, a changed index gives 4 and an unchanged
        // startPadding gives 16.
        if ((changed & 6) == 0) {
            $dirty = (composer.changed(index) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer.changed(startPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer.changed(endPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer.changed(verticalPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            $dirty |= composer.changed(selectedColors) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            $dirty |= composer.changed(unselectedColors) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $dirty |= composer.changed(textColors) ? 8388608 : 4194304;
        }
        // kind is compared by ordinal. 0x30000000 fills both low bits of the clickable slot, which
        // the skip check reads as unchanged, so clickable alone never makes the body run.
        int $dirty2 = ((changed & 0x6000000) == 0 ? $dirty | (composer.changed(kind.ordinal()) ? 67108864 : 33554432) : $dirty) | 0x30000000;
        // The second flag word holds the trailing parameters. Its first slot is filled with 6 so
        // the check below sees it as unchanged; onClick and content take the next two slots and
        // are compared by instance.
        int $dirty1 = changed1 | 6;
        if ((changed1 & 0x30) == 0) {
            $dirty1 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int $dirty3 = (changed1 & 0x180) == 0 ? $dirty1 | (composer.changedInstance(content) ? 256 : 128) : $dirty1;
        // The body is skipped only when every slot in both words shows its unchanged bit and bit 0
        // of the first word, the force flag, is clear. One changed parameter, or a restart with
        // force set, runs the body.
        if (composer.shouldExecute(($dirty2 & 0x12492493) != 306783378 || ($dirty3 & 0x93) != 146, $dirty2 & 1)) {
            // The option flag comes from the LocalBooleanSetting composition local and decides
            // which color of each pair is used.
            boolean isOptionEnabled = (Boolean) composer.consume(LocalBooleanSetting.key);
            composer.startReplaceableGroup(-1801705684);
            // The interaction source lives in the composer's remembered slot. On the first
            // composition the slot holds the EMPTY marker and ArrayLengths.createColorScheme
            // supplies one.
            Object current = composer.rememberedValue();
            MutableInteractionSource colorScheme = (MutableInteractionSource) (current == ComposerCompanion.EMPTY ? ArrayLengths.createColorScheme(composer) : current);
            ComposeState isLightTheme = ModifierTranslate.collectState(colorScheme, composer, 6);
            // A true collected state takes the color from textColors and a false one from
            // unselectedColors, each through the option flag.
            long targetColor = ((Boolean) isLightTheme.getValue()).booleanValue() ? textColors.select(isOptionEnabled) : unselectedColors.select(isOptionEnabled);
            AnimationSpec animationSpec;
            // A true state snaps to the new color at once; a false one eases back through a linear
            // tween.
            if ((Boolean) isLightTheme.getValue()) {
                animationSpec = new SnapSpec();
            } else {
                animationSpec = AnimationSpecs.tween(100, 2, Easings.LINEAR);
            }
            // animateColor returns a state holding the color as it moves toward targetColor, and
            // the body lambda receives that state rather than a fixed color.
            ComposeState animatedColor = AnimationHelpers.animateColor(targetColor, animationSpec, composer, 0);
            // The body lambda captures the layout arguments, the interaction source, onClick,
            // kind, content and the animated color. It is invoked at once inside its own group.
            ComposableLambda computedContent = ComposableLambdaFactory.create(-991573658, new ThemedSegmentRowContent(index, startPadding, endPadding, verticalPadding, modifier, colorScheme, onClick, kind, content, animatedColor), composer);
            composer.startReplaceableGroup(-1800508340);
            computedContent.invoke(composer, 6);
            composer.endReplaceGroup();
            // This closes the outer group opened before the remembered read. The two end calls
            // match the two starts in reverse order.
            composer.endReplaceGroup();
            // After a full run the restart block receives clickable as true; after a skip it keeps
            // the caller's value.
            clickable = true;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart block, and then nothing is
        // registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ThemedSegmentRowScope(index, startPadding, endPadding, verticalPadding, modifier, selectedColors, unselectedColors, textColors, kind, clickable, onClick, content, changed, changed1));
        }
    }

    /**
     * Draws the image resource whose id is index as a clickable icon tinted by an animated color.
     * The body builds its own modifier from Modifier.Companion and takes its colors from
     * lightColors and darkColors.
     */
    public static final void ThemedIconButton(int index, float startPadding, float endPadding, Modifier modifier, ColorPair selectedColors, ColorPair unselectedColors, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(77495561);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer.changed(index) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer.changed(startPadding) ? 32 : 16;
        }
        // 0x36c00 fills both low bits of the modifier slot and of both color-pair slots, so those
        // three never count as changed. endPadding is compared like the two floats before it.
        int $dirty2 = ((changed & 0x180) == 0 ? $dirty | (composer.changed(endPadding) ? 256 : 128) : $dirty) | 0x36c00;
        if ((0x180000 & changed) == 0) {
            $dirty2 |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        Modifier modifier2;
        ColorPair colorPair;
        ColorPair colorPair2;
        // The body is skipped only when index, both paddings and onClick all read as unchanged and
        // the force bit is clear.
        if (composer.shouldExecute((0x92493 & $dirty2) != 599186, $dirty2 & 1)) {
            boolean isOptionEnabled = (Boolean) composer.consume(LocalBooleanSetting.key);
            Object current = composer.rememberedValue();
            MutableInteractionSource colorScheme = (MutableInteractionSource) (current == ComposerCompanion.EMPTY ? ArrayLengths.createColorScheme(composer) : current);
            ComposeState isLightTheme = ModifierTranslate.collectState(colorScheme, composer, 6);
            // A true state takes darkColors and a false one lightColors, each through the option
            // flag. The color snaps when the state is true and tweens otherwise.
            boolean isLight = (Boolean) isLightTheme.getValue();
            colorPair = lightColors;
            colorPair2 = darkColors;
            ComposeState animatedColor = AnimationHelpers.animateColor(isLight ? colorPair2.select(isOptionEnabled) : colorPair.select(isOptionEnabled), ((Boolean) isLightTheme.getValue()).booleanValue() ? new SnapSpec() : AnimationSpecs.tween(100, 2, Easings.LINEAR), composer, 0);
            // index is a resource id. Its own change slot, $dirty2 & 0xe, is handed to the loader
            // as its flags.
            Painter painter = UiUtils.loadVectorOrBitmapResource(index, $dirty2 & 0xe, composer);
            LatencyClickAction action = new LatencyClickAction(0);
            Modifier modifier5 = Modifier.Companion;
            // The click modifier gets the same remembered interaction source the color state is
            // collected from, and the result is then offset by startPadding and endPadding.
            Modifier paddingModifier = ModifierExtensions.offset(ModifierTranslate.clickable(modifier5, colorScheme, null, false, action, onClick, 12), startPadding, endPadding);
            long color = ((ColorPalette2) animatedColor.getValue()).value;
            // The animated color's current value is read here and wrapped in the tint passed to
            // render.
            BorderStroke tint = new BorderStroke(5, color);
            ClefWizardContent.render(painter, null, paddingModifier, null, DrawScope2.DEFAULT, 0.0F, tint, composer, 24632, 40);
            // After a full run the restart block receives these substituted values; after a skip
            // it receives the caller's own.
            modifier2 = modifier5;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            colorPair = selectedColors;
            colorPair2 = unselectedColors;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ThemedIconButtonScope(index, startPadding, endPadding, modifier2, colorPair, colorPair2, onClick, changed));
        }
    }

    /**
     * Emits one layout node whose children are the generated section content and, when present,
     * the caller's content. kind.ordinal chooses a row or column policy and which child comes
     * first.
     */
    public static final void ExpandableSection(int index, float startPadding, float endPadding, long animationDuration, float screenScrollTarget, Modifier modifier, SegmentKind kind, ComposableLambda content, Composer composer, int changed) {
        // The node setters and alignments are read once up front because every branch below emits
        // its nodes with the same steps.
        Function2 setModifier = ComposeUiNode.SetModifier;
        Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
        Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
        Alignment topCenter = SpeedCanvas.TOP_CENTER;
        RowAlignment verticalCenter = SpeedCanvas.VERTICAL_BIAS_CENTER;
        ColumnAlignment horizontalCenter = SpeedCanvas.HORIZONTAL_BIAS_CENTER;
        composer.startRestartGroup(-1177369641);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = (composer.changed(index) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= composer.changed(startPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= composer.changed(endPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer.changed(animationDuration) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= composer.changed(screenScrollTarget) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            $dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            $dirty |= composer.changed(kind.ordinal()) ? 1048576 : 524288;
        }
        // content takes slot 7, bits 22 to 24. An unchanged content writes 4194304 (2 shifted left
        // by 21) and a changed one writes 8388608 (4 shifted left by 21).
        int $dirty2 = (0xc00000 & changed) == 0 ? $dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : $dirty;
        // The body is skipped only when all eight slots read unchanged and the force bit is clear.
        if (composer.shouldExecute((0x492493 & $dirty2) != 4793490, $dirty2 & 1)) {
            // The generated content gets both paddings, index and animationDuration. It is built
            // once and emitted in whichever position the chosen branch gives it.
            ComposableLambda computedContent = ComposableLambdaFactory.create(-650575441, new ExpandableSectionContent(startPadding, endPadding, index, animationDuration), composer);
            int ordinal = kind.ordinal();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            // Ordinals 0 and 1 use the row policy with vertical centering, 2 and 3 the column
            // policy with horizontal centering. Ordinals 0 and 2 put the caller's content first; 1
            // and 3 put the generated content first.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Unknown kind: close the group and fail
                            composer.startReplaceableGroup(-1875800940);
                            composer.endReplaceGroup();
                            // The empty group keeps the start and end calls balanced before
                            // TypeDispatcher.throwInternalError runs.
                            TypeDispatcher.throwInternalError();
                            return;
                        }
                        composer.startReplaceableGroup(-1875762010);
                        // Children are spaced by screenScrollTarget through
                        // Arrangement.SpacedAligned.
                        MeasurePolicy columnLayout = PainterFactory.rememberPainter(new Arrangement.SpacedAligned(screenScrollTarget, true, new SpacingAlignment((byte) 21)), horizontalCenter, composer, 48);
                        // The steps below emit a layout node in the order the Compose node
                        // protocol expects. They read the key hash and locals, materialize the
                        // modifier and start the node, then create it on first insertion or reuse
                        // it. Finally they set the policy, locals, key hash and modifier.
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier composedModifier = NodeFactories.materialize(composer, modifier);
                        composer.startNode();
                        // getInserting is true only while the node is first added; on later
                        // compositions the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater2.set(setMeasurePolicy, composer, columnLayout);
                        Updater2.set(setLocalMap, composer, localMap);
                        ArrayLengths.setCompoundKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                        Updater2.set(setModifier, composer, composedModifier);
                        computedContent.invoke(composer, 6);
                        // A null content still opens and closes a group, under a different key
                        // from the non-null path.
                        if (content == null) {
                            composer.startReplaceableGroup(244202743);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-1931785142);
                            // The caller's content runs with its change slot moved down to slot 0:
                            // ($dirty2 >> 21) & 0xe turns 8388608 into 4 and 4194304 into 2.
                            Helpers.dispatchAndSet($dirty2 >> 21 & 0xe, content, composer, false);
                        }
                        // endNode closes the column node after both children, then endReplaceGroup
                        // closes this branch's keyed group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-1875772506);
                        MeasurePolicy columnLayout = PainterFactory.rememberPainter(new Arrangement.SpacedAligned(screenScrollTarget, true, new SpacingAlignment((byte) 21)), horizontalCenter, composer, 48);
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier composedModifier = NodeFactories.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater2.set(setMeasurePolicy, composer, columnLayout);
                        Updater2.set(setLocalMap, composer, localMap);
                        ArrayLengths.setCompoundKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                        Updater2.set(setModifier, composer, composedModifier);
                        // Ordinal 2 emits the caller's content before the generated content, the
                        // reverse of ordinal 3.
                        if (content == null) {
                            composer.startReplaceableGroup(480792792);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(154056777);
                            Helpers.dispatchAndSet($dirty2 >> 21 & 0xe, content, composer, false);
                        }
                        computedContent.invoke(composer, 6);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceableGroup(-1875786006);
                    // The row policy centers children vertically and spaces them by
                    // screenScrollTarget.
                    MeasurePolicy rowLayout = AlignedPainterFactory.rememberAlignedPainter(new Arrangement.SpacedAligned(screenScrollTarget, true, new SpacingAlignment((byte) 21)), verticalCenter, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = NodeFactories.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater2.set(setMeasurePolicy, composer, rowLayout);
                    Updater2.set(setLocalMap, composer, localMap);
                    ArrayLengths.setCompoundKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                    Updater2.set(setModifier, composer, composedModifier);
                    // Ordinal 1 emits the generated content first, directly in the row, then the
                    // boxed caller content.
                    computedContent.invoke(composer, 6);
                    if (content != null) {
                        composer.startReplaceableGroup(1331255659);
                        // The caller's content is wrapped in its own box node. The box's modifier
                        // is the FlagNodeElement built with 1.0 and false, and its policy aligns
                        // the content to the top center.
                        FlagNodeElement weight = new FlagNodeElement(1.0F, false);
                        MeasurePolicy boxMeasurePolicy = BoxLayout.measurePolicy(topCenter, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = NodeFactories.materialize(composer, weight);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater2.set(setMeasurePolicy, composer, boxMeasurePolicy);
                        Updater2.set(setLocalMap, composer, boxLocalMap);
                        ArrayLengths.setCompoundKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                        Updater2.set(setModifier, composer, boxModifier);
                        // Unlike the column branches, the row branches invoke the content directly
                        // with its shifted slot instead of going through Helpers.dispatchAndSet.
                        content.invoke(composer, $dirty2 >> 21 & 0xe);
                        // This endNode closes the inner box; the row node is closed by the endNode
                        // after the if-else.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(1331352720);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceableGroup(-1875799670);
                MeasurePolicy rowLayout = AlignedPainterFactory.rememberAlignedPainter(new Arrangement.SpacedAligned(screenScrollTarget, true, new SpacingAlignment((byte) 21)), verticalCenter, composer, 48);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier composedModifier = NodeFactories.materialize(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater2.set(setMeasurePolicy, composer, rowLayout);
                Updater2.set(setLocalMap, composer, localMap);
                ArrayLengths.setCompoundKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                Updater2.set(setModifier, composer, composedModifier);
                // Ordinal 0 places the boxed caller content before the generated content.
                if (content != null) {
                    composer.startReplaceableGroup(-589078206);
                    FlagNodeElement weight = new FlagNodeElement(1.0F, false);
                    MeasurePolicy boxMeasurePolicy = BoxLayout.measurePolicy(topCenter, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = NodeFactories.materialize(composer, weight);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater2.set(setMeasurePolicy, composer, boxMeasurePolicy);
                    Updater2.set(setLocalMap, composer, boxLocalMap);
                    ArrayLengths.setCompoundKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                    Updater2.set(setModifier, composer, boxModifier);
                    content.invoke(composer, $dirty2 >> 21 & 0xe);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-588981145);
                    composer.endReplaceGroup();
                }
                computedContent.invoke(composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is registered on both the run and skip paths, so a later invalidation
        // can compose the section again.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ExpandableSectionScope(index, startPadding, endPadding, animationDuration, screenScrollTarget, modifier, kind, content, changed));
        }
    }

    /** Restart block of ThemedSegmentRow: composes it again with the same arguments (updateScope). */
    record ThemedSegmentRowScope(int index, float startPadding, float endPadding, float verticalPadding, Modifier modifier, ColorPair selectedColors, ColorPair unselectedColors, ColorPair textColors, SegmentKind kind, boolean clickable, Function0 onClick, ComposableLambda content, int changed, int changed1) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Bit 0 is set only on the first word because the skip check reads the force flag from
            // there alone. Both words pass through updateChangedFlags before being handed back.
            ComposeWidgets.ThemedSegmentRow(this.index, this.startPadding, this.endPadding, this.verticalPadding, this.modifier, this.selectedColors, this.unselectedColors, this.textColors, this.kind, this.clickable, this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ThemedIconButton: composes it again with the same arguments (updateScope). */
    record ThemedIconButtonScope(int index, float startPadding, float endPadding, Modifier modifier, ColorPair selectedColors, ColorPair unselectedColors, Function0 onClick, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // A restart passes back whatever was stored: the substituted modifier and colors after
            // a full run. The forced bit 0 makes the body run again.
            ComposeWidgets.ThemedIconButton(this.index, this.startPadding, this.endPadding, this.modifier, this.selectedColors, this.unselectedColors, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ExpandableSection: composes it again with the same arguments (updateScope). */
    record ExpandableSectionScope(int index, float startPadding, float endPadding, long animationDuration, float screenScrollTarget, Modifier modifier, SegmentKind kind, ComposableLambda content, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Bit 0 forces the body to run on restart even when every slot reads unchanged.
            ComposeWidgets.ExpandableSection(this.index, this.startPadding, this.endPadding, this.animationDuration, this.screenScrollTarget, this.modifier, this.kind, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
