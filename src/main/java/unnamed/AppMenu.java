/*
 * Builds the app's toolbar menu in Compose. composeAppMenu reads screen, account, sync, feature
 * and custom-program state from AppContainer.shared. It keeps the AppMenuItem entries that belong
 * in the toolbar and, when extended, groups the other entries into sections for a drop-down.
 * Toolbar entries are drawn in a row through appMenuIcon, and appMenuButton draws the drop-down's
 * menu icon through the same function. Each composable opens a restart group and, on leaving it,
 * registers one of the nested records so the runtime can run it again with the same arguments.
 * When LocalFeatureFlags is true, only the menu button is drawn (and only if extended), and
 * AppContainer is not read.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;

import kotlin.collections.EmptyList;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.UriHandler;
import com.zalberio.completetrainerapps.api.data.APIUser;

import androidx.compose.foundation.Indication;
import androidx.compose.ui.semantics.Role;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.enums.EnumEntries;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class AppMenu {
    /**
     * Indication given to both clickable icon modifiers in this class: the toolbar entries and the
     * menu button.
     */
    public static final Indication defaultAnimationSpec = BrushFactory.create(2, ColorPalette2.DEFAULT, false);
    public static final Length defaultSize = new Length(SizeMode.FIXED, 196.0f, null, null, null, null, null, EmptyList.INSTANCE);
    public static final Span unsetStart = SpanFactory.fixed(-1, 0L, 0L);
    public static final Span unsetEnd = SpanFactory.ranged(-1, 0L, 0L);
    /** The toolbar icons' colour: white, the bar's text colour on a light bar (ScreenComponents.screen). */
    public static final ProvidableCompositionLocal<Long> LocalIconColor = CompositionLocalKt.staticCompositionLocalOf(() -> ColorPalette2.DEFAULT);

    /**
     * extended turns on three things: the refresh toolbar entry, the menu button and the section
     * drop-down. maxCollapsedEntitlements caps the toolbar entries, but only by dropping
     * negative-priority ones. onToolbarMenuClick goes to remembered side effects: a ClickForwarder
     * in the feature-flag branch, and a MenuItemsBlock together with the kept toolbar list
     * otherwise. modifier is only handed on to the restart after a skip; the nodes built here use
     * Modifier.Companion.
     */
    public static final void composeAppMenu(boolean extended, int maxCollapsedEntitlements, Function1 onToolbarMenuClick, Modifier modifier, Composer composer, int $changed) {
        Modifier appliedModifier;
        composer.startRestartGroup(909347230);
        // For each parameter whose slot the caller left at zero (masks 6, 48, 384), ask the
        // composer and record 4 for changed or 2 for unchanged in that slot.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(extended) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(maxCollapsedEntitlements) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onToolbarMenuClick) ? 256 : 128;
        }
        // 3072 presets the modifier's slot so it never counts as changed; the executed branch
        // never reads modifier.
        int dirty = $dirty | 3072;
        // shouldExecute gets false only when the masked bits equal 1170. That happens when each of
        // the first three slots reads unchanged (2, 16, 128), the modifier slot is preset and the
        // force bit 1 is clear; the body is then skipped.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // These locals are consumed before the feature-flag split, so both branches share the
            // resolver-based sizes: iconSize from Dimens.SCALE, iconSpacing and iconPadding from
            // the small and large sizes.
            Resources resources = (Resources) composer.consume(ContextLocals.RESOURCES);
            boolean localSetting = (Boolean) composer.consume(LocalBooleanSetting.KEY);
            SizeResolver resolver = (SizeResolver) composer.consume(CompositionLocals.DENSITY);
            float iconSize = Dimens.SCALE.resolve(resolver);
            float iconSpacing = resolver.resolveSize(Dimens.SMALL_SIZE);
            float iconPadding = resolver.resolveSize(Dimens.LARGE_SIZE);
            // Feature-flag branch: a row that holds only the menu button, and only when extended.
            if ((Boolean) composer.consume(LocalFeatureFlags.KEY)) {
                composer.startReplaceGroup(2005136428);
                Object clickEffect = composer.rememberedValue();
                // (dirty & 896) == 256 means onToolbarMenuClick reported changed, so the forwarder
                // is rebuilt around the new callback; otherwise the remembered one is reused.
                if ((dirty & 896) == 256 || clickEffect == ComposerCompanion.Empty) {
                    clickEffect = new ClickForwarder(onToolbarMenuClick, (byte) 0);
                    composer.updateRememberedValue(clickEffect);
                }
                AppUtil.runSideEffect((Function0) clickEffect, composer);
                // Row layout whose children sit iconSpacing apart, aligned to the horizontal
                // start.
                MeasurePolicy measurePolicy = MeasureHelper.rowMeasurePolicy(new Arrangement.SpacedAligned(iconSpacing, true, new SpacingAlignment((byte) 21)), CloudSyncHelper.HORIZONTAL_BIAS_START, composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentRef = composer.getCurrentCompositionLocalMap();
                Modifier materialized = GraphRequestUtils.materializeModifier(composer, Modifier.Companion);
                ConfigKeys.DEBUG.getClass();
                // Opens the row's node: a new node when inserting (first composition), the
                // existing node afterwards. The four updates that follow refresh its measure
                // policy, locals, key hash and modifier between startNode and endNode.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.SET_NODE);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposer(ComposeSetters.MEASURE_POLICY, composer, measurePolicy);
                UiHelpers.updateComposer(ComposeSetters.NODE_REF, composer, currentRef);
                ComposeHelpers.setCompositeKeyHash(hashCode, composer, ComposeSetters.COMPOSITION_KEY, composer);
                UiHelpers.updateComposer(ComposeSetters.MODIFIER, composer, materialized);
                if (extended) {
                    composer.startReplaceGroup(1342864971);
                    Object menuClick = composer.rememberedValue();
                    // NoOpCallback captures no arguments, so it is created once and never rebuilt.
                    if (menuClick == ComposerCompanion.Empty) {
                        menuClick = new NoOpCallback((byte) 10);
                        composer.updateRememberedValue(menuClick);
                    }
                    // 384 presets the onClick slot, so appMenuButton's skip test reads it as
                    // unchanged.
                    appMenuButton(iconSize, iconPadding, (Function0) menuClick, composer, 384);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1343041795);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
                // This branch closes its own groups and returns, so the restart registration at
                // the end of the method is not reached a second time.
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new AppMenuBlock(extended, maxCollapsedEntitlements, onToolbarMenuClick, Modifier.Companion, $changed, (byte) 0));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(2005559268);
            composer.endReplaceGroup();
            // Everything from here on needs AppContainer.shared to be set. If it isn't,
            // throwUninitialized runs and the trailing throw ends the method.
            UriHandler clickHandler = (UriHandler) composer.consume(AppLocals.URL_OPENER);
            AppContainer appContainer = AppContainer.shared;
            if (appContainer == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            NavigationEntry currentEntry = appContainer.navigation.currentEntry();
            boolean settingsEnabled = appContainer.settings().isEnabled();
            APIUser current = appContainer.account().getAccount();
            int accountLevel;
            // With no signed-in account, accountLevel is 0.
            if (current != null) {
                accountLevel = current.uid;
            } else {
                accountLevel = 0;
            }
            appContainer.syncManager().getClass();
            boolean syncEnabled = CloudSyncManager.isSyncEnabled();
            CloudSyncManager syncManager = appContainer.syncManager();
            boolean syncInProgress;
            // Counts as syncing only when result notification is on and the status is
            // CLOUD_SYNC_IN_PROGRESS; either alone gives false.
            if ((Boolean) syncManager.getNotifyOnResult().getValue() && syncManager.currentStatus() == CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS) {
                syncInProgress = true;
            } else {
                syncInProgress = false;
            }
            boolean signedIn = appContainer.account().isBusy();
            int count = appContainer.features().countState.getIntValue();
            boolean primaryToggle = (Boolean) appContainer.features().primaryToggle.getValue();
            boolean secondaryToggle = (Boolean) appContainer.features().secondaryToggle.getValue();
            CustomProgramRepository customProgramRepository = appContainer.programs;
            CustomProgramClipBoard selection;
            // programs may be null; selection then stays null and loading false, and both are
            // passed to isAvailable as they are.
            if (customProgramRepository != null) {
                selection = customProgramRepository.getSelection();
            } else {
                selection = null;
            }
            CustomProgramRepository customProgramRepository2 = appContainer.programs;
            boolean loading;
            if (customProgramRepository2 != null) {
                loading = customProgramRepository2.isLoading();
            } else {
                loading = false;
            }
            boolean analyticsEnabled = AnalyticsHelper.isEnabled();
            // shouldReport is recomputed only when currentEntry changes or nothing is remembered
            // yet; on other recompositions the stored Boolean is reused.
            boolean entryChanged = composer.changed(currentEntry);
            Object reportValue = composer.rememberedValue();
            if (entryChanged || reportValue == ComposerCompanion.Empty) {
                AppContainer sharedContainer = AppContainer.shared;
                if (sharedContainer == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                reportValue = Boolean.valueOf(ErrorReporter.shouldReport(sharedContainer.debugInfo));
                composer.updateRememberedValue(reportValue);
            }
            boolean shouldReport = (Boolean) reportValue;
            Object companion = AppMenuItem.ENTRIES;
            companion.getClass();
            // arrayList collects the toolbar entries in ENTRIES order; it is built anew on every
            // composition that runs this code.
            ArrayList arrayList = new ArrayList();
            EnumEntries entitlementList = AppMenuItem.ENTRIES;
            entitlementList.getClass();
            Iterator entryIterator = entitlementList.iterator();
            while (true) {
                if (!entryIterator.hasNext()) {
                    break;
                }
                AppMenuItem entitlement = (AppMenuItem) entryIterator.next();
                // An entry is kept when it is supported in ModeConfig.DEFAULT, sits in IN_TOOLBAR
                // and passes isAvailable with the state gathered above. REFRESH_IN_TOOLBAR is also
                // kept only when extended.
                if (entitlement.isSupported(ModeConfig.DEFAULT) && entitlement.section() == MenuSection.IN_TOOLBAR && (extended || entitlement != AppMenuItem.REFRESH_IN_TOOLBAR)
                        && entitlement.isAvailable(currentEntry, settingsEnabled, syncEnabled, analyticsEnabled, shouldReport, accountLevel, count, primaryToggle, secondaryToggle, selection, loading)) {
                    arrayList.add(entitlement);
                }
            }
            // Drop the entries with the lowest (negative) priority until the toolbar fits.
            while (arrayList.size() > maxCollapsedEntitlements) {
                // Each pass starts lowestPriority at 0, so only negative priorities are ever
                // found. Example: cap 3 and priorities [0, -1, -2, -1, 0]. The first pass removes
                // the -2 entry, leaving 4. The second removes both -1 entries, leaving 2, below
                // the cap.
                int lowestPriority = 0;
                Iterator it = arrayList.iterator();
                it.getClass();
                while (it.hasNext()) {
                    Object next = it.next();
                    int priority = ((AppMenuItem) next).priority();
                    if (priority < lowestPriority) {
                        lowestPriority = priority;
                    }
                }
                // No negative priority remains, so the list stays over the cap rather than losing
                // priority 0 or higher entries.
                if (lowestPriority == 0) {
                    break;
                }
                // Walks backwards, so removing an entry doesn't shift the indexes still to be
                // checked, and every entry with that priority goes in one pass.
                for (int index = arrayList.size() - 1; -1 < index; index--) {
                    if (((AppMenuItem) arrayList.get(index)).priority() == lowestPriority) {
                        arrayList.remove(index);
                    }
                }
            }
            List sectionGroups;
            // Non-toolbar entries that pass the same checks are grouped into MenuSectionGroup
            // runs. A new group starts whenever an entry's section differs from the previous kept
            // entry's section.
            if (extended) {
                companion.getClass();
                ArrayList groups = new ArrayList(MenuSection.values().length - 1);
                sectionGroups = groups;
                entitlementList.getClass();
                Iterator entryIterator2 = entitlementList.iterator();
                MenuSection currentSection = null;
                ArrayList currentSectionItems = null;
                while (entryIterator2.hasNext()) {
                    AppMenuItem entitlement = (AppMenuItem) entryIterator2.next();
                    if (entitlement.isSupported(ModeConfig.DEFAULT) && entitlement.section() != MenuSection.IN_TOOLBAR
                            && entitlement.isAvailable(currentEntry, settingsEnabled, syncEnabled, analyticsEnabled, shouldReport, accountLevel, count, primaryToggle, secondaryToggle, selection, loading)) {
                        MenuSection section = entitlement.section();
                        if (currentSection == section) {
                            if (currentSectionItems == null) {
                                Logger2.logError("Required value was null.");
                                return;
                            }
                        } else {
                            // Example: kept sections A, A, B, A give three groups, [A: 2 entries],
                            // [B: 1], [A: 1]; a section is not merged with an earlier run.
                            currentSectionItems = new ArrayList();
                            groups.add(new MenuSectionGroup(section, currentSectionItems));
                            currentSection = section;
                        }
                        currentSectionItems.add(entitlement);
                    }
                }
            } else {
                // Not extended: no drop-down sections are built.
                sectionGroups = EmptyList.INSTANCE;
            }
            // The items side effect is rebuilt when the list instance or onToolbarMenuClick
            // reports changed, then run through AppUtil.runSideEffect.
            boolean itemsChanged = composer.changedInstance(arrayList) | ((dirty & 896) == 256);
            Object itemsEffect = composer.rememberedValue();
            if (itemsChanged || itemsEffect == ComposerCompanion.Empty) {
                itemsEffect = new MenuItemsBlock(onToolbarMenuClick, arrayList, (byte) 5);
                composer.updateRememberedValue(itemsEffect);
            }
            AppUtil.runSideEffect((Function0) itemsEffect, composer);
            MeasurePolicy rowPolicy = MeasureHelper.rowMeasurePolicy(new Arrangement.SpacedAligned(iconSpacing, true, new SpacingAlignment((byte) 21)), CloudSyncHelper.HORIZONTAL_BIAS_START, composer, 0);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowRef = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = GraphRequestUtils.materializeModifier(composer, Modifier.Companion);
            ConfigKeys.DEBUG.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.SET_NODE);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.MEASURE_POLICY, composer, rowPolicy);
            UiHelpers.updateComposer(ComposeSetters.NODE_REF, composer, rowRef);
            ComposeHelpers.setCompositeKeyHash(rowHashCode, composer, ComposeSetters.COMPOSITION_KEY, composer);
            UiHelpers.updateComposer(ComposeSetters.MODIFIER, composer, rowModifier);
            composer.startReplaceGroup(1102417785);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                AppMenuItem entitlement = (AppMenuItem) it2.next();
                // A movable group keyed by the entry lets its remembered click handler follow the
                // entry when the list's order or contents change.
                composer.startMovableGroup(1102418829, entitlement);
                // While syncing or the account is busy, the refresh slot shows SurfaceKt.show instead of an
                // icon, sized 7/12 of iconSize (24 gives 14).
                if (entitlement == AppMenuItem.REFRESH_IN_TOOLBAR && (syncInProgress || signedIn)) {
                    composer.startReplaceGroup(-184420487);
                    SurfaceKt.show(ModifierExtensions.size(Paddings.padding(Modifier.Companion, iconPadding), iconSize), 7.0f * iconSize / 12.0f, ColorPalette2.DEFAULT, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-184088167);
                    // Drawable chosen by ordinal: 0 save, 1 edit, 2 close, 3 share, 4 and 5 keep
                    // restart, 6 adjust. Any other ordinal gets null, which logs an error and
                    // returns.
                    Number iconDrawableRes = R.drawable.restart;
                    switch (entitlement.ordinal()) {
                        case 0:
                            iconDrawableRes = R.drawable.save;
                            break;
                        case 1:
                            iconDrawableRes = R.drawable.edit;
                            break;
                        case 2:
                            iconDrawableRes = R.drawable.close;
                            break;
                        case 3:
                            iconDrawableRes = R.drawable.share;
                            break;
                        case 4:
                        case 5:
                            break;
                        case 6:
                            iconDrawableRes = R.drawable.adjust;
                            break;
                        default:
                            iconDrawableRes = null;
                            break;
                    }
                    if (iconDrawableRes == null) {
                        Logger2.logError("Required value was null.");
                        return;
                    }
                    // The test tag is "app_menu_icon." followed by the entry's key.
                    Modifier tagged = ChooserRunner.tagged(Modifier.Companion, "app_menu_icon.".concat(entitlement.key));
                    Role options = new Role(0);
                    // The click task captures the container, the entry and the URL opener. It is
                    // rebuilt when any of them, or the entry's ordinal, reports changed.
                    boolean clickChanged = composer.changedInstance(appContainer) | composer.changed(entitlement.ordinal()) | composer.changedInstance(clickHandler);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == ComposerCompanion.Empty) {
                        onClick = new QueuedTask(appContainer, entitlement, clickHandler);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier clickable = ModifierTranslate.clickable(tagged, null, AppMenu.defaultAnimationSpec, false, options, (Function0) onClick, 12);
                    int ordinal = entitlement.ordinal();
                    // Ordinals 0, 1 and 3 also get the SAVE_ICON, EDIT_ICON and SHARE_ICON
                    // anchors; the other ordinals add nothing to the clickable modifier.
                    appMenuIcon(iconDrawableRes.intValue(), iconSize, iconPadding,
                            clickable.then(ordinal != 0
                            ? ordinal != 1 ? ordinal != 3 ? Modifier.Companion : StateFactory.anchorModifier(IconAnchor.SHARE_ICON) : StateFactory.anchorModifier(IconAnchor.EDIT_ICON)
                            : StateFactory.anchorModifier(IconAnchor.SAVE_ICON)), composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Modifier.Companion is both the box's modifier below and the modifier handed to the
            // restart block.
            appliedModifier = Modifier.Companion;
            composer.endReplaceGroup();
            if (extended) {
                composer.startReplaceGroup(-182423157);
                // menuExpanded starts false and is remembered across recompositions; the menu
                // button's ValueAction receives it.
                Object expandedValue = composer.rememberedValue();
                if (expandedValue == ComposerCompanion.Empty) {
                    expandedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(expandedValue);
                }
                FloatEasing menuExpanded = (FloatEasing) expandedValue;
                Density displayMetrics = (Density) composer.consume(AppLocals.LOCAL_DENSITY);
                // Font scale grows at half speed above 1 and is capped at 1.3.
                float fontScale = resolver.configuration.fontScale;
                // Example: fontScale 1.4 becomes 1.2. 2.0 becomes 1.5, which the cap lowers to
                // 1.3. Scales of 1 or less, such as 0.85, pass through unchanged.
                if (!(fontScale <= 1.0f)) {
                    fontScale = (fontScale - 1.0f) * 0.5f + 1.0f;
                    if (fontScale > 1.3f) {
                        fontScale = 1.3f;
                    }
                }
                // The scaled Density is rebuilt only when the screen density or the adjusted font
                // scale changes.
                boolean densityChanged = composer.changed(displayMetrics.getDensity()) | composer.changed(fontScale);
                Object scaledValue = composer.rememberedValue();
                if (densityChanged || scaledValue == ComposerCompanion.Empty) {
                    float density = displayMetrics.getDensity();
                    scaledValue = new DensityImpl(density, fontScale);
                    composer.updateRememberedValue(scaledValue);
                }
                Density scaledMetrics = (Density) scaledValue;
                // Box aligned to the top-left that holds the menu button and the drop-down
                // content.
                MeasurePolicy boxPolicy = BoxLayout.create(CloudSyncHelper.TOP_LEFT, false);
                int boxHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxRef = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = GraphRequestUtils.materializeModifier(composer, appliedModifier);
                ConfigKeys.DEBUG.getClass();
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.SET_NODE);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposer(ComposeSetters.MEASURE_POLICY, composer, boxPolicy);
                UiHelpers.updateComposer(ComposeSetters.NODE_REF, composer, boxRef);
                ComposeHelpers.setCompositeKeyHash(boxHashCode, composer, ComposeSetters.COMPOSITION_KEY, composer);
                UiHelpers.updateComposer(ComposeSetters.MODIFIER, composer, boxModifier);
                Object toggleMenu = composer.rememberedValue();
                if (toggleMenu == ComposerCompanion.Empty) {
                    toggleMenu = new ValueAction(menuExpanded, (byte) 2);
                    composer.updateRememberedValue(toggleMenu);
                }
                appMenuButton(iconSize, iconPadding, (Function0) toggleMenu, composer, 384);
                // Only MenuContentBlock sees scaledMetrics as LOCAL_DENSITY, so the drop-down's
                // text uses the damped font scale while the button keeps the outer density.
                LocalProviders.provide(AppLocals.LOCAL_DENSITY.provides(scaledMetrics),
                        ComposableLambdaFactory.composableLambda(1829534713,
                        new MenuContentBlock(localSetting, resolver, menuExpanded, sectionGroups, currentEntry, syncEnabled, syncInProgress, appContainer, clickHandler, resources, (byte) 0), composer), composer, 56);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-178582040);
                composer.endReplaceGroup();
            }
            // Closes the row node opened for the toolbar entries.
            composer.endNode();
        } else {
            // Skipped: nothing is recomposed, and the caller's modifier is kept for the restart.
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 == null) {
            return;
        }
        // Kind 1 marks the restart from this exit; kind 0 is used by the feature-flag branch.
        endRestartGroup2.updateScope(new AppMenuBlock(extended, maxCollapsedEntitlements, onToolbarMenuClick, appliedModifier, $changed, (byte) 1));
    }

    /**
     * Draws drawableRes as an Image with ContentScale.Inside, tinted with LocalIconColor. The
     * modifier gets the padding first, then the size.
     */
    public static final void appMenuIcon(int drawableRes, float size, float padding, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(1215785390);
        // All four parameters are checked on every call; their changed or unchanged bits are ORed
        // onto the caller's $changed.
        int $dirty = $changed | (composer.changed(drawableRes) ? 4 : 2) | (composer.changed(size) ? 32 : 16) | (composer.changed(padding) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            // $dirty & 14 passes only drawableRes's slot bits to the resource loader.
            ClefWizardContent.Image(UiUtils.loadVectorOrBitmapResource(drawableRes, $dirty & 14, composer), null, ModifierExtensions.size(Paddings.padding(modifier, padding), size), null, ContentScale.Inside, 0.0f, new TintFilter(5, (Long) composer.consume(LocalIconColor)), composer, 1597496, 40);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconButtonScope(drawableRes, size, padding, modifier, $changed));
        }
    }

    /**
     * The menu icon, tagged "app_menu_icon.menu"; clicking it runs onClick.
     */
    public static final void appMenuButton(float size, float padding, Function0 onClick, Composer composer, int $changed) {
        composer.startRestartGroup(1298564794);
        int $dirty = $changed | (composer.changed(size) ? 4 : 2) | (composer.changed(padding) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            // Shifting by 3 moves size's and padding's slots into appMenuIcon's second and third
            // slots, and 1008 keeps just those two.
            appMenuIcon(R.drawable.menu, size, padding, ModifierTranslate.clickable(ChooserRunner.tagged(Modifier.Companion, "app_menu_icon.menu"), null, AppMenu.defaultAnimationSpec, false, new Role(0), onClick, 12), composer, $dirty << 3 & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconMenuBlock(size, padding, onClick, $changed, (byte) 1));
        }
    }

    /** Restart block of composeAppMenu: composes it again with the same arguments (updateScope). */
    record AppMenuBlock(boolean extended, int maxCollapsedEntitlements, Function1 onToolbarMenuClick, Modifier modifier, int $changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Both kinds rerun composeAppMenu identically; any other kind throws.
            switch (this.kind) {
                case 0:
                    // | 1 sets the force bit, so the rerun's masked bits can't equal 1170 and the
                    // body executes.
                    AppMenu.composeAppMenu(this.extended, this.maxCollapsedEntitlements, this.onToolbarMenuClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    break;
                case 1:
                    AppMenu.composeAppMenu(this.extended, this.maxCollapsedEntitlements, this.onToolbarMenuClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of appMenuIcon: composes it again with the same arguments (updateScope). */
    record IconButtonScope(int drawableRes, float size, float padding, Modifier modifier, int $changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppMenu.appMenuIcon(this.drawableRes, this.size, this.padding, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of appMenuButton: composes it again with the same arguments (updateScope). */
    record IconMenuBlock(float size, float padding, Function0 onClick, int $changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            AppMenu.appMenuButton(this.size, this.padding, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
