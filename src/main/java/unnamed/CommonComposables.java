/*
 * Builds the shared pieces of a dialog-style screen: labels, titles, headers, icons, a progress
 * ring, highlighted action rows, lists of action chips, a scrolling column and a rounded surface
 * card. renderItem picks a renderer by the runtime type of a SegmentBase, and the text-input,
 * content-item and section-card renderers each wrap their content in renderSurface.
 * renderActionRow calls renderProgress, which uses the static pulse transitions, and the row's
 * background uses the static highlight colour and fade tween. The composable methods read a
 * SizeResolver, and most also read a boolean theme flag, from composition locals. Each composable
 * method opens a restart group, builds a dirty bitmask from its arguments, skips its body when
 * nothing changed, and registers a record that calls it again with the same arguments and the
 * caller's flags with bit 0 set.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.Indication;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.semantics.Role;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import java.util.WeakHashMap;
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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Shared composable UI components for the application.
 * Contains reusable UI elements with consistent styling and behavior.
 */
public abstract class CommonComposables {
    /**
     * Enter transition of the progress indicator.
     */
    public static final EnterTransition pulseStartSpec;

    /**
     * Exit transition of the progress indicator.
     */
    public static final ExitTransition pulseEndSpec;

    /**
     * Light/dark color pair of the action row progress indicator.
     */
    public static final ColorPair accentColors = new ColorPair(
            ColorUtils.colorFromLong(4281545523L),
            ColorUtils.colorFromLong(4292730333L)
    );

    /**
     * Highlight background color with transparency.
     */
    public static final long highlightColor = ColorUtils.colorFromInt(546937241);

    /**
     * Tween used to animate the action row background color.
     */
    public static final TweenSpec fadeAnimationSpec = AnimationSpecs.tween(
            150,
            2,
            new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F)
    );

    // Static initialization of the progress indicator transitions
    static {
        // One spring feeds both the scale and the fade of each transition below, so the ring's
        // entry and exit use the same damping (0.7) and stiffness (322.3) and stay in step.
        SpringSpec spring = AnimationSpecs.spring(0.7F, 322.3F, null, 4);

        // The scale (from 0) and the fade are joined with plus, so both run at once and the
        // indicator grows and fades in together.
        pulseStartSpec = TransitionSpecs.scaleIn(spring, 0.0F, 6)
                .plus(TransitionSpecs.fadeIn(spring, 2));

        // Mirror of the entry: scale down to 0 joined with a fade out, driven by the same spring.
        pulseEndSpec = TransitionSpecs.scaleOut(spring, 0.0F, 6)
                .plus(TransitionSpecs.fadeOut(spring, 2));
    }

    /**
     * Renders a clickable label.
     *
     * @param label The text to display
     * @param color The text color
     * @param showLoading Whether the label is dimmed and not clickable
     * @param onClick Optional click callback
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderLabel(String label,
                                          long color,
                                          boolean showLoading,
                                          Function0 onClick,
                                          Composer composer,
                                          int changed) {
        // action may be swapped for a remembered no-op below, but the restart record at the end
        // still receives the original onClick, so a null callback stays null when the method runs
        // again.
        Function0 action = onClick;
        composer.startRestartGroup(462639756);
        // Each argument has a three-bit slot in the flags: label in bits 1–3 (4 when the composer
        // reports a change, 2 when not) and color in bits 4–6 (32 or 16), joined with the caller's
        // own bits.
        int bitmask = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        // showLoading is compared only when the caller left its slot (0x180) empty; otherwise the
        // caller's bits are trusted. onClick fills bits 10–12 with 2048 or 1024.
        int dirty = ((changed & 0x180) == 0 ? bitmask | (composer.changed(showLoading) ? 256 : 128) : bitmask)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 picks bits 0, 1, 4, 7 and 10, and 1170 is the same set without bit 0. Example: all
        // four arguments unchanged gives 2|16|128|1024 = 1170, so the body is skipped unless bit 0
        // (set by the restart record) forces it. Any changed argument puts 4, 32, 256 or 2048 in
        // its slot instead and breaks the match.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The resolver turns the Dimens entries below into sizes; a missing local would fail
            // at this cast.
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // True only when the composer saw a new color in this call, not when the caller passed
            // its own bits for that slot.
            boolean colorChanged = (dirty & 0x70) == 32;
            Object nextSlot = composer.rememberedValue();
            Object empty = EmptyHolder.EMPTY;
            // The remembered indication is rebuilt on a color change or on the first composition,
            // when the slot still holds EmptyHolder.EMPTY; otherwise the same instance is reused.
            if (colorChanged || nextSlot == empty) {
                nextSlot = BrushFactory.create(3, color, false);
                composer.updateRememberedValue(nextSlot);
            }
            Indication indication = (Indication) nextSlot;
            // The clip is applied first, so the click indication is drawn inside
            // ShapeFactory.rectangle.
            Modifier clipped = ClipKt.clip(Modifier.Companion, ShapeFactory.rectangle);
            // While showLoading is true the clickable is disabled, and the text further down is
            // dimmed to match.
            boolean enabled = !showLoading;
            Role role = new Role(0);
            // clickable is always given a non-null action: with no onClick, a remembered
            // ActionClosure whose invoke just returns Unit is used. Each branch has its own
            // replace-group key, so moving between null and non-null drops the closure instead of
            // reading it at a shifted slot.
            if (onClick == null) {
                composer.startReplaceGroup(-48533228);
                Object cachedAction = composer.rememberedValue();
                if (cachedAction == empty) {
                    cachedAction = new ActionClosure((byte) 11);
                    composer.updateRememberedValue(cachedAction);
                }
                action = (Function0) cachedAction;
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure parallel to the null branch.
                composer.startReplaceGroup(-2079775849);
                composer.endReplaceGroup();
            }

            // Create modifier chain
            Modifier sized = ModifierExtensions.defaultMinSize(
                    ModifierTranslate.clickable(clipped, null, indication, enabled, role, action, 8),
                    Dimens.labelMinWidth.resolve(resolver),
                    0.0F,
                    2
            );
            // Padding comes after clickable and defaultMinSize in the chain, so the tap area
            // includes the padding and the minimum width is measured around it.
            float horizontal = resolver.resolveSize(Dimens.labelPaddingHorizontal);
            Modifier padded = AppUiUtils.symmetricPadding(
                    sized,
                    horizontal,
                    resolver.resolveSize(Dimens.labelPaddingVertical)
            );

            // The label's single text child is placed in a box laid out with
            // CloudSyncHelper.boxAlignment.
            MeasurePolicy policy = BoxLayout.boxMeasurePolicy(CloudSyncHelper.boxAlignment, false);
            // The key hash, local map and materialized modifier are read before the node opens,
            // because the setters below apply them to that node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, padded);

            // Set up compose node configuration
            composer.startReusableNode();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are written in this order on every
            // pass; UiHelpers.set is given the value each time.
            UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
            UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer boxedHash = keyHash;
            UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
            Updater.updateCompositeKeyHash(composer);
            UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);

            // Text content configuration
            float textSize = resolver.resolveSize(Dimens.labelTextSize);
            // The label uses the normal weight, while renderTitle uses the strong one.
            FontWeight weight = FontFamilyType.normalWeight;
            // When loading, the text keeps its hue but drops to 38% alpha (withAlpha(color,
            // 0.38F)); otherwise color is used as given.
            TextStyle style = new TextStyle(
                    showLoading ? ColorMath.withAlpha(color, 0.38F) : color,
                    0L,
                    null,
                    0L,
                    0L,
                    3,
                    0,
                    0L,
                    null,
                    16744446
            );
            // dirty & 0xe passes only the label's slot, so the text call can skip when only the
            // color or click changed. The style has already absorbed those changes.
            ErrorReporter.text(label, textSize, null, weight, style, 0, false, 0, 0, composer,
                    dirty & 0xe | 0xc00, 2020);
            // Closes the box node opened by startReusableNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup may return null, and then no restart record is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The record stores the caller's changed, not dirty, so on restart the comparisons run
            // again against the new state.
            RenderLabelUpdater updateBlock = new RenderLabelUpdater(
                    label,
                    color,
                    showLoading,
                    onClick,
                    changed);
            endRestartGroup.updateScope(updateBlock);
        }
    }

    /**
     * Renders a list of status items, either as a column of chips or as a flow row.
     *
     * @param list The list of status items to display
     * @param isEnabled Whether items can be interacted with
     * @param isExpanded Whether the items are shown as a column
     * @param onClick Callback for item selection
     * @param composer Composer for this composition
     * @param changed Composition change flags
     * @param defaultsMask Bitmask for default values
     */
    public static final void renderStatusList(List list,
                                              boolean isEnabled,
                                              boolean isExpanded,
                                              Function1 onClick,
                                              Composer composer,
                                              int changed,
                                              int defaultsMask) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-314547980);
        // The list takes bits 1–3 (4 changed, 2 unchanged).
        int bitmask = changed | (composer.changed(list) ? 4 : 2);
        // Bit 1 of defaultsMask (value 2) marks isEnabled as left at its default. Its slot is then
        // filled with 0x30, and since the skip test only looks at bit 4 of that slot, a default
        // counts as unchanged.
        int enabledDefault = defaultsMask & 2;
        int withEnabled;
        if (enabledDefault != 0) {
            withEnabled = bitmask | 0x30;
        } else {
            withEnabled = bitmask | (composer.changed(isEnabled) ? 32 : 16);
        }
        // Bit 2 of defaultsMask does the same for isExpanded, whose slot is bits 7–9; 0x180 sets
        // bit 7, the bit the skip test reads.
        int expandedDefault = defaultsMask & 4;
        int withExpanded;
        if (expandedDefault != 0) {
            withExpanded = withEnabled | 0x180;
        } else {
            withExpanded = withEnabled | (composer.changed(isExpanded) ? 256 : 128);
        }
        int dirty = withExpanded | (composer.changedInstance(onClick) ? 2048 : 1024);

        // Same test as renderLabel: skip only when list, isEnabled, isExpanded and onClick all
        // read unchanged (2|16|128|1024 = 1170) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Defaults are filled in only when the body runs; both default to false, so a caller
            // that leaves them out gets a disabled, flow-row list.
            if (enabledDefault != 0) {
                isEnabled = false;
            }
            if (expandedDefault != 0) {
                isExpanded = false;
            }
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // This boolean only selects the flow background's variant through
            // ColorPalette.flowBackground.resolve.
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            // Expanded shows one full-width chip per action in a padded column; otherwise the
            // actions wrap in a flow row built from ItemLambda.
            if (isExpanded) {
                composer.startReplaceGroup(920087707);
                float horizontal = Dimens.screenPaddingHorizontal.resolve(resolver);
                // Horizontal padding only here; the bottom padding is added next and the modifier
                // then fills the width.
                Modifier padded = AppUiUtils.symmetricPaddingDefaults(Modifier.Companion, horizontal, 0.0F, 2);
                Modifier columnModifier = AppUiUtils.paddingDefaults(
                        padded,
                        0.0F,
                        0.0F,
                        0.0F,
                        resolver.resolveSize(Dimens.statusListBottomPadding),
                        7
                ).then(ModifierExtensions.fillWidth);
                // Gap placed between consecutive chips by the column's spaced arrangement.
                float spacing = resolver.resolveSize(Dimens.statusListSpacing);
                MeasurePolicy policy = PainterFactory.columnMeasurePolicy(
                        new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)),
                        CloudSyncHelper.columnAlignment,
                        composer,
                        0
                );

                // Same node set-up as renderLabel, this time for the column.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
                UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
                Integer boxedHash = keyHash;
                UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
                Updater.updateCompositeKeyHash(composer);
                UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);
                // The loop sits in its own replace group, so the number of chips emitted can
                // change between passes.
                composer.startReplaceGroup(-225933968);

                // The size is read once per pass; an empty list produces the column node with no
                // children.
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    // Each element is cast to DialogAction, so any other element type fails here
                    // with a ClassCastException.
                    DialogAction dialogAction = (DialogAction) list.get(index);
                    String text = dialogAction.label;
                    ButtonStyle style = dialogAction.style;

                    ChooserStyle style2;
                    // Ordinals map in order: 0 to BLUE, 1 to GREEN, 2 to WHITE, 3 to RED. Any
                    // other ordinal goes to TypeDispatcher.throwInternalError.
                    switch (style.ordinal()) {
                        case 0:
                            style2 = ChooserStyle.BLUE;
                            break;
                        case 1:
                            style2 = ChooserStyle.GREEN;
                            break;
                        case 2:
                            style2 = ChooserStyle.WHITE;
                            break;
                        case 3:
                            style2 = ChooserStyle.RED;
                            break;
                        default:
                            TypeDispatcher.throwInternalError();
                            return;
                    }

                    Modifier fill = ModifierExtensions.fillWidth;
                    // A CANCEL action is disabled even when the list is enabled; every other style
                    // follows isEnabled. Example: isEnabled true with CANCEL gives false, GREEN
                    // gives true.
                    boolean itemEnabled = style != ButtonStyle.CANCEL && isEnabled;
                    // The bitwise | runs all three checks every time, so each changed call keeps
                    // its slot in the same order. The closure is rebuilt when the action or index
                    // changes, or when onClick's slot (bits 10–12) reads 2048, a new callback.
                    boolean invalid = composer.changed(dialogAction) | (dirty & 0x1c00) == 2048
                            | composer.changed(index);
                    // Remember the click handler of this item
                    Object cachedClick = composer.rememberedValue();
                    if (invalid || cachedClick == EmptyHolder.EMPTY) {
                        cachedClick = new DialogItemClosure(dialogAction, onClick, index, (byte) 0);
                        composer.updateRememberedValue(cachedClick);
                    }
                    // Every chip here uses the fill-width modifier, unlike the flow row, where
                    // chips get the flow background.
                    NoteChipDefaults.NoteChooser(
                            text,
                            style2,
                            fill,
                            0.0F,
                            false,
                            itemEnabled,
                            0.0F,
                            0.0F,
                            false,
                            false,
                            false,
                            (Function0) cachedClick,
                            composer,
                            384,
                            0,
                            4056
                    );
                }
                // Groups close in reverse order of opening: the loop group, then the column node,
                // then the expanded branch's replace group.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(921369185);
                // The flow row's chips take this background, chosen by the theme flag.
                long background = ColorPalette.flowBackground.resolve(darkTheme);
                Modifier fill = ModifierExtensions.fillWidth;
                // Chips in a line are spaced by statusFlowHorizontalSpacing and aligned with
                // CloudSyncHelper.flowAlignment.
                float horizontalSpacing = Dimens.statusFlowHorizontalSpacing.resolve(resolver);
                Alignment.Horizontal alignment = CloudSyncHelper.flowAlignment;
                Arrangement.SpacedAligned horizontalArrangement = new Arrangement.SpacedAligned(
                        horizontalSpacing,
                        true,
                        new SpacingAlignment(alignment, (byte) 2)
                );
                // Wrapped lines are spaced by statusFlowVerticalSpacing.
                float verticalSpacing = resolver.resolveSize(Dimens.statusFlowVerticalSpacing);
                Arrangement.SpacedAligned verticalArrangement = new Arrangement.SpacedAligned(
                        verticalSpacing,
                        true,
                        new SpacingAlignment((byte) 21)
                );
                // ItemLambda captures the list, the background, the resolved isEnabled and
                // onClick. composableLambda wraps it under a fixed key so the flow row can call it
                // as its content.
                ItemLambda itemLambda = new ItemLambda(list, background, isEnabled, onClick);
                // The row fills the width; the null and two zeros take the flow row's remaining
                // parameters as those values.
                ResourceCloser.flowRow(
                        fill,
                        horizontalArrangement,
                        verticalArrangement,
                        null,
                        0,
                        0,
                        ComposableLambdaFactory.composableLambda(1317124939, itemLambda, composer),
                        composer,
                        1572870
                );
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // The record stores defaultsMask as well, so on restart a defaulted flag is again replaced
        // by false rather than by a value stored from this pass.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            StatusListUpdater updateBlock = new StatusListUpdater(
                    list,
                    isEnabled,
                    isExpanded,
                    onClick,
                    changed,
                    defaultsMask
            );
            endRestartGroup.updateScope(updateBlock);
        }
    }

    /**
     * Renders a title text, clickable when a callback is given.
     *
     * @param changed Composition change flags
     * @param defaultsMask Bitmask for default values
     * @param onClick Optional click callback
     * @param composer Composer for this composition
     * @param title The title text
     */
    public static final void renderTitle(int changed,
                                         int defaultsMask,
                                         Function0 onClick,
                                         Composer composer,
                                         String title) {
        // Unlike the other methods, changed and defaultsMask come first and title last; the
        // restart record calls it in this same order.
        composer.startRestartGroup(1775532877);
        // The title takes bits 1–3 (4 changed, 2 unchanged).
        int bitmask = changed | (composer.changed(title) ? 4 : 2);
        // Bit 1 of defaultsMask (value 2) marks onClick as left at its default.
        int clickDefault = defaultsMask & 2;
        int dirty;
        Function0 action;
        // A defaulted callback fills its slot with 0x30 so it reads as unchanged; a passed one is
        // compared by instance (32 changed, 16 not).
        if (clickDefault != 0) {
            dirty = bitmask | 0x30;
            action = onClick;
        } else {
            action = onClick;
            dirty = bitmask | (composer.changedInstance(onClick) ? 32 : 16);
        }
        // 0x13 picks bits 0, 1 and 4, and 18 is bits 1 and 4. The body is skipped only when both
        // title and callback are unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // A defaulted callback becomes null, so the text below gets no clickable modifier.
            if (clickDefault != 0) {
                action = null;
            }
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            // Size and strong weight give the title its emphasis, and its colour comes from
            // titleColor for the current theme flag.
            float textSize = Dimens.titleTextSize.resolve(resolver);
            FontWeight weight = FontFamilyType.strongWeight;
            TextStyle style = new TextStyle(
                    ColorPalette.INSTANCE.titleColor.resolve(darkTheme),
                    0L,
                    null,
                    0L,
                    0L,
                    3,
                    0,
                    0L,
                    null,
                    16744446);
            // Top and bottom padding are resolved separately and applied before the horizontal
            // padding.
            float top = resolver.resolveSize(Dimens.titleTopPadding);
            float bottom = resolver.resolveSize(Dimens.titleBottomPadding);
            Modifier base = Modifier.Companion;
            Modifier padded = AppUiUtils.paddingDefaults(base, 0.0F, top, 0.0F, bottom, 5);
            // Modifier order is vertical padding, then horizontal padding, then clickable when
            // there is a callback, then fill width. The clickable is built on a fresh
            // Modifier.Companion and chained with then, so it sits inside both paddings.
            ErrorReporter.text(
                    title,
                    textSize,
                    AppUiUtils.symmetricPaddingDefaults(padded, resolver.resolveSize(Dimens.titlePaddingHorizontal), 0.0F, 2)
                            .then(action != null
                                    ? ModifierTranslate.clickable(base, null, null, false, null, action, 28)
                                    : base)
                            .then(ModifierExtensions.fillWidth),
                    weight,
                    style,
                    0,
                    false,
                    0,
                    0,
                    composer,
                    dirty & 0xe | 0xc00,
                    2016
            );
        } else {
            composer.skipToGroupEnd();
        }

        // Caster kind 1 routes the restart to renderTitle; the stored action is null when onClick
        // was defaulted.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Caster((byte) 1, changed, defaultsMask, title, action));
        }
    }

    /**
     * Renders an icon image of the given size.
     *
     * @param iconResId Resource ID for the icon drawable
     * @param iconColor Icon color
     * @param size Icon size specification
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderIcon(int iconResId,
                                        long iconColor,
                                        Length size,
                                        Composer composer,
                                        int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(586376366);
        // Only iconResId is compared (bits 1–3). The constant 0x5b0 = 1456 sets bits 4, 5, 7, 8
        // and 10, so the other slots always read as unchanged. Example: an unchanged id gives
        // 2|0x5b0, and masked with 0x493 that is 1170, so the body skips unless bit 0 forces it.
        int bitmask = changed | (composer.changed(iconResId) ? 4 : 2) | 0x5b0;
        Length resolvedSize;
        if (composer.shouldExecute((bitmask & 0x493) != 1170, bitmask & 1)) {
            // Parameter defaults are evaluated between startDefaults and endDefaults. On a forced
            // restart whose defaults are still valid, that group is skipped.
            composer.startDefaults();
            int dirty;
            // Both branches keep the caller's iconColor and size.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 10–12 leaves that slot empty before dirty is passed on.
                dirty = bitmask & ~0x1c00;
                resolvedSize = size;
            } else {
                resolvedSize = size;
                dirty = bitmask & ~0x1c00;
            }
            composer.endDefaults();
            // The icon is drawn as a square of the resolved size, scaled with ContentScales.fit,
            // from the painter for iconResId; only the id's slot (dirty & 0xe) goes to
            // painterResource.
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            ClefWizardContent.image(
                    Painters.painterResource(iconResId, dirty & 0xe, composer),
                    null,
                    ModifierExtensions.squareSize(Modifier.Companion, resolvedSize.resolve(resolver)),
                    null,
                    ContentScales.fit,
                    0.0F,
                    null,
                    composer,
                    24632,
                    40
            );
        } else {
            // On a skipped pass the size argument is still recorded for the restart record.
            composer.skipToGroupEnd();
            resolvedSize = size;
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart record is built from resolvedSize, which equals the size passed in on
            // every path.
            endRestartGroup.updateScope(new IconUpdater(iconResId, iconColor, resolvedSize, changed));
        }
    }

    /**
     * Renders a progress indicator with animated entry/exit transitions.
     *
     * @param isLoading Whether loading is active
     * @param progressColor Progress indicator color
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderProgress(boolean isLoading,
                                            long progressColor,
                                            Composer composer,
                                            int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-1281896898);
        // isLoading takes bits 1–3 and progressColor bits 4–6, each 4/2 or 32/16 for changed or
        // unchanged.
        int dirty = (composer.changed(isLoading) ? 4 : 2) | changed
                | (composer.changed(progressColor) ? 32 : 16);
        // 0x13 picks bits 0, 1 and 4. The body is skipped only when both arguments read unchanged
        // (2|16 = 18) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // A plain box with no extra modifier holds both the ring canvas and the animated
            // indicator, so they stack in the same place.
            MeasurePolicy policy = BoxLayout.boxMeasurePolicy(CloudSyncHelper.boxAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, base);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
            UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer boxedHash = keyHash;
            UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
            Updater.updateCompositeKeyHash(composer);
            UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);

            // The stroke width is resolved here and handed to RingLambda, which scales it by
            // density when drawing.
            float strokeWidth = Dimens.progressStrokeWidth.resolve(resolver);
            Modifier sized = ModifierExtensions.squareSize(base, resolver.resolveSize(Dimens.progressSize));
            // The ring closure is rebuilt when the colour's slot reads 32 (changed) or the stroke
            // width changed. The bitwise | makes the changed(strokeWidth) call run every time.
            boolean invalid = (dirty & 0x70) == 32 | composer.changed(strokeWidth);
            Object nextSlot = composer.rememberedValue();
            if (invalid || nextSlot == EmptyHolder.EMPTY) {
                nextSlot = new RingLambda(progressColor, strokeWidth);
                composer.updateRememberedValue(nextSlot);
            }
            // The canvas has the progressSize square and draws through the remembered RingLambda;
            // it does not depend on isLoading, so the ring is drawn whether or not loading is
            // active.
            ComposableLambdaFactory.canvas(sized, (Function1) nextSlot, composer, 0);

            // StatsLambda is wrapped under a fixed key and becomes the content that appears and
            // disappears with isLoading.
            ComposableLambda content = ComposableLambdaFactory.composableLambda(
                    537944352,
                    new StatsLambda(resolver, progressColor),
                    composer
            );
            // isLoading drives visibility with the static pulse transitions. dirty & 0xe passes
            // isLoading's slot on so the animation sees when it flipped.
            ComposeHelpersKt.AnimatedVisibilityWithDefaults(
                    isLoading,
                    null,
                    pulseStartSpec,
                    pulseEndSpec,
                    null,
                    content,
                    composer,
                    dirty & 0xe | 0x30d80,
                    18
            );
            // Closes the box opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The ProgressUpdater arguments are in the order (changed, color, isLoading), and its
            // invoke reorders them for the call.
            endRestartGroup.updateScope(new ProgressUpdater(changed, progressColor, isLoading));
        }
    }

    /**
     * Renders a clickable row with a progress indicator and the given content.
     *
     * @param content Composable function generating the row content
     * @param isEnabled Whether the row is highlighted and shows progress
     * @param onClick Callback function when the row is clicked
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderActionRow(Function2 content,
                                             boolean isEnabled,
                                             Function0 onClick,
                                             Composer composer,
                                             int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-1333747371);
        // content takes bits 1–3, isEnabled bits 4–6 and onClick bits 7–9, each with its
        // changed/unchanged pair.
        int dirty = changed | (composer.changedInstance(content) ? 4 : 2)
                | (composer.changed(isEnabled) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 picks bits 0, 1, 4 and 7, and 146 is the same set without bit 0. All three
        // arguments must be unchanged to skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            // The background moves toward highlightColor when enabled and toward
            // ColorPalette2.INACTIVE_BACKGROUND otherwise, using fadeAnimationSpec. Reading
            // getValue during composition makes each animation step recompose the row with the
            // current colour.
            State background = AnimationHelpers.animateColor(
                    isEnabled ? CommonComposables.highlightColor : ColorPalette2.INACTIVE_BACKGROUND,
                    CommonComposables.fadeAnimationSpec,
                    composer,
                    48
            );
            // The action row's clickable is given Role(3), unlike the Role(0) given to labels.
            Role role = new Role(3);
            // clickable is first in the chain, so taps are caught over the whole rounded
            // background and the padding inside it.
            Modifier backgroundModifier = BackgroundKt.background(
                    ModifierTranslate.clickable(Modifier.Companion, null, null, false, role, onClick, 12),
                    (Long) background.getValue(),
                    ShapeFactory.rounded(Dimens.actionRowCornerRadius.resolve(resolver))
            );
            // The padding is applied after the background, so it sits inside the coloured rounded
            // area; then the row fills the width.
            Modifier rowModifier = AppUiUtils.paddingAll(
                    backgroundModifier,
                    resolver.resolveSize(Dimens.actionRowPadding)
            ).then(ModifierExtensions.fillWidth);
            float spacing = resolver.resolveSize(Dimens.actionRowSpacing);
            // Children are spaced by actionRowSpacing and aligned with
            // CloudSyncHelper.centerRowAlignment.
            MeasurePolicy policy = RowKt.rowMeasurePolicy(
                    new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)),
                    CloudSyncHelper.centerRowAlignment,
                    composer,
                    48
            );

            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
            UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer boxedHash = keyHash;
            UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
            Updater.updateCompositeKeyHash(composer);
            UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);

            // The progress indicator comes first, so it sits before the caller's content in the
            // row. dirty >> 3 & 0xe moves isEnabled's bits 4–6 down to bits 1–3, isLoading's slot
            // in renderProgress. Example: isEnabled changed sets 32, and 32 >> 3 = 4, so
            // renderProgress sees a changed isLoading. The colour slot is left empty, so
            // renderProgress compares it itself.
            CommonComposables.renderProgress(
                    isEnabled,
                    CommonComposables.accentColors.resolve(darkTheme),
                    composer,
                    dirty >> 3 & 0xe
            );
            // content receives only its own slot from dirty.
            content.invoke(composer, dirty & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The record keeps the original arguments and the caller's changed flags for the
            // restart.
            ActionRowUpdater updateBlock = new ActionRowUpdater(
                    content,
                    isEnabled,
                    onClick,
                    changed,
                    (byte) 3
            );
            endRestartGroup.updateScope(updateBlock);
        }
    }

    /**
     * Renders a content item on a surface, keeping a saveable state for it.
     *
     * @param item Content item data
     * @param query Query callbacks passed to the content
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderContentItem(ContentItem item,
                                               DialogHelper query,
                                               Composer composer,
                                               int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-1300926823);
        int dirty;
        // The item is compared only when the caller left bits 1–2 empty; renderItem fills them
        // through dirty & 0x7e, so its judgement is reused.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for query in bits 4–5.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        // Skip when item and query are both unchanged (18) and no restart forces the body.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // An empty inputs array means no keys are passed to rememberSaveable.
            Object[] inputs = new Object[0];
            // True only when this call found the item changed (slot value 4).
            boolean itemChanged = (dirty & 0xe) == 4;
            Object nextSlot = composer.rememberedValue();
            if (itemChanged || nextSlot == EmptyHolder.EMPTY) {
                // The initializer closure is rebuilt for a new item; its invoke yields a fresh
                // IntCounter(0).
                nextSlot = new ActionClosure(item);
                composer.updateRememberedValue(nextSlot);
            }
            // The counter comes from rememberSaveable and is handed to ContentLambda.
            IntCounter counter = (IntCounter) ChooserRunner.rememberSaveable(inputs, (Function0) nextSlot, composer, 0);
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(ResourceKeys.LOCAL_RESOURCES);
            // A null width is passed, and renderSurface puts its default width in its place. 384
            // fills the content slot of renderSurface so the lambda reads as unchanged.
            renderSurface(
                    item.height(),
                    null,
                    ComposableLambdaFactory.composableLambda(
                            323824419,
                            new ContentLambda(resolver, item, resources, query, counter, darkTheme),
                            composer
                    ),
                    composer,
                    384
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentItemUpdater kind 3 routes the restart back to renderContentItem.
            endRestartGroup.updateScope(new ContentItemUpdater((byte) 3, changed, item, query));
        }
    }

    /**
     * Vertically scrollable column container.
     *
     * @param modifier Layout modifier
     * @param composable Content lambda
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderContainer(Modifier modifier,
                                             ComposableLambda composable,
                                             Composer composer,
                                             int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(377530565);
        // The modifier is always compared (bits 1–3); the composable lambda is not compared.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            // The scroll state is remembered here, so the scroll position lasts across
            // recompositions of this container.
            ScrollState scrollState = ModifierTranslate.rememberScroll(composer);
            // The overscroll handler is read from a composition local and may be null, in which
            // case no overscroll effect is passed.
            OverscrollHandler scrollBounds = ComposeLocalHelpers.readProvidedValue(composer);
            // The overscroll effect is only applied when the content can scroll
            Modifier scrolled = ModifierTranslate.verticalScroll(
                    modifier.then(ModifierExtensions.fillWidth),
                    scrollState,
                    false,
                    scrollBounds == null || scrollState.maxValue.getIntValue() <= 0 ? null : scrollBounds
            );
            // Children are spaced by containerSpacing and placed with
            // CloudSyncHelper.columnAlignment.
            float spacing = Dimens.containerSpacing.resolve(resolver);
            MeasurePolicy policy = PainterFactory.columnMeasurePolicy(
                    new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)),
                    CloudSyncHelper.columnAlignment,
                    composer,
                    0
            );

            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The materialized modifier already contains the caller's modifier, the full width and
            // the vertical scroll, in that order.
            Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, scrolled);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
            UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer boxedHash = keyHash;
            UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
            Updater.updateCompositeKeyHash(composer);
            UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);
            Integer contentFlags = 54;
            // The content runs inside the column node, with ColumnScopeInstance as its scope.
            composable.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // DispatchLambda is registered as this method's restart block with the original
            // modifier, lambda and flags.
            endRestartGroup.updateScope(new DispatchLambda(modifier, composable, changed, (byte) 0));
        }
    }

    /**
     * Renders a section card on a surface.
     *
     * @param segment Segment data
     * @param title Title text
     * @param subtitle Optional subtitle text
     * @param body Optional body content
     * @param actions Action items
     * @param footer Optional footer text
     * @param icon Optional icon content
     * @param enabled Whether the actions are enabled
     * @param onAction Optional action callback
     * @param query Query callbacks passed to the content
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderSectionCard(SegmentBase segment,
                                               String title,
                                               String subtitle,
                                               ComposableLambda body,
                                               List actions,
                                               String footer,
                                               Function2 icon,
                                               boolean enabled,
                                               Function1 onAction,
                                               DialogHelper query,
                                               Composer composer,
                                               int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-42099703);
        int dirty;
        // Ten arguments take consecutive three-bit slots from bit 1: segment, title, subtitle,
        // body, actions, footer, icon, enabled, onAction, query. Each is compared only when the
        // caller left its slot empty, so renderItem can mark constant arguments as unchanged in
        // advance.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(segment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(body) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(actions) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // footer's slot is bits 16–18, so it takes 131072 (changed) or 65536 (unchanged).
            dirty |= composer.changed(footer) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(icon) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            // onAction sits in bits 25–27; its values 67108864 and 33554432 are 4 and 2 shifted by
            // 24.
            dirty |= composer.changedInstance(onAction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            // query sits in bits 28–30, the top slot below the sign bit.
            dirty |= composer.changed(query) ? 536870912 : 268435456;
        }
        // 0x12492493 picks bit 0 and the unchanged bit of each of the ten slots, and 306783378 is
        // the same without bit 0. The body skips only when all ten arguments read unchanged and no
        // restart forces it.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            // The URI handler is read here and handed to the card content with the other captured
            // values.
            UriHandler handler = (UriHandler) composer.consume(CompositionLocalsKt.LocalUriHandler);
            // The card's height comes from the segment; the width is left to renderSurface's
            // default.
            renderSurface(
                    segment.height(),
                    null,
                    ComposableLambdaFactory.composableLambda(
                            -2032055873,
                            new SectionCardLambda(resolver, actions, enabled, query, segment, footer, onAction, title,
                                    icon, subtitle, body, darkTheme, handler),
                            composer
                    ),
                    composer,
                    384
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The record keeps every argument and the caller's changed flags for the restart.
            SectionCardUpdater updateBlock = new SectionCardUpdater(segment, title, subtitle, body, actions, footer, icon,
                    enabled, onAction, query, changed);
            endRestartGroup.updateScope(updateBlock);
        }
    }

    /**
     * Renders a text input section on a surface.
     *
     * @param segment Text input segment data
     * @param query Query callbacks passed to the content
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderTextInputSection(ShortModeSegment segment,
                                                    DialogHelper query,
                                                    Composer composer,
                                                    int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-798488283);
        int dirty;
        // Same caller-first rule as renderContentItem for segment (bits 1–3) and query (bits 4–6).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(segment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // maxLength is a short and minLength a byte; a value of 0 or less turns that bound off
            // in the check below.
            String initialText = segment.initialText;
            short maxLength = segment.maxLength;
            byte minLength = segment.minLength;
            // A null initialText is replaced by an empty string before it reaches the text field
            // state.
            TextFieldState textState = ColorUtils.rememberTextFieldState(initialText == null ? "" : initialText, composer, 2);
            Object nextSlot = composer.rememberedValue();
            // The FocusRequester is created only when the slot is still empty, so the same
            // requester is kept across recompositions and given to the dialog content.
            if (nextSlot == EmptyHolder.EMPTY) {
                nextSlot = new FocusRequester();
                composer.updateRememberedValue(nextSlot);
            }
            FocusRequester focusHandle = (FocusRequester) nextSlot;
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            Resources resources = (Resources) composer.consume(ResourceKeys.LOCAL_RESOURCES);
            // Invalid when the text is shorter than the minimum or longer than the maximum length
            boolean invalid = !((minLength <= 0 || textState.currentValue().text.length() >= minLength)
                    && (maxLength <= 0 || textState.currentValue().text.length() <= maxLength));
            // The invalid flag is computed while the body runs and passed to AlertDialogContent.
            // Example: minLength 3 and maxLength 10 mark "ab" (2) invalid and "abcd" (4) valid;
            // with maxLength 0, any length of at least 3 is valid.
            renderSurface(
                    segment.height(),
                    null,
                    ComposableLambdaFactory.composableLambda(
                            -1430096593,
                            new AlertDialogContent(resolver, segment, resources, invalid, query, textState, darkTheme,
                                    focusHandle),
                            composer
                    ),
                    composer,
                    384
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentItemUpdater kind 2 routes the restart back to renderTextInputSection.
            endRestartGroup.updateScope(new ContentItemUpdater((byte) 2, changed, segment, query));
        }
    }

    /**
     * Renders a header text, with an optional leading icon.
     *
     * @param title Header text
     * @param icon Optional icon content
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderHeader(String title,
                                          Function2 icon,
                                          Composer composer,
                                          int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-855906651);
        // The title is always compared, whatever the caller set in bits 1–3.
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        // The icon is compared by instance only when the caller left bits 4–5 empty.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(icon) ? 32 : 16;
        }
        // Skip when title and icon both read unchanged (18) and no restart forces the body.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            Modifier base = Modifier.Companion;
            // With an icon the header is a padded row of icon then text. Without one only the text
            // is emitted, with horizontal padding and no bottom padding.
            if (icon != null) {
                composer.startReplaceGroup(906015862);
                // headerBottomPadding is added only in the icon branch, before the horizontal
                // screen padding.
                Modifier bottomPadded = AppUiUtils.paddingDefaults(
                        base, 0.0F, 0.0F, 0.0F, Dimens.headerBottomPadding.resolve(resolver), 7);
                Modifier rowModifier = AppUiUtils.symmetricPaddingDefaults(
                        bottomPadded, resolver.resolveSize(Dimens.screenPaddingHorizontal), 0.0F, 2);
                float spacing = resolver.resolveSize(Dimens.headerSpacing);
                // The icon and text are spaced by headerSpacing and aligned with
                // CloudSyncHelper.topRowAlignment.
                MeasurePolicy policy = RowKt.rowMeasurePolicy(
                        new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)),
                        CloudSyncHelper.topRowAlignment,
                        composer,
                        48
                );

                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                UiHelpers.set(ComposeSetters.SET_MEASURE_POLICY, composer, policy);
                UiHelpers.set(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
                Integer boxedHash = keyHash;
                UiHelpers.set(ComposeSetters.SET_KEY_HASH, composer, boxedHash);
                Updater.updateCompositeKeyHash(composer);
                UiHelpers.set(ComposeSetters.SET_MODIFIER, composer, materialized);
                // dirty >> 3 & 0xe moves the icon's bits 4–6 down to bits 1–3, the first slot of
                // the lambda call. Example: an unchanged icon (16) becomes 2.
                icon.invoke(composer, dirty >> 3 & 0xe);
                // The text gets its size inline here and no modifier, since the row already
                // carries the padding.
                ErrorReporter.text(
                        title,
                        resolver.resolveSize(Dimens.headerTextSize),
                        null,
                        FontFamilyType.normalWeight,
                        new TextStyle(ColorPalette.INSTANCE.headerColor.resolve(darkTheme), 0L, null, 0L, 0L, 5, 0,
                                0L, null, 16744446),
                        0,
                        false,
                        0,
                        0,
                        composer,
                        dirty & 0xe | 0xc00,
                        2020
                );
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Without an icon the text carries the horizontal screen padding itself.
                composer.startReplaceGroup(906837889);
                float textSize = Dimens.headerTextSize.resolve(resolver);
                FontWeight weight = FontFamilyType.normalWeight;
                TextStyle style = new TextStyle(ColorPalette.INSTANCE.headerColor.resolve(darkTheme), 0L, null, 0L,
                        0L, 5, 0, 0L, null, 16744446);
                ErrorReporter.text(
                        title,
                        textSize,
                        AppUiUtils.symmetricPaddingDefaults(base, resolver.resolveSize(Dimens.screenPaddingHorizontal),
                                0.0F, 2),
                        weight,
                        style,
                        0,
                        false,
                        0,
                        0,
                        composer,
                        dirty & 0xe | 0xc00,
                        2016
                );
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This Caster constructor sets kind 0, which routes the restart to renderHeader with
            // defaultsMask 0 and no onClick.
            endRestartGroup.updateScope(new Caster(title, icon, changed, (byte) 0));
        }
    }

    /**
     * Renders a content entry based on the type of the given {@link SegmentBase}.
     *
     * @param base Segment to render
     * @param query Query callbacks passed to the content
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderItem(SegmentBase base,
                                        DialogHelper query,
                                        Composer composer,
                                        int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-120006450);
        int dirty;
        // Same caller-first rule for base (bits 1–3) and query (bits 4–6) as in the renderers it
        // calls.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(base) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Types are tested in a fixed order (EmptySegment, ShortModeSegment, ContentItem,
            // ListSegment, DetailSegment), and each branch has its own replace-group key.
            if (base instanceof EmptySegment) {
                composer.startReplaceGroup(637922647);
                Helpers.invokeAndMark(0, ComposableLambdaFactory.emptyContent, composer, false);
            } else if (base instanceof ShortModeSegment) {
                composer.startReplaceGroup(637924069);
                // dirty & 0x7e passes both slots unchanged, since renderTextInputSection uses the
                // same positions for segment and query.
                renderTextInputSection((ShortModeSegment) base, query, composer, dirty & 0x7e);
                composer.endReplaceGroup();
            } else if (base instanceof ContentItem) {
                composer.startReplaceGroup(637927016);
                // The content-item renderer also uses bits 1–3 and 4–6, so the same mask passes
                // its flags through.
                renderContentItem((ContentItem) base, query, composer, dirty & 0x7e);
                composer.endReplaceGroup();
            } else if (base instanceof ListSegment) {
                composer.startReplaceGroup(637933312);
                ListSegment listSegment = (ListSegment) base;
                // 0x6c00c00 fills the body, enabled and onAction slots (bits 10–11, 22–23, 25–26),
                // which are constant here, so renderSectionCard treats them as unchanged. dirty <<
                // 24 & 0x70000000 moves query's bits 4–6 to bits 28–30. Example: an unchanged
                // query (16) becomes 0x10000000, query's unchanged bit there.
                renderSectionCard(base, listSegment.title, listSegment.subtitle, null, listSegment.actions, null, null,
                        false, null, query, composer, dirty & 0xe | 0x6c00c00 | dirty << 24 & 0x70000000);
                composer.endReplaceGroup();
            } else {
                // A segment that matches none of the types opens an empty group and ends in
                // TypeDispatcher.throwInternalError.
                if (!(base instanceof DetailSegment)) {
                    composer.startReplaceGroup(637922267);
                    composer.endReplaceGroup();
                    TypeDispatcher.throwInternalError();
                    return;
                }
                composer.startReplaceGroup(637947836);
                DetailSegment detailSegment = (DetailSegment) base;
                // Here only the subtitle is constant (null), so 0x180 fills just that slot; the
                // query bits move up to bits 28–30 as for ListSegment.
                renderSectionCard(base, detailSegment.title, null, detailSegment.body, detailSegment.actions,
                        detailSegment.footer, detailSegment.icon, detailSegment.enabled, detailSegment.onAction,
                        query, composer, dirty & 0xe | 0x180 | dirty << 24 & 0x70000000);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentItemUpdater kind 1 routes the restart back to renderItem.
            endRestartGroup.updateScope(new ContentItemUpdater((byte) 1, changed, base, query));
        }
    }

    /**
     * Surface with rounded corners, shadow and window insets padding that
     * consumes pointer input.
     *
     * @param height Surface height
     * @param width Surface width, or null for the default width
     * @param content Child content lambda
     * @param composer Composer for this composition
     * @param changed Composition change flags
     */
    public static final void renderSurface(Length height,
                                           Length width,
                                           ComposableLambda content,
                                           Composer composer,
                                           int changed) {
        // Group key for this composable in the slot table.
        composer.startRestartGroup(-2024632147);
        // Only height is compared; 0x10 marks width's slot unchanged, so the width argument never
        // triggers a rerun.
        int dirty = changed | (composer.changed(height) ? 4 : 2) | 0x10;
        Length resolvedWidth;
        // 0x93 also checks bit 7 of content's slot, which this method never fills. Callers pass
        // 384, which sets it; a caller passing 0 there would leave the check always true, and the
        // body would run on every pass.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            // On a forced restart with valid defaults the recorded width is kept; otherwise the
            // width slot takes Dimens.surfaceWidth.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedWidth = width;
            } else {
                resolvedWidth = Dimens.surfaceWidth;
            }
            composer.endDefaults();
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.key);
            // The environment's insets become padding inside a fill-size modifier, so the card is
            // laid out inside them.
            Insets2 contentPadding = resolver.environment.insets;
            RoundedCornerShape shape = ShapeFactory.rounded(resolver.resolveSize(Dimens.surfaceCornerRadius));
            Modifier padded = PaddingKt.padding(
                    ModifierExtensions.fillSize,
                    contentPadding.start,
                    contentPadding.top,
                    contentPadding.end,
                    contentPadding.bottom
            );
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            // Three values read from k96.a(composer) are combined: the second and third into an
            // InsetsPair, which InsetsSubtractor then pairs with the first to build the window
            // insets padding.
            yh systemBars = k96.a(composer).g;
            yh ime = k96.a(composer).b;
            yh displayCutout = k96.a(composer).displayCutout;
            InsetsPair combined = new InsetsPair(ime, displayCutout);
            Modifier insetPadded = InsetsModifiers.windowInsetsPadding(padded, new InsetsSubtractor(systemBars, combined));
            // Surface padding is added after the insets, on the outermost box.
            float horizontal = resolver.resolveSize(Dimens.surfacePaddingHorizontal);
            Modifier outer = AppUiUtils.symmetricPadding(
                    insetPadded,
                    horizontal,
                    resolver.resolveSize(Dimens.surfacePaddingVertical)
            );

            // The outer box fills the window and places the card with
            // CloudSyncHelper.boxAlignment.
            MeasurePolicy policy = BoxLayout.boxMeasurePolicy(CloudSyncHelper.boxAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.rememberWithDefault(composer, outer);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node constructor and property setters are kept in locals and reused for both
            // nested nodes.
            Function0 factory = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.set(setMeasurePolicy, composer, policy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.set(setKeyHash, composer, boxedHash);
            Updater.updateCompositeKeyHash(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.set(setModifier, composer, materialized);

            // Width and height are resolved from the Length values only now, after the outer node
            // has opened.
            float surfaceWidth = resolver.resolveSize(resolvedWidth);
            float surfaceHeight = resolver.resolveSize(height);
            // Order is size, shadow, clip, background: the shadow is drawn outside the clip, and
            // the rectangular fill is cut to the rounded shape by the clip before it.
            Modifier card = BackgroundKt.background(
                    ClipKt.clip(
                            SizeModifiers.shadow(
                                    ModifierExtensions.size(Modifier.Companion, surfaceWidth, surfaceHeight),
                                    8,
                                    shape
                            ),
                            shape
                    ),
                    ColorPalette.INSTANCE.surfaceColor.resolve(darkTheme),
                    RectangleShapeKt.RectangleShape
            );
            // The handler is stored once and keyed on the constant Unit.INSTANCE, so the pointer
            // input block is not restarted by a key change on later passes.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == EmptyHolder.EMPTY) {
                nextSlot = PointerHandlers.CONSUME_ALL;
                composer.updateRememberedValue(nextSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) nextSlot;
            Modifier consuming = PointerInputModifiers.pointerInput(card, Unit.INSTANCE, handler);

            // The inner box sits on the card and places the content with
            // CloudSyncHelper.innerBoxAlignment.
            MeasurePolicy innerPolicy = BoxLayout.boxMeasurePolicy(CloudSyncHelper.innerBoxAlignment, false);
            int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = GraphRequestUtils.rememberWithDefault(composer, consuming);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.set(setMeasurePolicy, composer, innerPolicy);
            UiHelpers.set(setLocalMap, composer, innerLocalMap);
            // NodeUpdater.setKeyHash stands in for the box, set and update steps that the outer
            // node performs one by one.
            NodeUpdater.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
            UiHelpers.set(setModifier, composer, innerMaterialized);
            content.invoke(composer, 6);
            // The inner card node closes first, then the outer window-filling box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // A skipped pass records the width argument for the restart record.
            resolvedWidth = width;
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SurfaceUpdater(height, resolvedWidth, content, changed, (byte) 3));
        }
    }

    /** Restart block of renderLabel: composes it again with the same arguments (updateScope). */
    record RenderLabelUpdater(String label, long color, boolean showLoading, Function0 onClick, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The caller's original changed gets bit 0 set, which makes shouldExecute run the
            // body. Comparisons then start from the original flags instead of this pass's dirty
            // value.
            CommonComposables.renderLabel(this.label, this.color, this.showLoading, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderStatusList: composes it again with the same arguments (updateScope). */
    record StatusListUpdater(List list, boolean isEnabled, boolean isExpanded, Function1 onClick, int changed, int defaultsMask) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderStatusList(this.list, this.isEnabled, this.isExpanded, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultsMask);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderHeader/renderTitle: composes it again with the same arguments (updateScope). */
    record Caster(byte kind, int changed, int defaultsMask, String title, Function0 onClick, Function2 icon) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Constructor for renderTitle's restart; it has no icon.
         */
        Caster(byte kind, int changed, int defaultsMask, String title, Function0 onClick) {
            this(kind, changed, defaultsMask, title, onClick, null);
        }

        /**
         * Constructor for renderHeader's restart; it has no defaults mask and no click.
         */
        Caster(String title, Function2 icon, int changed, byte kind) {
            this(kind, changed, 0, title, null, icon);
        }

        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind selects which method runs again. renderTitle takes its changed flags first,
            // renderHeader takes them last.
            switch (this.kind) {
                case 1:
                    CommonComposables.renderTitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultsMask, this.onClick, composer, this.title);
                    break;
                case 0:
                    CommonComposables.renderHeader(this.title, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    // Only kinds 0 and 1 are built by this file; any other kind throws.
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderIcon: composes it again with the same arguments (updateScope). */
    record IconUpdater(int iconResId, long iconColor, Length size, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderIcon(this.iconResId, this.iconColor, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderProgress: composes it again with the same arguments (updateScope). */
    record ProgressUpdater(int changed, long progressColor, boolean isLoading) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderProgress(this.isLoading, this.progressColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderActionRow: composes it again with the same arguments (updateScope). */
    record ActionRowUpdater(Function2 content, boolean isEnabled, Function0 onClick, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderActionRow(this.content, this.isEnabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderContentItem/renderItem/renderTextInputSection: composes it again with the same arguments (updateScope). */
    record ContentItemUpdater(byte kind, int changed, Object arg2, DialogHelper query) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // arg2 is cast to the type the chosen method expects, so a kind paired with the wrong
            // object fails with a ClassCastException.
            switch (this.kind) {
                case 3:
                    CommonComposables.renderContentItem((ContentItem) this.arg2, this.query, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 2:
                    CommonComposables.renderTextInputSection((ShortModeSegment) this.arg2, this.query, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 1:
                    CommonComposables.renderItem((SegmentBase) this.arg2, this.query, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderSectionCard: composes it again with the same arguments (updateScope). */
    record SectionCardUpdater(SegmentBase segment, String title, String subtitle, ComposableLambda body, List actions, String footer, Function2 icon, boolean enabled, Function1 onAction, DialogHelper query, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderSectionCard(this.segment, this.title, this.subtitle, this.body, this.actions, this.footer, this.icon, this.enabled, this.onAction, this.query, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of renderSurface: composes it again with the same arguments (updateScope). */
    record SurfaceUpdater(Length height, Length width, ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            CommonComposables.renderSurface(this.height, this.width, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The flow row's content of renderStatusList (its buttons when not expanded): each action as a
     * chip on the flow background, in the colors of its style as the expanded column gives them
     * (CANCEL never enabled), a tap handing the action's index to onClick.
     */
    static final class ItemLambda implements Function3<Object, Composer, Integer, Unit> {
        private final List list;
        private final long background;
        private final boolean isEnabled;
        private final Function1 onClick;

        ItemLambda(List list, long background, boolean isEnabled, Function1 onClick) {
            this.list = list;
            this.background = background;
            this.isEnabled = isEnabled;
            this.onClick = onClick;
        }

        @Override
        public Unit invoke(Object scope, Composer composer, Integer changed) {
            // 0x11 picks bits 0 and 4, and 16 is bit 4. The content is skipped when that bit marks
            // the input unchanged and no restart forces it.
            if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // One background modifier is built per pass and shared by every chip in the row.
            Modifier chipModifier = BackgroundKt.background(Modifier.Companion, this.background,
                    RectangleShapeKt.getRectangleShape());
            // An empty list leaves the flow row with no children.
            int size = this.list.size();
            for (int index = 0; index < size; index++) {
                DialogAction dialogAction = (DialogAction) this.list.get(index);
                ButtonStyle style = dialogAction.style;
                ChooserStyle chipStyle;
                // The same ordinal-to-style mapping as in the expanded column: 0 BLUE, 1 GREEN, 2
                // WHITE, 3 RED.
                switch (style.ordinal()) {
                    case 0:
                        chipStyle = ChooserStyle.BLUE;
                        break;
                    case 1:
                        chipStyle = ChooserStyle.GREEN;
                        break;
                    case 2:
                        chipStyle = ChooserStyle.WHITE;
                        break;
                    case 3:
                        chipStyle = ChooserStyle.RED;
                        break;
                    default:
                        TypeDispatcher.throwInternalError();
                        return Unit.INSTANCE;
                }
                // CANCEL stays disabled, as in the column branch.
                boolean itemEnabled = style != ButtonStyle.CANCEL && this.isEnabled;
                // The movable group is keyed by the action object, so remembered click closures
                // follow their action when the list is reordered instead of staying with a
                // position.
                composer.startMovableGroup(-1430520717, dialogAction);
                // The index is checked as well because it is handed to the closure's constructor;
                // with bitwise | all three checks run on every pass.
                boolean invalid = composer.changed(dialogAction) | composer.changed(index)
                        | composer.changedInstance(this.onClick);
                Object cachedClick = composer.rememberedValue();
                if (invalid || cachedClick == EmptyHolder.EMPTY) {
                    cachedClick = new DialogItemClosure(dialogAction, this.onClick, index, (byte) 0);
                    composer.updateRememberedValue(cachedClick);
                }
                // The chip gets the shared background modifier instead of fill width.
                NoteChipDefaults.NoteChooser(dialogAction.label, chipStyle, chipModifier, 0.0F, false, itemEnabled,
                        0.0F, 0.0F, false, false, false, (Function0) cachedClick, composer, 0, 0, 4056);
                // Every startMovableGroup in the loop is matched here, once per item.
                composer.endMovableGroup();
            }
            return Unit.INSTANCE;
        }
    }

    /** renderProgress's ring: a circle of the stroke's width in the color, filling the canvas. */
    static final class RingLambda implements Function1<DrawScope, Unit> {
        private final long color;
        private final float strokeWidth;

        RingLambda(long color, float strokeWidth) {
            this.color = color;
            this.strokeWidth = strokeWidth;
        }

        @Override
        public Unit invoke(DrawScope scope) {
            // The stroke width is in dp and is multiplied by density to get pixels. Example: 2 at
            // density 3 gives 6 px.
            float stroke = this.strokeWidth * scope.getDensity();
            // The radius is cut by the stroke width so the outer edge of the ring touches the
            // canvas. Example: a 48 px canvas with a 6 px stroke gives radius 21, and 21 + 3 = 24
            // reaches the edge.
            float radius = (Size.getMinDimension(scope.getSize()) - stroke) / 2.0F;
            // Drawn as an outline at full alpha, centred in the canvas.
            scope.drawCircle(this.color, radius, scope.getCenter(), 1.0F, new Stroke(stroke));
            return Unit.INSTANCE;
        }
    }

    /**
     * What renderProgress shows inside its ring while loading (entering and leaving with the pulse
     * transitions): the app's busy indicator (SurfaceKt.show) in the color, the ring's size.
     */
    static final class StatsLambda implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
        private final SizeResolver resolver;
        private final long color;

        StatsLambda(SizeResolver resolver, long color) {
            this.resolver = resolver;
            this.color = color;
        }

        @Override
        public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
            // The size is resolved on each call, so the indicator follows the resolver it
            // captured.
            float size = this.resolver.resolveSize(Dimens.progressSize);
            SurfaceKt.show(ModifierExtensions.squareSize(Modifier.Companion, size), size, this.color, 0.0F, 0.0F, 0.0F,
                    0.0F, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * File-private holders of the dialog kind renderItem hands to renderContentItem: nothing in the
     * program creates such a dialog (DialogHelper makes the other three kinds), so they do only the
     * plain work the calls ask of them.
     */
    static final class ContentItem extends SegmentBase {
        ContentItem() {
            // Every instance is built with true and SegmentMode.MEDIUM.
            super(true, SegmentMode.MEDIUM);
        }
    }

    /** The dialog's content: this host shows none. */
    static final class ContentLambda implements Function2<Composer, Integer, Unit> {
        /**
         * The constructor keeps none of its arguments.
         */
        ContentLambda(SizeResolver resolver, ContentItem item, Resources resources, DialogHelper query, IntCounter counter,
                boolean darkTheme) {
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Nothing is emitted, so the surface around it stays empty.
            return Unit.INSTANCE;
        }
    }

    /**
     * A remembered closure: kind 11, the click that does nothing (renderLabel without onClick);
     * with a dialog item, the first value of its saved counter (0).
     */
    static final class ActionClosure implements Function0<Object> {
        private final ContentItem item;

        /**
         * The kind byte is not stored; this constructor only leaves item null, which makes invoke
         * return Unit.
         */
        ActionClosure(byte kind) {
            this.item = null;
        }

        ActionClosure(ContentItem item) {
            this.item = item;
        }

        @Override
        public Object invoke() {
            // The result depends only on whether an item was given.
            return this.item == null ? Unit.INSTANCE : new IntCounter(0);
        }
    }

    /** One item of a group (MultiCaseComposable case 0): its content, on the accent colour when selected; a tap runs onClick. */
    public static void groupItem(Function2 content, boolean selected, Function0 onClick, Composer composer, int changed) {
        // The flag from ThemeLocals.LocalIsDarkTheme selects the accent variant. This method opens
        // no restart group and does not read changed.
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        // The item fills the full width and is always enabled, with no indication or role passed.
        Modifier item = androidx.compose.foundation.ClickableKt.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                true, null, null, onClick);
        // The background is added after clickable, so it is drawn inside the click area only while
        // selected.
        if (selected) {
            item = BackgroundKt.background(item, ThemeColorPalette.accent.forTheme(dark), RectangleShapeKt.getRectangleShape());
        }
        // The content is laid out as a box with TopStart alignment, without propagating minimum
        // constraints.
        androidx.compose.ui.layout.LayoutKt.Layout(content, item, androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false),
                composer, 0, 0);
    }
}
