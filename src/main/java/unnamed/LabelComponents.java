/*
 * Composable building blocks for labels: an icon slot, a row of an optional tinted icon plus badge
 * text, a one-line subtitle, a helper row that puts a secondary line above, below or inline with
 * the main text, and a box whose modifier is built from an action and indicatorShape.
 * drawLabelWithIcon reads its sizes from a SizeResolver and goes through drawSlotContent when it
 * has an action, or a plain box around drawBadgeText when it has none. drawHelperRow builds on
 * drawSubtitle. The functions share the Compose restart-group shape: gather change flags into a
 * dirty mask, emit or skip, then register a record that can re-run the call.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
public abstract class LabelComponents {
    /**
     * Used by drawSubtitle, and by the secondary text when drawHelperRow's primaryFirst is false.
     */
    public static final TextStyle selectedStyle;
    /**
     * Text style of drawBadgeText.
     */
    public static final TextStyle badgeTextStyle;
    /**
     * Style of the secondary line drawn under the subtitle when primaryFirst is true.
     */
    public static final TextStyle secondaryStyle;
    /**
     * Passed to ModifierTranslate.L in drawSlotContent.
     */
    public static final kc4 indicatorShape;

    static {
        // primaryColor is assigned inside the selectedStyle call and then reused by badgeTextStyle
        // and indicatorShape; drawBadgeText's icon tint reads pn0.c again.
        long primaryColor;
        selectedStyle = new TextStyle(primaryColor = pn0.c, 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
        badgeTextStyle = new TextStyle(primaryColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
        // Same arguments as selectedStyle except the color, which comes from xp.e.
        secondaryStyle = new TextStyle(xp.e(4292730333L), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
        indicatorShape = ic4.a(3, primaryColor, false);
    }

    /**
     * Draws one icon slot whose form depends on the runtime subtype of icon. modifier is used by
     * every branch; color feeds the background of the vw1 and uw1 branches only; isSelected
     * matters only for uw1.
     */
    public static final void drawIconSlot(xw1 icon, boolean isSelected, long color, Modifier modifier, Composer composer, int changed) {
        nb2 colorSpace = LocaleSource.E;
        composer.startRestartGroup(1151846803);
        // collect which parameters changed since the last composition
        int dirty;
        // Each parameter owns three bits from bit 1 up (icon 1-3, isSelected 4-6, color 7-9,
        // modifier 10-12). When the caller left a group at zero, the composer is asked and the
        // group gets 4 for changed or 2 for unchanged; nonzero caller bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 selects bit 0 plus the low bit of each group. The body is skipped only when every
        // group has that bit set (2 or 6) and bit 0 is clear. For example, a changed icon leaves
        // bit 1 clear, so the result differs from 1170 and the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Each branch has its own replace-group key, so a change of icon subtype replaces the
            // slot content instead of matching it against another branch's groups.
            if (icon instanceof ww1) {
                composer.startReplaceGroup(-1176776413);
                // The ww1 branch takes its background from the icon's own a field, so color plays
                // no part here.
                BoxLayout.a(BackgroundModifier.l(modifier, ((ww1) icon).a, colorSpace), composer, 0);
                composer.endReplaceGroup();
            } else {
                // contentScale is shared by the vw1 and uw1 branches.
                AppHelper contentScale = au0.a;
                if (icon instanceof vw1) {
                    composer.startReplaceGroup(-2120191615);
                    MiscUiUtils.FileImage(((vw1) icon).a, BackgroundModifier.l(modifier, color, colorSpace), contentScale, composer, 3456, 0);
                    composer.endReplaceGroup();
                } else {
                    // Subtypes other than ww1, vw1 and uw1 open and close an empty group and then
                    // call TypeDispatcher.throwInternalError.
                    if (!(icon instanceof uw1)) {
                        composer.startReplaceGroup(-1176778568);
                        composer.endReplaceGroup();
                        TypeDispatcher.throwInternalError();
                        return;
                    }
                    composer.startReplaceGroup(-2119857342);
                    // A selected icon passes field b on, an unselected one field a.
                    int iconRes = isSelected ? ((uw1) icon).b : ((uw1) icon).a;
                    Modifier background = BackgroundModifier.l(modifier, color, colorSpace);
                    UiUtils.showDialogScreen(iconRes, null, background, contentScale, composer, 1572912);
                    composer.endReplaceGroup();
                }
            }
        } else {
            // Nothing relevant changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        // A non-null scope lets Compose later re-run this call on its own; RenderInvoker keeps the
        // arguments and the caller's original flags for that.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RenderInvoker(icon, isSelected, color, modifier, changed));
        }
    }

    /**
     * Lays out an optional tinted icon followed by text in a row, with spacing as the gap between
     * children. Bit 0x20 of defaults means the caller omitted modifier, and Modifier.Companion is
     * used in its place.
     */
    public static final void drawBadgeText(String text, Integer iconRes, float textSize, float iconSize, float spacing, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-78893813);
        int dirty;
        // Groups: text 1-3, iconRes 4-6, textSize 7-9, iconSize 10-12, spacing 13-15, modifier
        // 16-18.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(textSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(iconSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(spacing) ? 16384 : 8192;
        }
        // With the default bit set, the modifier group is forced to 0x30000, which passes the skip
        // test without asking the composer. Otherwise the composer compares the modifier unless
        // the caller already filled bits 16-17.
        int modifierDefault = defaults & 0x20;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        // 0x12493 is bit 0 plus the low bit of all six groups; 74898 is the same mask without bit
        // 0.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The default is substituted only when the body runs. On a skip, actualModifier keeps
            // the value passed in.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            Alignment.Vertical alignment = CloudSyncHelper.D;
            // Children are placed at vertical alignment CloudSyncHelper.D.
            MeasurePolicy rowPolicy = dd4.a(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), alignment, composer, 48);
            // Node emission: the composite key hash, the current locals and the materialized
            // modifier are read first. A node is created only while inserting; on recomposition
            // useNode reuses the existing one. The measure policy, locals, key hash and modifier
            // are then written through ComposeSetters in the same order drawHelperRow uses with
            // ComposeUiNode's setters, and endNode closes the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.R(composer, actualModifier);
            ConfigKeys.d.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.k0);
            } else {
                composer.useNode();
            }
            UiHelpers.L(ComposeSetters.A, composer, rowPolicy);
            UiHelpers.L(ComposeSetters.z, composer, localMap);
            Integer keyHash = hashCode;
            UiHelpers.L(ComposeSetters.B, composer, keyHash);
            UiHelpers.J(composer);
            UiHelpers.L(ComposeSetters.y, composer, materialized);
            // A null iconRes still opens and closes a group with its own key, so the group
            // structure stays consistent when the icon appears or disappears.
            if (iconRes != null) {
                composer.startReplaceGroup(-1242340662);
                // dirty >> 3 & 0xe moves iconRes's group from bits 4-6 down to bits 1-3, the slot
                // of UiUtils.V's first argument.
                Painter painter = UiUtils.V(iconRes, dirty >> 3 & 0xe, composer);
                long tint = pn0.c;
                // The tint uses pn0.c, the same color as badgeTextStyle. painter.h() packs two
                // floats into one long, with the upper 32 bits read as the first and the lower 32
                // as the second. The ratio passed on is first over second, so 24 and 12 give 2.0.
                ColorFilter colorFilter = new ColorFilter(5, tint);
                // keep the icon's intrinsic aspect ratio at the requested height
                ClefWizardContent.h(painter, null,
                        LocaleSource.e(ModifierExtensions.p(StateFactory.m0(ResultsCardElement.RIGHT_TEXT_ICON), iconSize),
                        Float.intBitsToFloat((int) (painter.h() >> 32)) / Float.intBitsToFloat((int) (painter.h() & 0xffffffffL))),
                        null, null, 0.0F, colorFilter, composer, 1572920, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1241832293);
                composer.endReplaceGroup();
            }
            // Keeps text's bits 1-3 and moves textSize's group from bits 7-9 down to 4-6, where
            // ErrorReporter.b expects its second argument; the constant fills the other groups.
            // For example, a changed textSize (0x100) becomes 0x20.
            int textFlags = dirty & 0xe | 0x6c06000 | dirty >> 3 & 0x70;
            ErrorReporter.b(text, textSize, null, null, badgeTextStyle, 0, false, 1, 0, composer, textFlags, 1644);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // bx1 captures actualModifier together with the original defaults, so a re-run applies the
        // same default substitution again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new bx1(text, iconRes, textSize, iconSize, spacing, actualModifier, changed, defaults));
        }
    }

    /**
     * Shows text with an optional icon at sizes read from a SizeResolver. With an action, it hands
     * a composable lambda to drawSlotContent; without one, it wraps drawBadgeText in a plain box
     * at TOP_LEFT. size reaches only the lambda in the action branch.
     */
    public static final void drawLabelWithIcon(String text, Modifier modifier, Integer iconRes, Function0 action, float size, Composer composer, int changed) {
        composer.startRestartGroup(-243834948);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // changedInstance compares by reference, so a new action object counts as changed even
            // if it behaves the same.
            dirty |= composer.changedInstance(action) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(size) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Text size, icon size and spacing come from DimensionTokens y, z and A, resolved
            // against the SizeResolver provided through CompositionLocals.a.
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.a);
            float textSize = DimensionTokens.y.a(sizeResolver);
            Length iconSizeToken = DimensionTokens.z;
            iconSizeToken.getClass();
            float iconSize = sizeResolver.b(iconSizeToken);
            Length spacingToken = DimensionTokens.A;
            spacingToken.getClass();
            float spacing = sizeResolver.b(spacingToken);
            if (action != null) {
                composer.startReplaceGroup(-1296658878);
                // drawSlotContent's groups run modifier, action, content. modifier's bits move
                // from 4-6 to 1-3, action's from 10-12 to 4-6, and 0x180 marks the content group
                // as static.
                drawSlotContent(dirty >> 3 & 0xe | 0x180 | dirty >> 6 & 0x70,
                        x93.J(-270608256, new ProjectResearchRecordAdapter(text, iconRes, textSize, iconSize, spacing, size), composer),
                        action, composer, modifier);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1296176859);
                // shifted & 0x70 below moves iconRes's group (bits 7-9) into bits 4-6,
                // drawBadgeText's second slot.
                int shifted = dirty >> 3;
                MeasurePolicy measurePolicy = BoxLayout.c(CloudSyncHelper.TOP_LEFT, false);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = GraphRequestUtils.R(composer, modifier);
                ConfigKeys.d.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.k0);
                } else {
                    composer.useNode();
                }
                UiHelpers.L(ComposeSetters.A, composer, measurePolicy);
                UiHelpers.L(ComposeSetters.z, composer, localMap);
                Integer keyHash = hashCode;
                UiHelpers.L(ComposeSetters.B, composer, keyHash);
                UiHelpers.J(composer);
                UiHelpers.L(ComposeSetters.y, composer, materialized);
                // modifier goes in as null with defaults 32 (0x20), so drawBadgeText uses
                // Modifier.Companion; the caller's modifier is already on the enclosing box.
                drawBadgeText(text, iconRes, textSize, iconSize, spacing, null, composer, dirty & 0xe | shifted & 0x70, 32);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // t01 keeps the arguments in this function's own order for a re-run.
            scope.updateScope(new t01(text, modifier, iconRes, action, size, changed));
        }
    }

    /**
     * One text line at textSize in selectedStyle with font weight FontFamilyType.v. text and
     * textSize already sit in ErrorReporter.b's first two slots, so their bits pass through
     * unshifted.
     */
    public static final void drawSubtitle(String text, float textSize, Composer composer, int changed) {
        composer.startRestartGroup(344813086);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(textSize) ? 32 : 16;
        }
        // 0x13 checks bit 0 and the low bits of the two groups; 18 is 0x12.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            FontWeight v = FontFamilyType.v;
            ErrorReporter.b(text, textSize, ModifierExtensions.a, v, LabelComponents.selectedStyle, 2, false, 1, 0, composer, dirty & 0xe | 0x6d86d80 | dirty & 0x70, 1568);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new c2((byte) 1, textSize, changed, text));
        }
    }

    /**
     * Shows text with an optional secondaryText. Inline, the two are joined into one subtitle.
     * Otherwise, primaryFirst true stacks the subtitle over secondaryText in secondaryStyle, and
     * false stacks secondaryText, with UiHelpers.m applied for secondaryWidth, over the subtitle.
     * Without secondaryText, only the subtitle is drawn.
     */
    public static final void drawHelperRow(String text, boolean primaryFirst, boolean inline, float textSize, Modifier modifier, String secondaryText, float secondaryWidth, Composer composer, int changed) {
        // displayText is replaced only in the inline case, so the subtitle then shows the combined
        // line.
        String displayText = text;
        Alignment.Horizontal horizontalAlignment = CloudSyncHelper.VERTICAL_BIAS_TOP;
        composer.startRestartGroup(-1626300211);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(primaryFirst) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(inline) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(textSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(secondaryText) ? 131072 : 65536;
        }
        // Seven groups: text 1-3, primaryFirst 4-6, inline 7-9, textSize 10-12, modifier 13-15,
        // secondaryText 16-18, secondaryWidth 19-21. 0x92493 and 599186 are the matching skip mask
        // and target.
        int dirtyAll = (0x180000 & changed) == 0 ? dirty | (composer.changed(secondaryWidth) ? 1048576 : 524288) : dirty;
        if (composer.shouldExecute((dirtyAll & 0x92493) != 599186, dirtyAll & 1)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.a);
            // Sizes come from DimensionTokens s, t and u. captionSize is read only when
            // primaryFirst is false; secondarySize and spacing only when it is true.
            float captionSize = DimensionTokens.s.a(sizeResolver);
            Length secondarySizeToken = DimensionTokens.t;
            secondarySizeToken.getClass();
            float secondarySize = sizeResolver.b(secondarySizeToken);
            Length spacingToken = DimensionTokens.u;
            spacingToken.getClass();
            float spacing = sizeResolver.b(spacingToken);
            // inline has an effect only with a non-null secondaryText. StringResources.r combines
            // secondaryText and text around a bullet separator.
            if (inline && secondaryText != null) {
                displayText = StringResources.r(secondaryText, " \u2022 ", text);
            }
            MeasurePolicy measurePolicy = BoxLayout.c(CloudSyncHelper.TOP_LEFT, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.R(composer, modifier);
            ConfigKeys.d.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.L(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.L(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.L(setKeyHash, composer, keyHash);
            UiHelpers.J(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.L(setModifier, composer, materialized);
            // This branch needs a present secondaryText and inline false, so displayText still
            // equals text here.
            if (!inline && secondaryText != null) {
                composer.startReplaceGroup(1568009123);
                Modifier empty = Modifier.Companion;
                if (primaryFirst) {
                    composer.startReplaceGroup(1568069573);
                    // A column spaced by spacing. The inner node follows the outer box's emission
                    // sequence, with u14.p called at the key-hash step.
                    MeasurePolicy columnPolicy = fo0.a(new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), horizontalAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = GraphRequestUtils.R(composer, empty);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers.L(setMeasurePolicy, composer, columnPolicy);
                    UiHelpers.L(setLocalMap, composer, columnLocalMap);
                    u14.p(columnHash, composer, setKeyHash, composer);
                    UiHelpers.L(setModifier, composer, columnModifier);
                    // Only textSize's group reaches drawSubtitle, moved from bits 10-12 to 4-6.
                    // Its text bits stay 0, so drawSubtitle compares displayText itself, which
                    // matters whenever displayText differs from text.
                    drawSubtitle(displayText, textSize, composer, dirtyAll >> 6 & 0x70);
                    // dirtyAll >> 15 & 0xe moves secondaryText's group from bits 16-18 to bits
                    // 1-3.
                    ErrorReporter.b(secondaryText, secondarySize, ModifierExtensions.a, null, LabelComponents.secondaryStyle, 2, false, 1, 0, composer, dirtyAll >> 15 & 0xe | 0x6d86180, 1576);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1568827585);
                    // This column uses arrangement cf5.c rather than spacing.
                    MeasurePolicy columnPolicy = fo0.a(cf5.c, horizontalAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = GraphRequestUtils.R(composer, empty);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UiHelpers.L(setMeasurePolicy, composer, columnPolicy);
                    UiHelpers.L(setLocalMap, composer, columnLocalMap);
                    u14.p(columnHash, composer, setKeyHash, composer);
                    UiHelpers.L(setModifier, composer, columnModifier);
                    FontWeight v = FontFamilyType.v;
                    ErrorReporter.b(secondaryText, captionSize, UiHelpers.m(ModifierExtensions.a, secondaryWidth), v, LabelComponents.selectedStyle, 2, false, 1, 0, composer, dirtyAll >> 15 & 0xe | 0x6d86c00, 1568);
                    drawSubtitle(displayText, textSize, composer, dirtyAll >> 6 & 0x70);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Inline, or without secondaryText: only the subtitle, which may carry the joined
                // text.
                composer.startReplaceGroup(1569578901);
                drawSubtitle(displayText, textSize, composer, dirtyAll >> 6 & 0x70);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ax1(text, primaryFirst, inline, textSize, modifier, secondaryText, secondaryWidth, changed));
        }
    }

    /**
     * Wraps content in a box aligned by CloudSyncHelper.x, whose modifier comes from
     * ModifierTranslate.L with the action, indicatorShape and Role(0). content is invoked with
     * ColumnLayout.a as its receiver. Flag groups run modifier, action, content, even though
     * changed is the first argument.
     */
    public static final void drawSlotContent(int changed, ComposableLambda content, Function0 action, Composer composer, Modifier modifier) {
        composer.startRestartGroup(790084936);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        // content, like action, is compared by reference.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(content) ? 256 : 128) : dirty;
        // 0x93 covers bit 0 and the low bits of three groups; 146 is 0x92.
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            Role interactionState = new Role(0);
            Modifier clickable = ModifierTranslate.L(modifier, null, indicatorShape, false, interactionState, action, 12);
            Alignment alignment = CloudSyncHelper.x;
            // contentFlags lifts content's group from bits 7-9 to 10-12, and contentChanged below
            // shifts it down to 4-6 and puts 6 in bits 1-3 for the receiver. For example,
            // unchanged content (0x80) becomes 0x400, then 0x10, so the lambda gets 0x16.
            int contentFlags = dirtyAll << 3 & 0x1c00 | 0x30;
            MeasurePolicy measurePolicy = BoxLayout.c(alignment, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = GraphRequestUtils.R(composer, clickable);
            ConfigKeys.d.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.k0);
            } else {
                composer.useNode();
            }
            UiHelpers.L(ComposeSetters.A, composer, measurePolicy);
            UiHelpers.L(ComposeSetters.z, composer, localMap);
            Integer keyHash = hashCode;
            UiHelpers.L(ComposeSetters.B, composer, keyHash);
            UiHelpers.J(composer);
            UiHelpers.L(ComposeSetters.y, composer, materialized);
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(ColumnLayout.a, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotContentUpdater(modifier, action, content, changed));
        }
    }

    /** Restart block of drawBadgeText: composes it again with the same arguments (updateScope). */
    record bx1(String text, Integer iconRes, float textSize, float iconSize, float spacing, Modifier modifier, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // changed | 1 sets bit 0, the bit the skip check treats as forcing the body to run, so
            // the re-run composes instead of skipping.
            LabelComponents.drawBadgeText(this.text, this.iconRes, this.textSize, this.iconSize, this.spacing, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawLabelWithIcon: composes it again with the same arguments (updateScope). */
    record t01(String text, Modifier modifier, Integer iconRes, Function0 action, float size, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Same forced re-run, with the arguments in drawLabelWithIcon's order.
            LabelComponents.drawLabelWithIcon(this.text, this.modifier, this.iconRes, this.action, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSubtitle: composes it again with the same arguments (updateScope). */
    record c2(byte kind, float textSize, int changed, String text) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Re-enters drawSubtitle with the stored text and size and the force bit set.
            LabelComponents.drawSubtitle(this.text, this.textSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawHelperRow: composes it again with the same arguments (updateScope). */
    record ax1(String text, boolean primaryFirst, boolean inline, float textSize, Modifier modifier, String secondaryText, float secondaryWidth, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // All seven stored arguments are passed back in declaration order.
            LabelComponents.drawHelperRow(this.text, this.primaryFirst, this.inline, this.textSize, this.modifier, this.secondaryText, this.secondaryWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawSlotContent: composes it again with the same arguments (updateScope). */
    record SlotContentUpdater(Modifier modifier, Function0 action, ComposableLambda content, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // changed goes first, matching drawSlotContent's unusual parameter order.
            LabelComponents.drawSlotContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, this.action, composer, this.modifier);
            return kotlin.Unit.INSTANCE;
        }
    }
}
