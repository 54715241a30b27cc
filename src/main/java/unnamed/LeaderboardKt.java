/*
 * Builds a Jetpack Compose leaderboard. leaderboard opens a box and draws a background from three
 * bitmap slices chosen by LeaderboardLayout. Over it sits a column holding a header row and one
 * row per data row, with two or three cells each. Each cell goes through leaderboardCell, which
 * shows "stars:<n>" text as star images and shows other text with any "bold:" prefix removed,
 * optionally inside an action wrapper. leaderboardTitle builds a padded title box the same way.
 * Each composable computes change bits for its arguments, skips its body when nothing changed, and
 * registers a record that calls it again when it must recompose.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;
import android.util.SparseArray;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class LeaderboardKt {
    /**
     * Star tint filter built once when the class loads, from ColorPalette2.tintColor, and shared
     * by every filled and outline star drawn in leaderboardCell.
     */
    public static final TintFilter starColorFilter;

    static {
        long tint = ColorPalette2.tintColor;
        starColorFilter = new TintFilter(5, tint);
    }

    /**
     * Draws the leaderboard background: a top, middle and bottom bitmap picked by columnLayout,
     * remembered across compositions and handed to a LeaderboardBackgroundDrawer that is drawn on
     * a canvas filling modifier.
     */
    public static final void leaderboardBackground(float scale, LeaderboardLayout columnLayout, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1494457782);
        // Packs per-argument change bits: scale in bits 1-3 (4 changed, 2 same), the layout
        // ordinal in bits 4-6 (32/16) and modifier in bits 7-9 (256/128), merged with the caller's
        // own bits.
        int dirty = (composer.changed(scale) ? 4 : 2) | changed | (composer.changed(columnLayout.ordinal()) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        boolean scaleChanged = false;
        // The mask keeps bit 0 plus the "same" bit of each argument, so the body is skipped only
        // when all three read 2, 16 and 128 (sum 146) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Resources resources = (Resources) composer.consume(CompositionLocals.localResources);
            boolean resourcesChanged = composer.changed(resources);
            int layoutBits = dirty & 0x70;
            // The top slice is looked up again when the Resources instance changed or the layout's
            // bits read 32 (changed), as well as on first composition.
            boolean invalidTop = resourcesChanged | layoutBits == 32;
            // rememberedValue reads remembered slots in call order, so the top, middle, bottom and
            // drawer reads must keep this order and each must be followed by updateRememberedValue
            // when recomputed.
            Object top = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalidTop || top == empty) {
                SparseArray cache = BitmapCache.cache;
                int ordinal = columnLayout.ordinal();
                int drawableId;
                // Ordinal 0 maps to the classic drawable, 1 to the two-column one and 2 to the
                // three-column one; any other ordinal goes to Failures.noBranchMatched and
                // returns.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Failures.noBranchMatched();
                            return;
                        }
                        drawableId = R.drawable.leaderboards_three_cols_top;
                    } else {
                        drawableId = R.drawable.leaderboards_two_cols_top;
                    }
                } else {
                    drawableId = R.drawable.leaderboards_classic_top;
                }
                // Loads the chosen drawable through BitmapCache with the current Resources and
                // stores it so later compositions reuse it until resources or layout change.
                top = BitmapCache.getCachedDrawable(resources, drawableId);
                composer.updateRememberedValue(top);
            }
            AndroidImageBitmap topImage = (AndroidImageBitmap) top;
            // The middle slice repeats the top slice's lookup and invalidation rule, with the
            // plain (non-top, non-bottom) drawables for each layout.
            boolean invalidMiddle = composer.changed(resources) | layoutBits == 32;
            Object middle = composer.rememberedValue();
            if (invalidMiddle || middle == empty) {
                SparseArray cache = BitmapCache.cache;
                int ordinal = columnLayout.ordinal();
                int drawableId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Failures.noBranchMatched();
                            return;
                        }
                        drawableId = R.drawable.leaderboards_three_cols;
                    } else {
                        drawableId = R.drawable.leaderboards_two_cols;
                    }
                } else {
                    drawableId = R.drawable.leaderboards_classic;
                }
                middle = BitmapCache.getCachedDrawable(resources, drawableId);
                composer.updateRememberedValue(middle);
            }
            AndroidImageBitmap middleImage = (AndroidImageBitmap) middle;
            // The bottom slice follows the same rule, picking the bottom drawable of each layout.
            boolean invalidBottom = composer.changed(resources) | layoutBits == 32;
            Object bottom = composer.rememberedValue();
            if (invalidBottom || bottom == empty) {
                SparseArray cache = BitmapCache.cache;
                int ordinal = columnLayout.ordinal();
                int drawableId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Failures.noBranchMatched();
                            return;
                        }
                        drawableId = R.drawable.leaderboards_three_cols_bottom;
                    } else {
                        drawableId = R.drawable.leaderboards_two_cols_bottom;
                    }
                } else {
                    drawableId = R.drawable.leaderboards_classic_bottom;
                }
                bottom = BitmapCache.getCachedDrawable(resources, drawableId);
                composer.updateRememberedValue(bottom);
            }
            AndroidImageBitmap bottomImage = (AndroidImageBitmap) bottom;
            // The drawer is rebuilt when scale's bits read 4 (changed) or any of the three bitmap
            // instances differs from the one remembered last time, so a new layout or resource set
            // reaches the drawing code.
            boolean invalidDrawer = ((dirty & 0xe) == 4 ? true : scaleChanged) | composer.changedInstance(topImage)
                    | composer.changedInstance(middleImage) | composer.changedInstance(bottomImage);
            Object drawer = composer.rememberedValue();
            if (invalidDrawer || drawer == empty) {
                drawer = new LeaderboardBackgroundDrawer(scale, topImage, middleImage, bottomImage, (byte) 0);
                composer.updateRememberedValue(drawer);
            }
            // Shifting dirty right by 6 moves modifier's bits 7-9 down to bits 1-3, the position
            // of drawCanvas's first argument: 128 becomes 2 (same) and 256 becomes 4 (changed).
            ComposableLambdaFactory.drawCanvas(modifier, (Function1) drawer, composer, dirty >> 6 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the runtime may need to restart this function;
        // the record then recomposes it with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LeaderboardBackgroundRecompose(scale, columnLayout, modifier, changed));
        }
    }

    /**
     * Renders one table cell of size width x height. Text starting with "stars:" becomes a row of
     * five star images; other text becomes LeaderboardCellContent, wrapped by ActionContainer when
     * action is non-null.
     */
    public static final void leaderboardCell(float scale, String text, float width, float height, Function0 action, Composer composer, int changed) {
        String originalText = text;
        composer.startRestartGroup(-1601156766);
        // Change bits for scale, text, width, height and action at 3-bit offsets 1, 4, 7, 10 and
        // 13; action is compared by instance rather than equality.
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changed(text) ? 32 : 16)
                | (composer.changed(width) ? 256 : 128) | (composer.changed(height) ? 2048 : 1024)
                | (composer.changedInstance(action) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, every argument's "same" bit; only that pattern with bit 0
        // clear skips the body.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            boolean bold = StringHelpers.startsWith(text, "bold:", false);
            // "stars:<n>" is shown as five stars, the first n of them filled
            if (StringHelpers.startsWith(text, "stars:", false)) {
                composer.startReplaceGroup(-154148551);
                Modifier emptyModifier = Modifier.Companion;
                // The star row takes exactly the cell's width and height so star cells line up
                // with text cells in the same column.
                Modifier rowModifier = ModifierExtensions.size(emptyModifier, width, height);
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignments.verticalAlignment, composer, 54);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused, and the setters below only push values that changed.
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                NodeUpdater.updateKeyHash(composer);
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                // Parses the text after the first ':' as an integer; "stars:3" gives 3, while
                // "stars:" or "stars:x" give null, and then neither filled nor outline stars are
                // drawn.
                Integer starCount = StringHelpers.toIntOrNull(StringSearch.substringAfter(text, ':', text));
                // Star size follows scale: at scale 2 the base is 16, giving stars about 20.53
                // wide and 19.47 tall.
                float baseSize = 8.0F * scale;
                float starWidth = 1.2833333F * baseSize;
                float starHeight = baseSize * 1.2166667F;
                TintFilter colorFilter = LeaderboardKt.starColorFilter;
                // Each branch opens its own replace group, even the empty one, so the runtime can
                // tell which branch ran in the previous composition.
                if (starCount != null && starCount.intValue() > 0) {
                    composer.startReplaceGroup(-1301423845);
                    int filledCount = starCount;
                    for (int index = 0; index < filledCount; index++) {
                        ImageComposables.image(Painters.painterResource(R.drawable.card_star_filled, 0, composer), null,
                                ModifierExtensions.size(emptyModifier, starWidth, starHeight), null, null, 0.0F, colorFilter,
                                composer, 1572920, 56);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1301049055);
                    composer.endReplaceGroup();
                }
                // Outline stars fill the rest of five: "stars:3" draws 3 filled and 2 outline,
                // "stars:0" draws 5 outline, and "stars:7" draws 7 filled and no outline.
                if (starCount != null && starCount.intValue() < 5) {
                    composer.startReplaceGroup(-1300959434);
                    int outlineCount = 5 - starCount.intValue();
                    for (int index = 0; index < outlineCount; index++) {
                        ImageComposables.image(Painters.painterResource(R.drawable.card_star_outline, 0, composer), null,
                                ModifierExtensions.size(emptyModifier, starWidth, starHeight), null, null, 0.0F, colorFilter,
                                composer, 1572920, 56);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1300579839);
                    composer.endReplaceGroup();
                }
                // Closes the row node before the outer replace group, matching the order in which
                // they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-152757116);
                // Removes the "bold:" marker so only the label is shown; e.g. "bold:Alice" is
                // shown as "Alice" with bold set, while text without the prefix passes through
                // unchanged.
                String cellText = bold ? StringHelpers.replace(text, "bold:", "") : originalText;
                LeaderboardCellContent cellContent;
                cellContent = new LeaderboardCellContent(scale, bold, width, height, cellText);
                // The cell content is remembered under a fixed key, so the wrapper and the plain
                // path both invoke the same lambda.
                ComposableLambda content = ComposableLambdaFactory.rememberComposableLambda(-1292803513, cellContent, composer);
                if (action != null) {
                    composer.startReplaceGroup(-152113680);
                    // dirty >> 12 & 0xe moves action's bits 13-15 to bits 1-3 (8192 becomes 2,
                    // 16384 becomes 4), matching where ActionContainer.wrap reads the action's
                    // change state.
                    ActionContainer.wrap(dirty >> 12 & 0xe | 0x180,
                            ComposableLambdaFactory.rememberComposableLambda(907301803, new ContentWrapper(content, (byte) 1), composer),
                            action, composer, null);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-151999073);
                    // Without an action the content is composed directly inside this cell, with no
                    // wrapper.
                    content.invoke(composer, 6);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LeaderboardCellRecompose(scale, text, width, height, action, changed));
        }
    }

    /**
     * Renders a title box with optional subtitle, detail, compact spacing and action. Bits 2 to 5
     * of defaults mark which of those four arguments fall back to null or false.
     */
    public static final void leaderboardTitle(float scale, String title, String subtitle, String detail, boolean compact,
            Function0 action, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1272384635);
        int dirty = (composer.changed(scale) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
        // For a defaulted argument the check for change is skipped and its bits are set to the
        // static pattern (0x180 for subtitle, 0xc00 for detail), so defaults never force the body
        // to run.
        int subtitleDefault = defaults & 4;
        int dirtyWithSubtitle;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirtyWithSubtitle = dirty | 0x180;
            currentSubtitle = subtitle;
        } else {
            currentSubtitle = subtitle;
            dirtyWithSubtitle = dirty | (composer.changed(subtitle) ? 256 : 128);
        }
        int detailDefault = defaults & 8;
        int dirtyWithDetail;
        String currentDetail;
        if (detailDefault != 0) {
            dirtyWithDetail = dirtyWithSubtitle | 0xc00;
            currentDetail = detail;
        } else {
            currentDetail = detail;
            dirtyWithDetail = dirtyWithSubtitle | (composer.changed(detail) ? 2048 : 1024);
        }
        int compactDefault = defaults & 0x10;
        if (compactDefault != 0) {
            dirtyWithDetail |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyWithDetail |= composer.changed(compact) ? 16384 : 8192;
        }
        int actionDefault = defaults & 0x20;
        int dirtyAll;
        Function0 currentAction;
        if (actionDefault != 0) {
            dirtyAll = dirtyWithDetail | 0x30000;
            currentAction = action;
        } else {
            currentAction = action;
            dirtyAll = dirtyWithDetail | (composer.changedInstance(action) ? 131072 : 65536);
        }
        // 74898 is the sum of the "same" bits for all six arguments (2, 16, 128, 1024, 8192,
        // 65536); any other pattern, or bit 0, runs the body.
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            // Defaults are applied only inside the body, so a skipped composition keeps the values
            // it resolved last time.
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            if (detailDefault != 0) {
                currentDetail = null;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            if (actionDefault != 0) {
                currentAction = null;
            }
            ComposableLambda content = ComposableLambdaFactory.rememberComposableLambda(547309126,
                    new LeaderboardTitleContent(scale, title, currentSubtitle, currentDetail), composer);
            // A compact title gets less top padding: at scale 2 that is 16 instead of 40.
            float topPadding = (compact ? 8.0F : 20.0F) * scale;
            // The box is padded at the top only and limited by sizeIn to a bound of 236 * scale
            // (472 at scale 2).
            Modifier boxModifier = ModifierExtensions.sizeIn(Paddings.padding(Modifier.Companion, 0.0F, topPadding, 0.0F, 0.0F, 13),
                    0.0F, 236.0F * scale, 1);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            if (currentAction != null) {
                composer.startReplaceGroup(423042535);
                // dirtyAll >> 15 & 0xe brings action's bits 16-18 down to bits 1-3 (65536 becomes
                // 2, 131072 becomes 4) for ActionContainer.wrap.
                ActionContainer.wrap(dirtyAll >> 15 & 0xe | 0x180,
                        ComposableLambdaFactory.rememberComposableLambda(1356717424, new ContentWrapper(content, (byte) 0), composer),
                        currentAction, composer, null);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(423157142);
                content.invoke(composer, 6);
                composer.endReplaceGroup();
            }
            // The box node is closed only after the content or wrapper is composed inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart record keeps the defaults mask, so on restart the same defaulted
            // arguments are resolved again in the body.
            scope.updateScope(new LeaderboardTitleRecompose(scale, title, currentSubtitle, currentDetail, compact, currentAction, changed, defaults));
        }
    }

    /**
     * Composes the whole table from data: a box holding the background and a column with a header
     * row and one row per entry of data.rows.
     */
    public static final void leaderboard(float scale, LeaderboardData data, Composer composer, int changed) {
        Function2 setModifier = ComposeUiNode.SetModifier;
        Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
        Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
        Alignment.Vertical verticalAlignment = Alignments.verticalAlignment;
        Arrangement.Horizontal horizontalArrangement = Arrangement.Start;
        List actions = data.actions;
        List headers = data.headers;
        ImmutableList rows = data.rows;
        LeaderboardLayout layout = data.layout;
        composer.startRestartGroup(-1259939271);
        // Only scale and data take part in the skip check; data is compared as one value, so a
        // change in any of its lists re-runs the whole table.
        int dirty = changed | (composer.changed(scale) ? 4 : 2) | (composer.changed(data) ? 32 : 16);
        // 0x13 keeps bit 0 and the "same" bits of both arguments; 18 (2+16) with bit 0 clear means
        // both are unchanged and the body is skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Every header and data row is 24 * scale tall, e.g. 48 at scale 2.
            float rowHeight = scale * 24.0F;
            TextStyle headerStyle = new TextStyle(ThemeColorPalette.INSTANCE.textColor.value, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            Modifier emptyModifier = Modifier.Companion;
            // Outer box padding: 16 * scale above and 12 * scale below.
            Modifier boxModifier = Paddings.padding(emptyModifier, 0.0F, scale * 16.0F, 0.0F, scale * 12.0F, 5);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            // The background is composed first inside the box and matches the box's size, so the
            // column composed after it lies on top of it.
            Modifier backgroundModifier = BoxScopeImpl.INSTANCE.matchParentSize(emptyModifier);
            // scale's own bits are forwarded so the background and cells can skip work when scale
            // did not change.
            int scaleBits = dirty & 0xe;
            leaderboardBackground(scale, layout, backgroundModifier, composer, scaleBits);
            // The column adds one row height of padding at the bottom.
            Modifier columnModifier = Paddings.padding(emptyModifier, 0.0F, 0.0F, 0.0F, rowHeight, 7);
            Alignment.Horizontal horizontalAlignment = Alignments.horizontalAlignment;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            float headerRowWidth;
            // Row width depends on layout: the layout that the switch map sends to case 1 gets 280
            // units, any other gets 212; at scale 2 that is 560 or 424.
            switch (ColumnLayoutSwitchMap.$SwitchMap$unnamed$ColumnLayout[layout.ordinal()]) {
                case 1:
                    headerRowWidth = 280.0F;
                    break;
                default:
                    headerRowWidth = 212.0F;
                    break;
            }
            Modifier headerRowModifier = ModifierExtensions.size(emptyModifier, headerRowWidth * scale, rowHeight);
            MeasurePolicy headerRowPolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, headerRowPolicy);
            NodeUpdater.set(setLocalMap, composer, headerLocalMap);
            ComposeHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, headerMaterialized);
            // headers needs at least two entries, and a third for CUSTOM_PROGRAM_3_COLS; List.get
            // throws IndexOutOfBoundsException if one is missing.
            String firstHeader = (String) headers.get(0);
            // Each header is sized to its column's width from layout.getColumnWidth, so headers
            // line up with the data cells below them.
            Modifier firstHeaderSize = ModifierExtensions.size(emptyModifier, layout.getColumnWidth(0) * scale, rowHeight);
            Alignment textAlignment = Alignments.textAlignment;
            Modifier firstHeaderModifier = ModifierExtensions.wrapContentSize(firstHeaderSize, textAlignment, 2);
            // Header font size scales too: 14 * scale, i.e. 28 at scale 2.
            float fontSize = 14.0F * scale;
            CrashReporter.Text(firstHeader, fontSize, firstHeaderModifier, null, headerStyle, 0, false, 0, 0, composer, 0, 2024);
            CrashReporter.Text((String) headers.get(1), fontSize,
                    ModifierExtensions.wrapContentSize(ModifierExtensions.size(emptyModifier, layout.getColumnWidth(1) * scale, rowHeight), textAlignment, 2),
                    null, headerStyle, 0, false, 0, 0, composer, 0, 2024);
            LeaderboardLayout threeColumns = LeaderboardLayout.CUSTOM_PROGRAM_3_COLS;
            // Only the three-column layout composes a third header; the empty replace group keeps
            // group structure stable when the branch changes.
            if (layout == threeColumns) {
                composer.startReplaceGroup(1419150096);
                CrashReporter.Text((String) headers.get(2), fontSize,
                        ModifierExtensions.wrapContentSize(ModifierExtensions.size(emptyModifier, layout.getColumnWidth(2) * scale, rowHeight), textAlignment, 2),
                        null, headerStyle, 0, false, 0, 0, composer, 0, 2024);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1419684009);
                composer.endReplaceGroup();
            }
            // Ends the header row before the data rows start, so they become siblings inside the
            // column.
            composer.endNode();
            composer.startReplaceGroup(-2110041387);
            int rowCount = rows.size();
            // actions must hold at least as many rows as rows, and each action row needs an entry
            // per visible column (null for a cell without an action), since both are indexed the
            // same way.
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                float rowWidth;
                switch (ColumnLayoutSwitchMap.$SwitchMap$unnamed$ColumnLayout[layout.ordinal()]) {
                    case 1:
                        rowWidth = 280.0F;
                        break;
                    default:
                        rowWidth = 212.0F;
                        break;
                }
                Modifier rowModifier = ModifierExtensions.size(emptyModifier, rowWidth * scale, rowHeight);
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                // Cell text and action come from the same row and column index; a null action
                // gives a plain cell with no wrapper.
                leaderboardCell(scale, (String) ((List) rows.get(rowIndex)).get(0), layout.getColumnWidth(0) * scale, rowHeight,
                        (Function0) ((List) actions.get(rowIndex)).get(0), composer, scaleBits);
                leaderboardCell(scale, (String) ((List) rows.get(rowIndex)).get(1), layout.getColumnWidth(1) * scale, rowHeight,
                        (Function0) ((List) actions.get(rowIndex)).get(1), composer, scaleBits);
                // As with the headers, the third cell is composed only for CUSTOM_PROGRAM_3_COLS.
                if (layout == threeColumns) {
                    composer.startReplaceGroup(-1406903569);
                    leaderboardCell(scale, (String) ((List) rows.get(rowIndex)).get(2), layout.getColumnWidth(2) * scale, rowHeight,
                            (Function0) ((List) actions.get(rowIndex)).get(2), composer, scaleBits);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1406538389);
                    composer.endReplaceGroup();
                }
                composer.endNode();
            }
            // Closing order mirrors opening order: the rows' replace group, then the column node,
            // then the outer box node.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LeaderboardRecompose((byte) 1, scale, changed, data));
        }
    }

    // Draws the image moved down by top and stretched to width x height
    public static final void drawScaledImage(DrawScope drawScope, AndroidImageBitmap image, float top, float width, float height) {
        // Saves the canvas and the draw size so the translation and scaling applied below affect
        // only this image.
        DrawContext drawParams = drawScope.getDrawContext();
        long previousSize = drawParams.getSize();
        drawParams.getCanvas().save();
        try {
            DrawTransform transform = drawParams.getTransform();
            // Translating before scaling keeps the offset top in unscaled units, so it is not
            // stretched with the image.
            transform.translate(0.0F, top);
            // Scale factors are target size over bitmap size; e.g. a 100-pixel-wide bitmap drawn
            // at width 300 is scaled by 3.
            transform.scale(width / image.bitmap.getWidth(), height / image.bitmap.getHeight(), 0L);
            DrawScope.drawImage(drawScope, image, 0L, 0.0F, null, 0, 62);
        } finally {
            // Restoring in finally puts back the transform and the saved size even when drawing
            // throws.
            ComposeHelpers.restoreTransform(drawParams, previousSize);
        }
    }

    /** The table under the names its other callers use (LeaderboardArrayFactory, ScoreTableContent). */
    public static final void drawTable(float scale, LeaderboardData data, Composer composer, int changed) {
        leaderboard(scale, data, composer, changed);
    }

    /**
     * Another entry point that composes the same table with unchanged arguments.
     */
    public static final void LeaderboardContent(float scale, LeaderboardData data, Composer composer, int changed) {
        leaderboard(scale, data, composer, changed);
    }

    /** The title block under the name its other callers use (ModeTitleRenderer, ContentLambda). */
    public static final void LeaderboardLabel(float scale, String title, String subtitle, String detail, boolean compact,
            Function0 action, Composer composer, int changed, int defaults) {
        leaderboardTitle(scale, title, subtitle, detail, compact, action, composer, changed, defaults);
    }

    /** Restart block of leaderboardBackground: composes it again with the same arguments (updateScope). */
    record LeaderboardBackgroundRecompose(float scale, LeaderboardLayout columnLayout, Modifier modifier, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing 1 into changed sets the force bit, so the restarted call runs its body even
            // if the arguments compare as unchanged.
            LeaderboardKt.leaderboardBackground(this.scale, this.columnLayout, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of leaderboardCell: composes it again with the same arguments (updateScope). */
    record LeaderboardCellRecompose(float scale, String text, float width, float height, Function0 action, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Uses the same forced restart as the background record, with the cell's text, size
            // and action kept from the first call.
            LeaderboardKt.leaderboardCell(this.scale, this.text, this.width, this.height, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of leaderboardTitle: composes it again with the same arguments (updateScope). */
    record LeaderboardTitleRecompose(float scale, String title, String subtitle, String detail, boolean compact, Function0 action, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // defaults is passed unchanged, while changed gets the force bit as in the other
            // restart records.
            LeaderboardKt.leaderboardTitle(this.scale, this.title, this.subtitle, this.detail, this.compact, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of leaderboard: composes it again with the same arguments (updateScope). */
    record LeaderboardRecompose(byte kind, float scale, int changed, LeaderboardData data) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Restarts the table with the stored scale and data and the forced change bits.
            LeaderboardKt.leaderboard(this.scale, this.data, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
