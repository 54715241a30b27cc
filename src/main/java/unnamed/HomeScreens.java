/*
 * Composes a home menu panel with Jetpack Compose. drawHeader builds a rounded container below the
 * top inset and places drawHomeScreen in it. drawHomeScreen emits a scrolling column: a clickable
 * app icon and title, then one row per menu element, either drawListItem (wrapped in drawCard, a
 * clickable node with an animated selection indicator) or drawSeparator. drawIfTallScreen adds
 * drawAppInfo only on screens at least 720 tall, and drawAppInfo slides a menu block in or out by
 * current navigation screen. Each composable folds its parameters' change states into a dirty bit
 * set, may skip when all report unchanged, and registers a restart block that re-runs the call
 * with the captured arguments.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.semantics.Role;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Slide;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.animation.core.CubicBezierEasing;
import com.zalberio.completetrainerapps.api.data.APIUser;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class HomeScreens {
    /**
     * Cubic Bézier with control points (0.42, 0) and (0.58, 1), the usual ease-in-out curve: slow
     * at both ends and fastest mid-way. drawCard's indicator-alpha animation and both of
     * drawAppInfo's slide specs use it, so changing it changes both.
     */
    public static final CubicBezierEasing easeInOut = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);

    /**
     * Change state is packed three bits per parameter above force bit 0: sizeResolver in bits 1–3
     * (4 when composer.changed reports a difference, 2 when the same) and menu in bits 4–6 (32 or
     * 16). action's bits 7–9 are never compared here and come only from the caller's changed.
     * Masking with 0x93 keeps bit 0 and the low bit of each state, and skipping is allowed only
     * when the result equals 146, meaning every state is same or static and nothing is forced;
     * drawHeader's 0x180 for action sets bit 7 for this.
     */
    public static final void drawHomeScreen(SizeResolver sizeResolver, MenuModel menu, Function0 action, Composer composer, int changed) {
        composer.startRestartGroup(181022109);
        int dirty = changed | (composer.changed(sizeResolver) ? 4 : 2) | (composer.changed(menu) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.darkTheme);
            float menuWidth = HomeDimens.menuWidth.valueFor(sizeResolver);
            // The column is narrower than the menu by one resolved menuPadding, e.g. a menuWidth
            // of 320 and a padding of 16 give a column width of 304.
            float columnWidth = menuWidth - sizeResolver.resolveSize(HomeDimens.menuPadding);
            ScrollState scrollState = oo6.o0(composer);
            boolean scrollStateChanged = composer.changed(scrollState);
            Object remembered = composer.rememberedValue();
            // The od4 wrapping scrollState is kept in this group's remembered slot and rebuilt
            // only when scrollState is a different object or the slot holds ir0.a. It is then used
            // twice: its g field goes to v06.I and the object itself to oo6.u0 alongside
            // scrollState.
            if (scrollStateChanged || remembered == ir0.a) {
                remembered = new od4(scrollState);
                composer.updateRememberedValue(remembered);
            }
            od4 scrollController = (od4) remembered;
            Modifier modifierCompanion = Modifier.Companion;
            Modifier sizedModifier = xq4.p(modifierCompanion, columnWidth).then(xq4.b);
            Modifier scrolledModifier = oo6.u0(v06.I(sizedModifier, scrollController.g, null), scrollState, false, scrollController);
            Modifier columnModifier = eq.P(scrolledModifier, 0.0F, 0.0F, 0.0F, sizeResolver.resolveSize(HomeDimens.bottomPadding), 7);
            Alignment.Horizontal horizontalAlignment = ih2.G;
            Arrangement.Vertical verticalArrangement = cf5.c;
            MeasurePolicy columnPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = sm2.R(composer, columnModifier);
            // Emits the column's layout node: when getInserting is true a node is created from
            // ComposeUiNode.Constructor, otherwise the existing node is reused. Only after that
            // are the measure policy, composition locals, key hash and modifier written, since
            // these setters act on the current node. The node stays open until the endNode after
            // the menu loop, so the header and every row become its children.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            rm2.L(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            rm2.L(setLocalMap, composer, localMap);
            Integer keyHash = compoundKeyHash;
            Function2 setCompoundKeyHash = ComposeUiNode.SetCompositeKeyHash;
            rm2.L(setCompoundKeyHash, composer, keyHash);
            rm2.J(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            rm2.L(setModifier, composer, materializedModifier);
            // Clickable header with the app icon and title
            float headerTopPadding = sizeResolver.resolveSize(HomeDimens.headerTopPadding);
            // The click runs action with Role(0), the value Compose defines as Button; the
            // header's vertical spacing comes from headerTopPadding and headerBottomPadding.
            Modifier headerModifier = oo6.L(eq.P(modifierCompanion, 0.0F, headerTopPadding, 0.0F, sizeResolver.resolveSize(HomeDimens.headerBottomPadding), 5), null, null, false, new Role(0), action, 12);
            MeasurePolicy headerPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterializedModifier = sm2.R(composer, headerModifier);
            // A second node, opened in the same create-or-reuse order as the column's, holds the
            // icon and the title.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            rm2.L(setMeasurePolicy, composer, headerPolicy);
            rm2.L(setLocalMap, composer, headerLocalMap);
            u14.p(headerKeyHash, composer, setCompoundKeyHash, composer);
            rm2.L(setModifier, composer, headerMaterializedModifier);
            Painter appIcon = UiUtils.loadVectorOrBitmapResource(R.drawable.app, 0, composer);
            String appName = UiUtils.getStringRes(R.string.app_name, composer);
            Modifier appIconModifier = xq4.l(modifierCompanion, sizeResolver.resolveSize(HomeDimens.appIconSize));
            ContentScale contentScale = ContentScale.Fit;
            cq.h(appIcon, appName, appIconModifier, null, contentScale, 0.0F, null, composer, 24584, 104);
            // Only the title image depends on the theme: app_title_dark when darkTheme is true and
            // app_title_light otherwise, while the icon uses the same app drawable in both.
            Painter appTitle = UiUtils.loadVectorOrBitmapResource(darkTheme ? R.drawable.app_title_dark : R.drawable.app_title_light, 0, composer);
            // The title call below unpacks getIntrinsicSize, which holds the width's float bits in
            // the high 32 bits and the height's in the low 32, and divides them. For example, a
            // 600 by 150 image gives 4.0, which gj5.e receives together with the resolved
            // appTitleWidth.
            Modifier appTitleModifier = eq.P(modifierCompanion, 0.0F, sizeResolver.resolveSize(HomeDimens.appTitleTopPadding), 0.0F, 0.0F, 13);
            // Keeps the title image at its intrinsic aspect ratio
            cq.h(appTitle, null,
                    gj5.e(xq4.p(appTitleModifier, sizeResolver.resolveSize(HomeDimens.appTitleWidth)),
                    Float.intBitsToFloat((int) (appTitle.getIntrinsicSize() >> 32)) / Float.intBitsToFloat((int) (appTitle.getIntrinsicSize() & 0xffffffffL))),
                    null, contentScale, 0.0F, null, composer, 24632, 104);
            // Closes the header node so the menu rows that follow are emitted as siblings of the
            // header inside the column, not inside the header.
            composer.endNode();
            composer.startReplaceGroup(1699048960);
            int size = menu.items.size();
            for (int index = 0; index < size; index++) {
                MenuElement entry = (MenuElement) menu.items.get(index);
                // Each element's group is keyed by getId, so when menu.items is reordered its
                // composed state follows the id rather than the index.
                composer.startMovableGroup(1699051833, entry.getId());
                // The element's type picks the row: a MenuEntry becomes drawListItem with its
                // label, enabled, selected and onClick, and a DividerEntry becomes drawSeparator.
                // Each sits under its own replace-group key, so an element that changes type gets
                // fresh content. Any other MenuElement opens and closes an empty group, calls
                // ao0.c() and returns, so no later element is composed.
                if (entry instanceof MenuEntry) {
                    composer.startReplaceGroup(1699055514);
                    MenuEntry button = (MenuEntry) entry;
                    // changed 0 leaves all four states uncertain, so drawListItem compares each
                    // argument itself.
                    drawListItem(button.label, button.enabled, button.selected, button.onClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (!(entry instanceof DividerEntry)) {
                        composer.startReplaceGroup(1699052873);
                        composer.endReplaceGroup();
                        ao0.c();
                        return;
                    }
                    composer.startReplaceGroup(1699064728);
                    drawSeparator(0, composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup yields null when nothing in the body can invalidate this scope;
        // otherwise fd captures the arguments so the runtime can recompose this call by itself.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new fd(sizeResolver, menu, action, changed, (byte) 17));
        }
    }

    /**
     * Takes no arguments: the size resolver and the theme come from composition locals, and
     * changed carries only flags. drawHomeScreen passes 0, so the first shouldExecute argument is
     * false and running is left to the composer's own skip state. The mf4 restart block passes
     * changed|1, which is non-zero and forces the body.
     */
    public static final void drawSeparator(int changed, Composer composer) {
        composer.startRestartGroup(917700497);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.darkTheme);
            float verticalPadding = HomeDimens.separatorVerticalPadding.valueFor(sizeResolver);
            Modifier paddedModifier = eq.N(Modifier.Companion, 0.0F, verticalPadding, 1);
            Modifier widthModifier = xq4.p(paddedModifier, sizeResolver.resolveSize(HomeDimens.separatorWidth));
            // The separator is a node with vertical padding separatorVerticalPadding, sized
            // separatorWidth by separatorHeight, and given the theme's separator colour through
            // pi0.l.
            fe0.a(pi0.l(xq4.e(widthModifier, sizeResolver.resolveSize(HomeDimens.separatorHeight)), ColorPalette.INSTANCE.separator.forTheme(darkTheme), gj5.E), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new mf4(changed, (byte) 24));
        }
    }

    /**
     * Four parameters fill state bits 1–12: label (4/2), enabled (32/16), selected (256/128) and
     * action (2048/1024), with action compared by instance. 0x493 keeps bit 0 and each state's low
     * bit; skipping is allowed only at 1170, when all four are same or static and nothing is
     * forced.
     */
    public static final void drawListItem(String label, boolean enabled, boolean selected, Function0 action, Composer composer, int changed) {
        composer.startRestartGroup(741571134);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.darkTheme);
            // One accent colour is passed as both the ripple colour and the indicator colour, so
            // the two always match.
            long accentColor = ColorPalette.itemAccent.forTheme(darkTheme);
            float indicatorWidth = HomeDimens.indicatorWidth.valueFor(sizeResolver);
            float indicatorHeight = sizeResolver.resolveSize(HomeDimens.indicatorHeight);
            float verticalPadding = sizeResolver.resolveSize(HomeDimens.itemVerticalPadding);
            // drawCard's changed value is rebuilt from dirty. (dirty >> 6) & 0xe moves selected's
            // state from bits 7–9 to drawCard's bits 1–3, (dirty << 6) & 0x70000 moves action's
            // state from bits 10–12 to bits 16–18, and 0xc00000 marks the content lambda as
            // static. For example, a changed selected (256) becomes 4. The colours, sizes and
            // modifier get 0, so drawCard compares them itself.
            drawCard(selected, accentColor, accentColor, indicatorWidth, indicatorHeight, action, eq.N(Modifier.Companion, 0.0F, verticalPadding, 1), x93.J(-1606930630, new rp4(enabled, sizeResolver, darkTheme, label), composer), composer,
                    ((dirty >> 6) & 0xe) | 0xc00000 | ((dirty << 6) & 0x70000));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart rp4 captures label, enabled, selected, action and changed; the content
            // rp4 above captures the values its text needs instead.
            recomposeScope.updateScope(new rp4(label, enabled, selected, action, changed));
        }
    }

    /**
     * Each of the eight parameters is compared only when the caller left its three state bits at
     * 0; a state the caller already supplied is kept. With every state in place across bits 1–24,
     * the mask 0x492493 checked against 4793490 allows skipping only when each state is same or
     * static and force bit 0 is clear.
     */
    public static final void drawCard(boolean selected, long rippleColor, long indicatorColor, float indicatorWidth, float indicatorHeight, Function0 action, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1940427748);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(rippleColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(indicatorColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(indicatorWidth) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(indicatorHeight) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(action) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        int allDirty = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute((allDirty & 0x492493) != 4793490, allDirty & 1)) {
            // Only an explicit different state for rippleColor (32 in bits 4–6) rebuilds the
            // remembered indication as ic4.a(3, rippleColor, false). Same (16) or static (48)
            // reuse it, and a slot holding ir0.a also causes it to be built.
            boolean rippleColorChanged = (allDirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (rippleColorChanged || remembered == ir0.a) {
                remembered = ic4.a(3, rippleColor, false);
                composer.updateRememberedValue(remembered);
            }
            Indication indication = (Indication) remembered;
            // Fades the indicator in while the item is selected
            State indicatorAlpha = fi.b(selected ? 0.7F : 0.0F, aq.O(200, 2, HomeScreens.easeInOut), null, composer, 48, 28);
            // The click modifier combines the caller's modifier and xq4.a with selected, the
            // remembered indication and Role(0), and invokes action; the indicator and the content
            // below are emitted inside this node.
            Modifier clickableModifier = au6.M(modifier.then(xq4.a), selected, null, indication, false, new Role(0), action, 8);
            MeasurePolicy boxPolicy = fe0.c(ih2.t, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = sm2.R(composer, clickableModifier);
            composer.startReusableNode();
            // Uses the same create-or-reuse sequence as drawHomeScreen's nodes, here with ws2.k0
            // and the rl2 setters.
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, boxPolicy);
            rm2.L(rl2.z, composer, localMap);
            Integer keyHash = compoundKeyHash;
            rm2.L(rl2.B, composer, keyHash);
            rm2.J(composer);
            rm2.L(rl2.y, composer, materializedModifier);
            Modifier modifierCompanion = Modifier.Companion;
            Alignment indicatorAlignment = ih2.y;
            // The indicator is sized indicatorWidth by indicatorHeight, placed with
            // BoxScopeInstance.align at ih2.y, and coloured by n91.W from indicatorColor and the
            // current animated alpha.
            fe0.a(pi0.l(xq4.e(xq4.p(BoxScopeInstance.INSTANCE.align(modifierCompanion, indicatorAlignment), indicatorWidth), indicatorHeight), n91.W(indicatorColor, ((Number) indicatorAlpha.getValue()).floatValue()), gj5.E), composer,
                    0);
            // Content's state is moved from bits 22–24 to bits 1–3, so drawListItem's static
            // 0xc00000 becomes 6.
            vx0.s((allDirty >> 21) & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new sp4(selected, rippleColor, indicatorColor, indicatorWidth, indicatorHeight, action, modifier, content, changed));
        }
    }

    /**
     * Shows drawAppInfo when the environment's screenHeight is at least 720, inclusive: 720 shows
     * it and 719.5 does not. The two branches use different replace-group keys, so crossing the
     * threshold adds or removes drawAppInfo's slots as a whole. Passing 6 makes drawAppInfo's
     * first shouldExecute argument true whenever this branch runs.
     */
    public static final void drawIfTallScreen(int changed, Composer composer) {
        composer.startRestartGroup(1826879115);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            if (((SizeResolver) composer.consume(CompositionLocals.localSizeResolver)).environment.screenHeight >= 720.0F) {
                composer.startReplaceGroup(-1269742083);
                drawAppInfo(6, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1269717097);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new mf4(changed, (byte) 25));
        }
    }

    /**
     * sizeResolver, menu and darkTheme fill state bits 1–9 (4/2, 32/16, 256/128). action's bits
     * 10–12 come only from the caller, and 1170 under the mask 0x493 is the all-unchanged state
     * that allows skipping.
     */
    public static final void drawHeader(SizeResolver sizeResolver, MenuModel menu, boolean darkTheme, Function0 action, Composer composer, int changed) {
        composer.startRestartGroup(2027590900);
        int dirty = changed | (composer.changed(sizeResolver) ? 4 : 2) | (composer.changed(menu) ? 32 : 16) | (composer.changed(darkTheme) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            float padding = HomeDimens.menuPadding.valueFor(sizeResolver);
            RoundedCornerShape shape = xc4.a(sizeResolver.resolveSize(HomeDimens.menuCornerRadius));
            float topInset = sizeResolver.environment.insets.top;
            // The modifier chain, innermost first, is: top padding equal to the environment's top
            // inset, menuPadding through eq.L, then oc.F and sy5.w, both given the same
            // RoundedCornerShape of menuCornerRadius, and finally pi0.l with the theme's
            // menuBackground colour.
            Modifier boxModifier = pi0.l(sy5.w(oc.F(eq.L(eq.P(Modifier.Companion, 0.0F, topInset, 0.0F, 0.0F, 13), padding), 2.0F, shape, true, 24), shape),
                    ColorPalette.INSTANCE.menuBackground.forTheme(darkTheme), gj5.E);
            MeasurePolicy boxPolicy = fe0.c(ih2.t, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = sm2.R(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, boxPolicy);
            rm2.L(rl2.z, composer, localMap);
            Integer keyHash = compoundKeyHash;
            rm2.L(rl2.B, composer, keyHash);
            rm2.J(composer);
            rm2.L(rl2.y, composer, materializedModifier);
            // (dirty & 0x7e) passes sizeResolver's and menu's states unchanged, since they are
            // drawHomeScreen's first two parameters too. It also drops force bit 0, so forcing
            // this call does not force the inner one, and 0x180 marks action as static. darkTheme
            // is not forwarded, because drawHomeScreen reads its own from LocalBooleanSetting.
            drawHomeScreen(sizeResolver, menu, action, composer, (dirty & 0x7e) | 0x180);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new g81(sizeResolver, menu, darkTheme, action, changed));
        }
    }

    /**
     * Like drawSeparator, it takes only flags. Everything it shows is read at composition time,
     * either from composition locals or from objects returned by UiHelpers.requireShared(), which
     * is called once per value read.
     */
    public static final void drawAppInfo(int changed, Composer composer) {
        composer.startRestartGroup(1524286846);
        int skipBit = changed & 1;
        if (composer.shouldExecute(changed != 0, skipBit)) {
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            boolean darkTheme = (Boolean) composer.consume(LocalBooleanSetting.darkTheme);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(bs0.n);
            UriHandler uriHandler = (UriHandler) composer.consume(bs0.s);
            NavigationEntry navigationEntry = UiHelpers.requireShared().navigation.current();
            AccountManager accountManager = UiHelpers.requireShared().accountManager();
            Settings2 settings = UiHelpers.requireShared().settings();
            // flowValue and extraValue are the two flows' values at this composition, captured
            // into MainMenuBuilder below.
            String flowValue = (String) UiHelpers.requireShared().stateFlowWrapper().valueFlow.getValue();
            String label = UiHelpers.requireShared().stateFlowWrapper().label();
            String detail = UiHelpers.requireShared().stateFlowWrapper().detail();
            String extraValue = (String) UiHelpers.requireShared().stateFlowWrapper().extraFlow.getValue();
            // The language setting's tag is parsed with Locale.forLanguageTag, which does not
            // throw on an ill-formed tag.
            Locale locale = Locale.forLanguageTag(settings.getLanguage().getTag());
            APIUser accountStatus = accountManager.currentUser();
            boolean optionEnabled = settings.getDisplaySchoolHomeCustomization();
            boolean supported = DeviceCapabilities.isSupported();
            ChooserType chooserType = navigationEntry.screen;
            // Whether the app info is visible on the current screen
            boolean visible;
            // Visibility depends on the ChooserType's ordinal, so reordering that enum changes
            // which screens show the block. It is shown for ordinals 0–4, 6, 7, 12, 42 and 44–47,
            // and hidden for 5, 8–11, 14, 18–41, 43 and 48–61. Ordinal 13 shows unless
            // ModeConfig.edition is CRT, and 15–17 show only when it is CET. Any other ordinal
            // calls ao0.c() and returns before the transitions or the container are built.
            switch (chooserType.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 12:
                case 42:
                case 44:
                case 45:
                case 46:
                case 47:
                    visible = true;
                    break;
                case 5:
                case 8:
                case 9:
                case 10:
                case 11:
                case 14:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 43:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                    visible = false;
                    break;
                case 13:
                    if (ModeConfig.edition == AppEdition.CRT) {
                        visible = false;
                        break;
                    }
                    visible = true;
                    break;
                case 15:
                case 16:
                case 17:
                    if (ModeConfig.edition == AppEdition.CET) {
                        visible = true;
                        break;
                    }
                    visible = false;
                    break;
                default:
                    ao0.c();
                    return;
            }
            // The enter and exit transitions are each remembered and rebuilt only when the layout
            // direction's ordinal changes, so the offset function built from pp4 follows
            // left-to-right or right-to-left layout. The slots are read in a fixed order, enter
            // then exit, each after its own composer.changed call; swapping or skipping one would
            // hand a read the other's stored object.
            boolean directionChanged = composer.changed(layoutDirection.ordinal());
            Object rememberedEnter = composer.rememberedValue();
            CubicBezierEasing easing = HomeScreens.easeInOut;
            Object emptyMarker = Composer.Companion.getEmpty();
            if (directionChanged || rememberedEnter == emptyMarker) {
                TweenSpec slideSpec = aq.O(250, 2, easing);
                pp4 offsetFunction = new pp4(layoutDirection, (byte) 0);
                mi slideOffset = new mi(offsetFunction, (byte) 4);
                SpringSpec defaultSpec = fq1.a;
                // The enter transition is a Slide with a 250 TweenSpec on easeInOut, combined by
                // plus with fq1.e over the same duration. The exit transition mirrors it with pp4
                // kind 1, mi kind 5 and fq1.f.
                rememberedEnter = new EnterTransition(new TransitionData(null, new Slide(slideOffset, slideSpec), null, null, null, 125)).plus(fq1.e(aq.O(250, 2, easing), 2));
                composer.updateRememberedValue(rememberedEnter);
            }
            EnterTransition enterTransition = (EnterTransition) rememberedEnter;
            boolean directionChangedForExit = composer.changed(layoutDirection.ordinal());
            Object rememberedExit = composer.rememberedValue();
            if (directionChangedForExit || rememberedExit == emptyMarker) {
                TweenSpec slideSpec = aq.O(250, 2, easing);
                pp4 offsetFunction = new pp4(layoutDirection, (byte) 1);
                mi slideOffset = new mi(offsetFunction, (byte) 5);
                SpringSpec defaultSpec = fq1.a;
                rememberedExit = new ExitTransition(new TransitionData(null, new Slide(slideOffset, slideSpec), null, null, null, 125)).plus(fq1.f(aq.O(250, 2, easing), 2));
                composer.updateRememberedValue(rememberedExit);
            }
            ExitTransition exitTransition = (ExitTransition) rememberedExit;
            Modifier fillModifier = xq4.c;
            MeasurePolicy boxPolicy = fe0.c(ih2.t, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = sm2.R(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, boxPolicy);
            rm2.L(rl2.z, composer, localMap);
            Integer keyHash = compoundKeyHash;
            rm2.L(rl2.B, composer, keyHash);
            rm2.J(composer);
            rm2.L(rl2.y, composer, materializedModifier);
            // mh2.f receives visible and both transitions. The flags 196608 (0x30000) set bits
            // 16–17, the static state for its sixth argument: the MainMenuBuilder block, composed
            // through x93.J with every value gathered above.
            mh2.f(visible, null, enterTransition, exitTransition, null,
                    x93.J(641108060, new MainMenuBuilder(navigationEntry, accountStatus, optionEnabled, supported, flowValue, label, detail, extraValue, locale, uriHandler, sizeResolver, darkTheme), composer), composer,
                    196608, 18);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new mf4(changed, (byte) 26));
        }
    }

    /** Restart block of drawHomeScreen: composes it again with the same arguments (updateScope). */
    record fd(SizeResolver sizeResolver, MenuModel menu, Function0 action, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // changed | 1 sets force bit 0 so the re-run executes its body, and updateChangedFlags
            // adjusts the remaining states before they are passed back in.
            HomeScreens.drawHomeScreen(this.sizeResolver, this.menu, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawAppInfo/drawIfTallScreen/drawSeparator: composes it again with the same arguments (updateScope). */
    record mf4(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind is the byte each composable passes when registering: 24 for drawSeparator, 25
            // for drawIfTallScreen and 26 for drawAppInfo; any other value throws
            // IllegalStateException.
            switch (this.kind) {
                case 24:
                    HomeScreens.drawSeparator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                case 25:
                    HomeScreens.drawIfTallScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                case 26:
                    HomeScreens.drawAppInfo(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * drawListItem's two blocks: its restart block (composes it again with the same arguments,
     * updateScope) and the item's content in the card (its label, at the start, in the text colour,
     * dimmed when the item is disabled).
     */
    static final class rp4 implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>, kotlin.jvm.functions.Function3<Object, Composer, Integer, kotlin.Unit>,
            kotlin.jvm.internal.FunctionBase<kotlin.Unit> {
        /**
         * The restart constructor sets label, enabled, selected, action and changed, and leaves
         * sizeResolver null. The content constructor sets label, enabled, sizeResolver and
         * darkTheme, with selected false, action null and changed 0.
         */
        final String label;
        final boolean enabled;
        final boolean selected;
        final Function0 action;
        final int changed;
        final SizeResolver sizeResolver;
        final boolean darkTheme;

        rp4(String label, boolean enabled, boolean selected, Function0 action, int changed) {
            this.label = label;
            this.enabled = enabled;
            this.selected = selected;
            this.action = action;
            this.changed = changed;
            this.sizeResolver = null;
            this.darkTheme = false;
        }

        rp4(boolean enabled, SizeResolver sizeResolver, boolean darkTheme, String label) {
            this.label = label;
            this.enabled = enabled;
            this.selected = false;
            this.action = null;
            this.changed = 0;
            this.sizeResolver = sizeResolver;
            this.darkTheme = darkTheme;
        }

        /** Its role's arity, which Kotlin's function casts read (the content block takes three arguments). */
        @Override
        public int getArity() {
            // The arity follows sizeResolver, so a content block built with a null sizeResolver
            // would report 2.
            return this.sizeResolver != null ? 3 : 2;
        }

        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            HomeScreens.drawListItem(this.label, this.enabled, this.selected, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public kotlin.Unit invoke(Object boxScope, Composer composer, Integer changed) {
            // Runs unless bit 4 of changed is set and force bit 0 is clear. The colour is chosen
            // for the captured theme, and the text is padded horizontally by menuPadding and
            // vertically by 0 before being aligned CenterStart.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                long color = (this.enabled ? ColorPalette.primaryText : ColorPalette.disabledText).forTheme(this.darkTheme);
                Modifier modifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(
                        androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion,
                                this.sizeResolver.resolveSize(HomeDimens.menuPadding), 0.0F), Alignment.CenterStart);
                CrashReporter.Text(this.label, this.sizeResolver.resolveSize(HomeDimens.itemTextSize), modifier, null,
                        new androidx.compose.ui.text.TextStyle(color, 0L, null, 0L, 0L, 0, 0, 0L, null, 0x78886), 0, false, 0, 0,
                        composer, 0, 0x1e8);
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawCard: composes it again with the same arguments (updateScope). */
    record sp4(boolean selected, long rippleColor, long indicatorColor, float indicatorWidth, float indicatorHeight, Function0 action, Modifier modifier, ComposableLambda content, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Uses the same force-and-adjust of changed as fd, re-passing every drawCard argument
            // as captured.
            HomeScreens.drawCard(this.selected, this.rippleColor, this.indicatorColor, this.indicatorWidth, this.indicatorHeight, this.action, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of drawHeader: composes it again with the same arguments (updateScope). */
    record g81(SizeResolver sizeResolver, MenuModel menu, boolean darkTheme, Function0 action, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            HomeScreens.drawHeader(this.sizeResolver, this.menu, this.darkTheme, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
