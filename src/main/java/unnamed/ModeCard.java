/*
 * Builds the collapsible header of a Compose leaderboard screen. DrawModeCard reads the view
 * model's own rank, top entries, mode, level and unit, and resolves its size tokens through the
 * local SizeResolver. From one remembered collapse value it derives the background height, the
 * fades of the wave, icon and podium, and the title's position. The title string, its measured
 * size and several layout lambdas are remembered with explicit keys, so they are rebuilt only when
 * those inputs change. Nodes are emitted as nested boxes opened and closed in strict pairs, and
 * each optional part sits in its own replace group.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;
import androidx.compose.runtime.State;
import java.util.Locale;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class ModeCard {
    /**
     * Resolved through the size resolver for the wave image and passed to oo6.k0 as its second
     * argument; it carries SizeMode.FIXED and an empty list.
     */
    public static final Length FIXED_SIZE = new Length(SizeMode.FIXED, -1.0F, null, null, null, null, null, EmptyList.INSTANCE);

    /**
     * Emits the whole header in one restartable group. The first parameter serves as a padding
     * amount added on both sides of the account button and own-entry row, and values below 1 make
     * that row compact. The modifier parameter is only handed back to the restart lambda when the
     * body is skipped.
     */
    public static final void DrawModeCard(float alpha, LeaderboardViewModel leaderboardViewModel, String str, Modifier modifier, Composer composer, int changed) {
        Alignment alignmentTopStart = ih2.u;
        Alignment alignmentCenter = ih2.x;
        State ownEntryState = leaderboardViewModel.getMyRank();
        State topEntriesState = leaderboardViewModel.getUiState();
        int unitId = leaderboardViewModel.unitId;
        int levelId = leaderboardViewModel.levelId;
        GameMode mode = leaderboardViewModel.mode;
        composer.startRestartGroup(18543945);
        // Merges the caller's change bits with per-parameter flags, three bits per parameter: 4 or
        // 2 mark alpha as changed or same, 32 or 16 the view model, and 256 or 128 the string.
        // 0xc00 is always set for the modifier slot.
        int dirty = changed | (composer.changed(alpha) ? 4 : 2) | (composer.changed(leaderboardViewModel) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | 0xc00;
        Modifier resultModifier;
        // The body may be skipped only when the masked bits equal 1170 (0x492). For example, all
        // three parameters unchanged with bit 0 clear gives 2|16|128|0xc00 = 0xc92, and 0xc92 &
        // 0x493 = 0x492, so shouldExecute gets false.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            boolean booleanSetting = (Boolean) composer.consume(LocalBooleanSetting.local);
            AppContainer container = AppContainer.shared;
            String title = null;
            // AppContainer.shared must be set before this header is composed; otherwise sm2.f0 is
            // called with the property name and throw null raises a NullPointerException.
            if (container == null) {
                sm2.f0("shared");
                throw null;
            }
            // Built from the settings' language tag and used only as a key of the remembered
            // title, so a language change re-resolves the string.
            Locale locale = Locale.forLanguageTag(container.getSettings().getLanguage().getTag());
            AppContainer container2 = AppContainer.shared;
            if (container2 == null) {
                sm2.f0("shared");
                throw null;
            }
            Resources resources = container2.getContext().getResources();
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.localPaddingProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            AnimationTarget animationTarget = (AnimationTarget) composer.consume(AnimationTargetLocal.local);
            Density density = (Density) composer.consume(bs0.h);
            DrillLayoutSpec drillLayoutSpec = DrillLayoutProvider.currentSpec(composer);
            // All size tokens below pass through the same SizeResolver; the collapsed height alone
            // is resolved by calling resolve on the token instead of resolveSize.
            float collapsedHeight = HeaderDimensions.collapsedHeight.resolve(sizeResolver);
            float expandedHeight = sizeResolver.resolveSize(HeaderDimensions.expandedHeight);
            float waveHeight = sizeResolver.resolveSize(HeaderDimensions.waveHeight);
            float iconFadeDistance = sizeResolver.resolveSize(HeaderDimensions.iconFadeDistance);
            float iconHeight = sizeResolver.resolveSize(HeaderDimensions.iconHeight);
            float titleOffset = sizeResolver.resolveSize(HeaderDimensions.titleOffset);
            float titleFontSize = sizeResolver.resolveSize(HeaderDimensions.titleFontSize);
            float smallSize = sizeResolver.resolveSize(CompactTypographyStyles.smallStyle);
            float captionSize = sizeResolver.resolveSize(CompactTypographyStyles.captionStyle);
            float titleSpacing = sizeResolver.resolveSize(HeaderDimensions.titleSpacing);
            float podiumFadeDistance = sizeResolver.resolveSize(HeaderDimensions.podiumFadeDistance);
            float titleHeight = sizeResolver.resolveSize(DimensionTokens.titleHeight);
            float largeIconSize = sizeResolver.resolveSize(DimensionTokens.largeIconSize);
            float appBarHeight = sizeResolver.resolveSize(DimensionTokens.appBarHeight);
            float entryRowHeight = sizeResolver.resolveSize(EntryRowDimensions.height);
            float buttonRowHeight = sizeResolver.resolveSize(HeaderDimensions.buttonRowHeight);
            float buttonPaddingStart = sizeResolver.resolveSize(HeaderDimensions.buttonPaddingStart);
            float buttonPaddingEnd = sizeResolver.resolveSize(HeaderDimensions.buttonPaddingEnd);
            Insets2 insets = paddingProvider.insets;
            float topInset = insets.top;
            float startInset = insets.start;
            float endInset = insets.end;
            // Height of the text block under the title, summing the caption and small type sizes
            // and the title spacing; it is subtracted from the title's target position.
            float titleBlockHeight = DpSize.getWidth(0L) + captionSize + smallSize + titleSpacing;
            // Whether the user has a ranked entry; it adds an entry row to the collapsed bar
            // height and gates the own-entry row below.
            boolean hasOwnEntry = (LeaderboardEntry) ownEntryState.getValue() != null;
            boolean needsAccount = leaderboardViewModel.needsAccount();
            // The wave fades over a distance that grows with the available width: at width 400
            // this is 400 × 0.07818497 ≈ 31.3 plus the wave height.
            float waveFadeDistance = paddingProvider.width * 0.07818497F + waveHeight;
            // How far the header can collapse: expanded 200 and collapsed 64 give 136, and a
            // collapse value equal to this marks the fully collapsed state.
            float collapseRange = expandedHeight - collapsedHeight;
            boolean collapseInputsChanged = composer.changed(animationTarget) | composer.changed(density) | composer.changed(collapseRange);
            Object collapseValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The collapse object is created once and rebuilt only when the animation target,
            // density or range changes; otherwise a new instance would replace the one every part
            // reads on each recomposition.
            if (collapseInputsChanged || collapseValue == empty) {
                collapseValue = ns4.b(new CollapseLambda(density, collapseRange, animationTarget, (byte) 1));
                composer.updateRememberedValue(collapseValue);
            }
            // current collapse amount of the header
            uv4 collapse = (uv4) collapseValue;
            // This is an exact equality with the range, so any collapse short of the full range
            // keeps the shadowed bar hidden.
            boolean fullyCollapsed = Dp.equal(((Dp) collapse.getValue()).value, collapseRange);
            // Each alpha is interpolated from the collapse amount over that part's own fade
            // distance. The wave and icon share the constants 0, 0.5, 1, 0, while the podium uses
            // 0.6 and 0.9. Each part is emitted only while its alpha is above 0.
            float waveAlpha = MiscUtils.lerpClamped(((Dp) collapse.getValue()).value, waveFadeDistance, 0.0F, 0.5F, 1.0F, 0.0F);
            float iconAlpha = MiscUtils.lerpClamped(((Dp) collapse.getValue()).value, iconFadeDistance, 0.0F, 0.5F, 1.0F, 0.0F);
            float podiumAlpha = MiscUtils.lerpClamped(((Dp) collapse.getValue()).value, podiumFadeDistance, 0.6F, 0.9F, 1.0F, 0.0F);
            // The title is keyed on mode, level, unit, locale and resources, so the string lookups
            // run only when one of these changes.
            boolean titleInputsChanged = composer.changed(mode.ordinal()) | composer.changed(levelId) | composer.changed(unitId) | composer.changed(locale) | composer.changed(resources);
            Object titleValue = composer.rememberedValue();
            if (titleInputsChanged || titleValue == empty) {
                // Arcade mode shows a numbered drill title when levelId is positive, e.g. levelId
                // 4 formats arcade_drill_number with 4; otherwise it shows the plain arcade title.
                if (mode == GameMode.ARCADE_MODE) {
                    if (levelId > 0) {
                        title = resources.getString(R.string.arcade_drill_number, Integer.valueOf(levelId));
                    } else {
                        title = resources.getString(R.string.arcade_mode_title);
                    }
                } else {
                    AppEdition edition = ModeConfig.edition;
                    AppEdition cetEdition = AppEdition.CET;
                    String suffix;
                    // Easy mode has its own title only in the CET edition; in other editions it
                    // matches no branch and ends with an empty title.
                    if (edition == cetEdition && mode == GameMode.EASY_MODE) {
                        title = resources.getString(R.string.easy_mode_title);
                        if (levelId > 0) {
                            suffix = resources.getString(R.string.chapter_number, String.valueOf(levelId));
                            title = StringHelpers.concat(title, " - ", suffix);
                        }
                    } else if (mode == GameMode.CLASSIC_MODE) {
                        title = resources.getString(R.string.classic_mode_title);
                        if (levelId > 0) {
                            // A positive unitId yields a chapter number joined as level.unit, so
                            // levelId 3 and unitId 2 pass "3.2"; otherwise the level number alone
                            // is used. Either way the suffix follows " - ".
                            suffix = unitId > 0 ? resources.getString(R.string.chapter_number, levelId + "." + unitId)
                                    : resources.getString(R.string.level_number, Integer.valueOf(levelId));
                            title = StringHelpers.concat(title, " - ", suffix);
                        }
                    }
                }
                // Modes that match no branch leave title null, so the empty string is remembered
                // in its place and the cast and measurement below always get a String.
                if (title == null) {
                    titleValue = "";
                } else {
                    titleValue = title;
                }
                composer.updateRememberedValue(titleValue);
            }
            String titleText = (String) titleValue;
            // The measured title size is remembered per layout spec, text and font size, so the
            // text is measured again only when one of those changes. The packed result is wrapped
            // in a DpSize for storage.
            boolean sizeInputsChanged = composer.changed(drillLayoutSpec) | composer.changed(titleText) | composer.changed(titleFontSize);
            Object sizeValue = composer.rememberedValue();
            if (sizeInputsChanged || sizeValue == empty) {
                long measured = drillLayoutSpec.measureText(titleText, titleFontSize, sq.v);
                DpSize measuredSize = new DpSize(measured);
                composer.updateRememberedValue(measuredSize);
                sizeValue = measuredSize;
            }
            long titleSize = ((DpSize) sizeValue).packedValue;
            // Offset that vertically centres the title in the collapsed bar: collapsed height 56
            // and text height 24 give 28 − 12 = 16.
            float titleShift = collapsedHeight / 2.0F - DpSize.getHeight(titleSize) / 2.0F;
            float titleTarget = (paddingProvider.height - DpSize.getWidth(titleSize)) / 2.0F - titleBlockHeight;
            // The title position is derived from the collapse amount using titleOffset −
            // titleShift and titleTarget, and it keys the title offset lambda below.
            float titleLerp = MiscUtils.lerpClamped(((Dp) collapse.getValue()).value, titleOffset - titleShift, 0.0F, 1.0F, 0.0F, titleTarget);
            // Horizontal spacing of the side podium places: app bar 56, icon 48 and title height
            // 20 give 28 + 24 + 20 = 72, applied as −72 and +72.
            float podiumSpacing = appBarHeight / 2.0F + (largeIconSize / 2.0F + titleHeight);
            Modifier fillMaxSize = xq4.c;
            MeasurePolicy boxPolicy = fe0.c(ih2.t, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = sm2.R(composer, fillMaxSize);
            // Opens the root box node: it is created on first insertion and reused afterwards,
            // then its measure policy, locals, key hash and modifier are set. The matching endNode
            // closes the body, and every child must be emitted between the two.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            rm2.L(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            rm2.L(setLocalMap, composer, localMap);
            Integer hashKey = hashCode;
            Function2 setHash = ComposeUiNode.SetCompositeKeyHash;
            rm2.L(setHash, composer, hashKey);
            rm2.J(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            rm2.L(setModifier, composer, materializedModifier);
            Modifier fillMaxWidth = xq4.a;
            // The background shrinks as the header collapses and is clamped at zero. Expanded 200,
            // inset 24 and collapse 136 give 88; a collapse past 224 gives 0 instead of a negative
            // height.
            float backgroundHeight = expandedHeight + topInset - ((Dp) collapse.getValue()).value;
            Dp backgroundDp = new Dp(backgroundHeight);
            Dp zeroDp = new Dp(0.0F);
            Modifier backgroundModifier = xq4.e(fillMaxWidth, (backgroundDp.compareTo(zeroDp) < 0 ? zeroDp : backgroundDp).value);
            ColorPalette palette = ColorPalette.INSTANCE;
            ColorPair headerColor = palette.headerBackground;
            ColorPair rowColor = palette.rowBackground;
            ColorPair waveColor = palette.waveColor;
            // Each ColorPair is resolved with the same boolean composition local, so all header
            // colours follow that single setting.
            long headerBackground = headerColor.get(booleanSetting);
            Shape rectangle = gj5.E;
            fe0.a(pi0.l(backgroundModifier, headerBackground, rectangle), composer, 0);
            ContentScale contentScale = ContentScale.Fit;
            Modifier modifierCompanion = Modifier.Companion;
            // Each optional part uses a replace group with its own key, and the hidden branch
            // opens an empty group with another key. Toggling a part therefore does not shift the
            // remembered slots of the parts after it.
            if (waveAlpha > 0.0F) {
                composer.startReplaceGroup(42013784);
                Modifier waveColumnModifier = rm2.m(fillMaxWidth, waveAlpha);
                MeasurePolicy columnPolicy = fo0.a(cf5.c, ih2.F, composer, 0);
                int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = sm2.R(composer, waveColumnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, columnPolicy);
                rm2.L(setLocalMap, composer, columnLocals);
                u14.p(columnHash, composer, setHash, composer);
                rm2.L(setModifier, composer, columnModifier);
                // The coloured strip above the wave shrinks with collapse: its height is the top
                // inset plus the wave height minus the collapse amount, and never less than the
                // inset alone.
                float waveTop = waveHeight - ((Dp) collapse.getValue()).value;
                Dp waveTopDp = new Dp(waveTop);
                Dp waveZeroDp = new Dp(0.0F);
                fe0.a(pi0.l(xq4.e(fillMaxWidth, topInset + (waveTopDp.compareTo(waveZeroDp) < 0 ? waveZeroDp : waveTopDp).value), waveColor.get(booleanSetting), rectangle), composer, 0);
                Painter wavePainter = rd0.V(R.drawable.header_wave, 0, composer);
                long waveTint = waveColor.get(booleanSetting);
                ColorFilter waveFilter = new TintFilter(5, waveTint);
                // The aspect ratio comes from the painter's intrinsic size, with width packed in
                // the upper 32 bits and height in the lower, so a 360 × 90 drawable gives 4.
                cq.h(wavePainter, null,
                        gj5.e(oo6.k0(modifierCompanion, 0.0F, sizeResolver.resolveSize(FIXED_SIZE), 1).then(fillMaxWidth),
                        Float.intBitsToFloat((int) (wavePainter.getIntrinsicSize() >> 32)) / Float.intBitsToFloat((int) (wavePainter.getIntrinsicSize() & 0xffffffffL))),
                        null, contentScale, 0.0F, waveFilter, composer, 24632, 40);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(43300563);
                composer.endReplaceGroup();
            }
            if (fullyCollapsed) {
                composer.startReplaceGroup(43371429);
                // The shadowed bar spans the collapsed height, the inset and whichever rows are
                // shown: 56 + 48 for the account row + 0 without an own entry + 24 inset = 128.
                fe0.a(pi0.l(PaddingHelpers.applyShadow(xq4.e(fillMaxWidth, collapsedHeight + (needsAccount ? buttonRowHeight : 0.0F) + (hasOwnEntry ? entryRowHeight : 0.0F) + topInset), 2, rectangle),
                        palette.headerBackground.get(booleanSetting), rectangle), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(43938419);
                composer.endReplaceGroup();
            }
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (iconAlpha > 0.0F) {
                composer.startReplaceGroup(44016787);
                Painter iconPainter = rd0.V(R.drawable.leaderboard, 0, composer);
                long iconTint = palette.iconTint.get(booleanSetting);
                ColorFilter iconFilter = new TintFilter(5, iconTint);
                Modifier iconPadding = eq.P(boxScope.align(modifierCompanion, alignmentTopStart), startInset, topInset, endInset, 0.0F, 8);
                boolean iconInputsChanged = composer.changed(iconFadeDistance) | composer.changed(collapse);
                Object iconOffset = composer.rememberedValue();
                // The icon lambda is rebuilt only when the fade distance or the collapse object
                // changes, so the same instance reaches oo6.i0 across recompositions.
                if (iconInputsChanged || iconOffset == empty) {
                    iconOffset = new CollapseOffsetLambda(iconFadeDistance, collapse, (byte) 3);
                    composer.updateRememberedValue(iconOffset);
                }
                cq.h(iconPainter, null,
                        rm2.m(gj5.e(xq4.e(oo6.i0(iconPadding, (Function1) iconOffset), iconHeight),
                        Float.intBitsToFloat((int) (iconPainter.getIntrinsicSize() >> 32)) / Float.intBitsToFloat((int) (iconPainter.getIntrinsicSize() & 0xffffffffL))),
                        iconAlpha), null, contentScale, 0.0F, iconFilter, composer, 24632, 40);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(45000851);
                composer.endReplaceGroup();
            }
            FontWeight titleWeight = sq.v;
            TextStyle titleStyle = new TextStyle(palette.titleColor.get(booleanSetting), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
            Modifier titlePadding = eq.P(boxScope.align(modifierCompanion, alignmentTopStart), startInset, topInset, endInset, 0.0F, 8);
            boolean titleOffsetInputsChanged = composer.changed(titleLerp) | composer.changed(titleShift) | composer.changed(titleOffset) | composer.changed(collapse);
            Object titleOffsetValue = composer.rememberedValue();
            // This lambda is rebuilt when any of its four captured values changes; titleLerp moves
            // with collapse, so it is recreated whenever the header moves.
            if (titleOffsetInputsChanged || titleOffsetValue == empty) {
                titleOffsetValue = new TitleOffsetLambda(titleLerp, titleShift, titleOffset, collapse);
                composer.updateRememberedValue(titleOffsetValue);
            }
            TitleText.draw(titleText, titleFontSize, oo6.i0(titlePadding, (Function1) titleOffsetValue), titleWeight, titleStyle, 0, false, 1, 0, composer, 113249280, 1632);
            if (podiumAlpha > 0.0F) {
                composer.startReplaceGroup(45972980);
                Modifier podiumPadding = eq.P(boxScope.align(modifierCompanion, alignmentTopStart), startInset, topInset, endInset, 0.0F, 8);
                boolean podiumInputsChanged = composer.changed(podiumFadeDistance) | composer.changed(collapse);
                Object podiumOffset = composer.rememberedValue();
                if (podiumInputsChanged || podiumOffset == empty) {
                    podiumOffset = new CollapseOffsetLambda(podiumFadeDistance, collapse, (byte) 4);
                    composer.updateRememberedValue(podiumOffset);
                }
                Modifier podiumModifier = rm2.m(oo6.i0(podiumPadding, (Function1) podiumOffset).then(fillMaxWidth), podiumAlpha);
                MeasurePolicy podiumPolicy = fe0.c(alignmentCenter, false);
                int podiumHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap podiumLocals = composer.getCurrentCompositionLocalMap();
                Modifier podiumMaterialized = sm2.R(composer, podiumModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, podiumPolicy);
                rm2.L(setLocalMap, composer, podiumLocals);
                u14.p(podiumHash, composer, setHash, composer);
                rm2.L(setModifier, composer, podiumMaterialized);
                // getOrNull keeps the podium valid with fewer than three entries: a missing place
                // gets a null entry instead of an index error.
                LeaderboardEntry firstEntry = (LeaderboardEntry) CollectionsKt.getOrNull((List) topEntriesState.getValue(), 0);
                LeaderboardEntry secondEntry = (LeaderboardEntry) CollectionsKt.getOrNull((List) topEntriesState.getValue(), 1);
                LeaderboardEntry thirdEntry = (LeaderboardEntry) CollectionsKt.getOrNull((List) topEntriesState.getValue(), 2);
                // Place 1 sits at the centre of the box; places 2 and 3 receive −podiumSpacing and
                // +podiumSpacing through oo6.k0.
                LeaderboardComponents.PodiumItem(1, firstEntry, null, composer, 6, 4);
                LeaderboardComponents.PodiumItem(2, secondEntry, oo6.k0(modifierCompanion, -podiumSpacing, 0.0F, 2), composer, 6, 0);
                LeaderboardComponents.PodiumItem(3, thirdEntry, oo6.k0(modifierCompanion, podiumSpacing, 0.0F, 2), composer, 6, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(47417363);
                composer.endReplaceGroup();
            }
            if (needsAccount) {
                composer.startReplaceGroup(47541053);
                // Keyed on topInset, expandedHeight and collapse; tag 0 separates this lambda from
                // the own-entry one, which captures the same values with tag 1.
                boolean rowInputsChanged = composer.changed(topInset) | composer.changed(expandedHeight) | composer.changed(collapse);
                Object rowOffset = composer.rememberedValue();
                if (rowInputsChanged || rowOffset == empty) {
                    rowOffset = new RowOffsetLambda(topInset, expandedHeight, collapse, (byte) 0);
                    composer.updateRememberedValue(rowOffset);
                }
                Modifier rowModifier = xq4.e(oo6.i0(modifierCompanion, (Function1) rowOffset).then(fillMaxWidth), buttonRowHeight);
                MeasurePolicy rowPolicy = fe0.c(alignmentCenter, false);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = sm2.R(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, rowPolicy);
                rm2.L(setLocalMap, composer, rowLocals);
                u14.p(rowHash, composer, setHash, composer);
                rm2.L(setModifier, composer, rowMaterialized);
                fe0.a(pi0.l(boxScope.matchParentSize(modifierCompanion), rowColor.get(booleanSetting), rectangle), composer, 0);
                // While the view model reports loading, xu4.b is shown in place of the account
                // button, and each branch has its own replace group.
                if ((Boolean) leaderboardViewModel.isLoading.getValue()) {
                    composer.startReplaceGroup(204520296);
                    xu4.b(eq.P(modifierCompanion, startInset, 0.0F, endInset, 0.0F, 10), 0L, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0, 0.0, null, composer, 0, 1022);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(204710760);
                    // Reads the view model's change bits from dirty, where 32 means changed, so
                    // the button action is rebuilt only for a new view model.
                    int viewModelChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object action = composer.rememberedValue();
                    if (viewModelChanged != 0 || action == empty) {
                        action = new MenuActionLambda(leaderboardViewModel, (byte) 4);
                        composer.updateRememberedValue(action);
                    }
                    // Horizontal padding adds the button padding and the first parameter to each
                    // inset, e.g. inset 16, button padding 8 and 4 give 28 on that side.
                    LeaderboardComponents.AccountButton((Function0) action, eq.P(modifierCompanion, startInset + buttonPaddingStart + alpha, 0.0F, endInset + buttonPaddingEnd + alpha, 0.0F, 10), composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(49069043);
                composer.endReplaceGroup();
            }
            LeaderboardEntry ownEntry = (LeaderboardEntry) ownEntryState.getValue();
            // ownEntry is read again from the state, and both checks must pass before the row is
            // emitted.
            if (hasOwnEntry && ownEntry != null) {
                composer.startReplaceGroup(49243883);
                boolean entryInputsChanged = composer.changed(topInset) | composer.changed(expandedHeight) | composer.changed(collapse);
                Object entryOffset = composer.rememberedValue();
                if (entryInputsChanged || entryOffset == empty) {
                    entryOffset = new RowOffsetLambda(topInset, expandedHeight, collapse, (byte) 1);
                    composer.updateRememberedValue(entryOffset);
                }
                Modifier entryModifier = xq4.e(oo6.i0(modifierCompanion, (Function1) entryOffset).then(fillMaxWidth), entryRowHeight);
                MeasurePolicy entryPolicy = fe0.c(alignmentCenter, false);
                int entryHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap entryLocals = composer.getCurrentCompositionLocalMap();
                Modifier entryMaterialized = sm2.R(composer, entryModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                rm2.L(setMeasurePolicy, composer, entryPolicy);
                rm2.L(setLocalMap, composer, entryLocals);
                u14.p(entryHash, composer, setHash, composer);
                rm2.L(setModifier, composer, entryMaterialized);
                fe0.a(pi0.l(boxScope.matchParentSize(modifierCompanion), rowColor.get(booleanSetting), rectangle), composer, 0);
                // A first parameter below 1 draws the own entry in compact form; the same value is
                // added to the row's horizontal padding.
                boolean compact = alpha < 1.0F;
                LeaderboardComponents.EntryRow(ownEntry, false, compact, eq.P(modifierCompanion, startInset + alpha, 0.0F, endInset + alpha, 0.0F, 10), composer, 48, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(50512403);
                composer.endReplaceGroup();
            }
            // Shifting dirty right by 6 and masking with 0xe moves the string's change bits into
            // SubtitleText's first slot: 256 becomes 4 (changed) and 128 becomes 2 (same).
            SubtitleText.draw(str, eq.P(modifierCompanion, startInset, topInset, endInset, 0.0F, 8), palette.footerTextColor.get(booleanSetting), null, composer, dirty >> 6 & 0xe, 8);
            // Closes the root box opened before the background; no emission may follow it inside
            // this group.
            composer.endNode();
            // On the executed path the restart lambda receives Modifier.Companion, not the
            // modifier argument.
            resultModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A non-null scope receives a lambda that re-invokes the header with the same arguments
        // and the caller's original changed bits rather than dirty.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeContentLambda(alpha, leaderboardViewModel, str, resultModifier, changed));
        }
    }

    /** The leaderboard header under the name ComposeContentLambda calls it by. */
    public static final void Content(float alpha, LeaderboardViewModel leaderboardViewModel, String str, Modifier modifier, Composer composer, int changed) {
        DrawModeCard(alpha, leaderboardViewModel, str, modifier, composer, changed);
    }
}
