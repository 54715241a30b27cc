/*
 * Runs one of six Jetpack Compose bodies, chosen by the variant byte, each using the four values
 * captured at construction. The Compose runtime calls invoke with a scope or receiver, the
 * Composer and, in most branches, a change-flags integer. Variants 0 to 4 emit UI and return Unit,
 * while the default branch returns a Modifier. Branches build layout nodes by hand through
 * startReusableNode, the Updater setters and endNode. They cache lambdas with rememberedValue and
 * updateRememberedValue, so the order of those calls decides which slot each cached value occupies
 * across recompositions.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

import androidx.compose.ui.text.AnnotatedString;
import android.os.Build;
import android.view.View;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.saveable.SaveableStateHolder;

// @formatter:off
public final class ComposeLambdaBody implements CallbackTriple {

    /**
     * Picks the branch in invoke: 0 to 4 have their own cases, and any other value falls to the
     * default case, which returns a Modifier instead of Unit.
     */
    public final byte variant;
    /**
     * Captured values whose types depend on the variant; invoke casts them per case, so a
     * mismatched object fails with ClassCastException only when invoked.
     */
    public final Object first, second, third, fourth;

    /**
     * Builds variant 2: the label producer, a ju0 that is only null-checked, and the
     * CallbackTriple and Function0 forwarded to AppUiUtils.composableLambdaOff.n.
     */
    public ComposeLambdaBody(Function2 tile1, ju0 settingsManager1, CallbackTriple filepath, Function0 value) {
        this.variant = 2;
        this.first = tile1;
        this.second = settingsManager1;
        this.third = filepath;
        this.fourth = value;
    }

    /**
     * Builds variant 1. The modifier goes to first and the ScaffoldSlots to second, the reverse of
     * the parameter order and the order in which case 1 reads them back.
     */
    public ComposeLambdaBody(ScaffoldSlots cache, Modifier fetcher, ScaffoldBottomSlot prefetchScheduler, FloatEasing imagePointerEvent) {
        this.variant = 1;
        this.second = cache;
        this.first = fetcher;
        this.third = prefetchScheduler;
        this.fourth = imagePointerEvent;
    }

    /**
     * General form used by the other variants; the caller must supply values in the order and
     * types that the matching case casts them to.
     */
    public ComposeLambdaBody(Object obj, Object obj1, Object obj2, Object obj3, byte variant) {
        this.variant = variant;
        first = obj;
        second = obj1;
        third = obj2;
        fourth = obj3;
    }

    /**
     * In the Unit branches, obj is the scope or receiver, obj1 the Composer and obj2 the change
     * flags; the third and fourth fields are read once up front because several cases cast them.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        byte variant = this.variant;
        // Modifier.Companion is the empty modifier; branches chain onto it, and the default case
        // returns it unchanged when its checks fail.
        Modifier modifier3 = Modifier.Companion;
        int one = 1;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        switch (variant) {
            case 0:
                d73 scope = (d73) obj;
                Composer composer = (Composer) obj1;
                int changed = (Integer) obj2;
                scope.getClass();
                // Bits 6 are clear when the caller gave no change state for the scope, so it is
                // computed here: 4 when the composer sees the scope as changed, 2 when not, with
                // bit 8 choosing an instance comparison over an equality check.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // The first argument is false only when the bits under mask 19 equal 18, the one
                // case where skipping is possible; bit 0 goes along as the force flag. For
                // example, flags 0 with an unchanged scope become 2, and 2 & 19 = 2, so the
                // argument stays true.
                if (composer.shouldExecute(((changed & 19) != 18), changed & 1)) {
                    Modifier modifierIn = (Modifier) this.first;
                    Insets2 insets = (Insets2) this.second;
                    SnackbarHelper stackedSnackbarMessages = (SnackbarHelper) obj4;
                    tv settingsManager2 = (tv) obj3;
                    // The caller's modifier, extended with ModifierExtensions.c, gets paddings
                    // from the insets' b, d and c values, with zero in the remaining slot.
                    Modifier paddedModifier = AppUiUtils.paddingFromEdgesOrDefault(modifierIn.then(ModifierExtensions.c), insets.b, 0.0f, insets.d, insets.c, 2);

                    // Outer box aligned to bottom center. The key hash, composition locals and
                    // materialized modifier are gathered first, then written into the node once it
                    // is started.
                    MeasurePolicy lambdaAdapter = BoxLayout.c(CloudSyncHelper.BOTTOM_CENTER, false);
                    int localAdapter = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap refObj1 = composer.getCurrentCompositionLocalMap();
                    Modifier refObj2 = GraphRequestUtils.R(composer, paddedModifier);
                    ConfigKeys.d.getClass();
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused and the setters below update it in place.
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.k0);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeSetters.A, composer, lambdaAdapter);
                    Updater.set(ComposeSetters.z, composer, refObj1);
                    Updater.set(ComposeSetters.B, composer, localAdapter);
                    UiHelpers.insertPlaceholder(composer);
                    Updater.set(ComposeSetters.y, composer, refObj2);

                    // Top-aligned column nested inside the box; it gets the empty modifier, so all
                    // padding sits on the box.
                    MeasurePolicy columnPolicy = PainterFactory.a(Arrangement.Top, CloudSyncHelper.VERTICAL_BIAS_TOP, composer, 0);
                    int localContentDescription = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap composedElementAtCursor = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = GraphRequestUtils.R(composer, modifier3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.k0);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeSetters.A, composer, columnPolicy);
                    Updater.set(ComposeSetters.z, composer, composedElementAtCursor);
                    // Writes the key hash with the same ComposeSetters.B setter the outer node
                    // used, by way of u14.p.
                    u14.p(localContentDescription, composer, ComposeSetters.B, composer);
                    Updater.set(ComposeSetters.y, composer, columnModifier);
                    // One replace group wraps the whole loop, so the list's groups stay together
                    // across recompositions.
                    composer.startReplaceGroup(-363163780);
                    // The size is read once, so the loop walks the list as it stands at this
                    // point.
                    int localClip = stackedSnackbarMessages.b.size();
                    for (int i = 0; i < localClip; i++) {
                        QueueItem item = (QueueItem) stackedSnackbarMessages.b.get(i);
                        // Keyed by item id, so an item that moves in the list keeps its own
                        // remembered action instead of taking another item's slot.
                        composer.startMovableGroup(-363160264, item.id);
                        // The non-short-circuit | makes both changed calls run every time; each
                        // call consumes a slot, and skipping one would shift later slots. The nb
                        // action is rebuilt when either the message holder or the item changes.
                        boolean itemChanged = composer.changed(stackedSnackbarMessages) | composer.changed(item);
                        Object remembered = composer.rememberedValue();
                        if ((itemChanged) || (remembered == EmptyHolder.a)) {
                            remembered = new nb(stackedSnackbarMessages, item, (byte) 10);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 refAction = (Function0) remembered;
                        // Each item is drawn with its cached action and a chain of two vd0
                        // elements, built from the scope, the tv and gi.t or gi.u, around the
                        // empty modifier.
                        ChartModeSelector.b(
                                item,
                                refAction,
                                new vd0(
                                        scope,
                                        settingsManager2,
                                        gi.t).then(modifier3).then(new vd0(scope, settingsManager2, gi.u)),
                                composer,
                                0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The first endNode closes the column and the second closes the box, matching
                    // the two startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping is allowed and nothing changed, so the previous output of this
                    // group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // These casts follow the variant 1 constructor, which stored the ScaffoldSlots in
                // second and the modifier in first.
                ScaffoldSlots prefetchScheduler = (ScaffoldSlots) second;
                Modifier fetcherModifier = (Modifier) first;
                ScaffoldBottomSlot policy = (ScaffoldBottomSlot) obj4;
                FloatEasing floatEasing = (FloatEasing) obj3;
                SaveableStateHolder holder = (SaveableStateHolder) obj;
                Composer composer1 = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Stays null unless the view's tag already holds an x14.
                x14 colorFilter = null;
                // The empty sentinel marks a slot with nothing remembered yet, so the first
                // composition builds each value.
                Object refFactory = Composer.Companion.getEmpty();
                Object localToken = composer1.rememberedValue();
                // Built once and never keyed: later changes to holder or floatEasing do not
                // rebuild this cache.
                if (localToken == refFactory) {
                    localToken = new ProducerCache(holder, new ValueAction(floatEasing, (byte) 15));
                    composer1.updateRememberedValue(localToken);
                }

                ProducerCache valueProducer = (ProducerCache) localToken;
                localToken = composer1.rememberedValue();
                if ((localToken) == refFactory) {
                    // Also built only once, wrapping the cache from the previous slot, so the two
                    // stay paired for the life of this composition.
                    localToken = new l05(new ResultHandler(valueProducer));
                    composer1.updateRememberedValue(localToken);
                }

                l05 l05Var = (l05) localToken;
                // The scheduler lookup and its effect happen only with a non-null ScaffoldSlots;
                // the else branch opens an empty group under another key, so each case keeps its
                // own group structure.
                if (prefetchScheduler != null) {
                    composer1.startReplaceGroup(1743490539);
                    composer1.startReplaceGroup(887527095);
                    // Under Robolectric the fingerprint is "robolectric", so the view is not
                    // consulted and a y14 is remembered once instead.
                    String fingerprint = Build.FINGERPRINT;
                    x14 valueHolder;
                    if ((fingerprint != null) && (fingerprint.equals("robolectric"))) {
                        composer1.startReplaceGroup(1345548711);
                        Object testScheduler = composer1.rememberedValue();
                        if (testScheduler == refFactory) {
                            testScheduler = new y14();
                            composer1.updateRememberedValue(testScheduler);
                        }

                        valueHolder = (y14) testScheduler;
                        composer1.endReplaceGroup();
                    } else {
                        composer1.startReplaceGroup(1345729441);
                        // The View comes from the composition local pc.f, and a different view
                        // invalidates the remembered scheduler.
                        View localView = (View) composer1.consume(pc.f);
                        boolean viewChanged = composer1.changed(localView);
                        Object viewScheduler = composer1.rememberedValue();
                        if ((viewChanged) || (viewScheduler == refFactory)) {
                            // Reuse a scheduler already attached to the view, else attach a new one
                            Object tag = localView.getTag(R.id.compose_prefetch_scheduler);
                            if ((tag instanceof x14)) {
                                colorFilter = (x14) tag;
                            }

                            if (colorFilter == null) {
                                viewScheduler = new qf(localView);
                                // The new qf is stored in the view's tag, so later compositions on
                                // the same view reuse it instead of creating another.
                                localView.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                            } else {
                                viewScheduler = colorFilter;
                            }

                            composer1.updateRememberedValue(viewScheduler);
                        }

                        valueHolder = (x14) viewScheduler;
                        composer1.endReplaceGroup();
                    }

                    // Closes the inner group around the scheduler choice; the outer one stays open
                    // until the effect is registered.
                    composer1.endReplaceGroup();
                    Object[] localKeys = new Object[]{
                            prefetchScheduler,
                            valueProducer,
                            l05Var,
                            valueHolder
                    };
                    // A change in any of the four keys rebuilds the zh callback, and
                    // DisposableEffect disposes the old effect and starts the new one when the key
                    // array differs.
                    boolean keysChanged = composer1.changed(prefetchScheduler) | composer1.changedInstance(valueProducer) | composer1.changedInstance(l05Var) | composer1.changedInstance(valueHolder);
                    Object effect = composer1.rememberedValue();
                    if ((keysChanged) || (effect == refFactory)) {
                        Object callback2 = new zh(prefetchScheduler, valueProducer, l05Var, valueHolder, (byte) 7);
                        composer1.updateRememberedValue(callback2);
                        effect = callback2;
                    }

                    EffectsKt.DisposableEffect(localKeys, (Function1) effect, composer1, 0);
                    composer1.endReplaceGroup();
                } else {
                    // An empty group under a different key, so switching between null and non-null
                    // ScaffoldSlots replaces the group instead of misreading slots.
                    composer1.startReplaceGroup(1744076749);
                    composer1.endReplaceGroup();
                }

                int staticFlag = zv2.a;
                // Without a ScaffoldSlots the modifier passes through unchanged; with one, a je5
                // element built from it is appended.
                Modifier layoutModifier = fetcherModifier;
                if (prefetchScheduler != null) {
                    Modifier modifier2 = fetcherModifier.then(new je5(prefetchScheduler));
                    if (modifier2 != null) {
                        layoutModifier = modifier2;
                    }
                }

                // The lm measure lambda is rebuilt when the cache or the bottom slot value
                // changes.
                boolean measureChanged = composer1.changed(valueProducer) | composer1.changed(policy);
                localToken = composer1.rememberedValue();
                if ((measureChanged) || (localToken == refFactory)) {
                    localToken = new lm(valueProducer, policy, (byte) 28);
                    composer1.updateRememberedValue(localToken);
                }

                // The remembered l05, the chosen modifier and the lm lambda go to IndexChecker.i
                // with flag 8.
                IndexChecker.i(l05Var, layoutModifier, (Function2) localToken, composer1, 8);
                return Unit.INSTANCE;
            case 2:
                Function2 settingsManager1 = (Function2) first;
                ju0 filepath = (ju0) second;
                CallbackTriple value = (CallbackTriple) obj4;
                Function0 value2 = (Function0) obj3;
                iu0 refValue = (iu0) obj;
                composer1 = (Composer) obj1;
                int stackedSnackbarMessages = (Integer) obj2;
                // Same change computation as case 0: 4 if the scope changed and 2 if not, when the
                // caller left bits 6 clear.
                if ((stackedSnackbarMessages & 6) == 0) {
                    stackedSnackbarMessages |= (composer1.changed(refValue) ? 4 : 2);
                }

                if (composer1.shouldExecute((stackedSnackbarMessages & 19) != 18, stackedSnackbarMessages & 1)) {
                    // The label comes from invoking the first value with this composer and flag 0,
                    // so it is computed inside composition.
                    String label = (String) settingsManager1.invoke(composer1, 0);
                    // A true result from StringUtils.w0 passes the message to
                    // ThrowHelpers.throwIllegalState before anything is emitted.
                    if (StringUtils.w0(label)) {
                        ThrowHelpers.throwIllegalState("Label must not be blank");
                    }

                    // Null check only: a null second value throws NullPointerException here.
                    filepath.getClass();
                    // Shifting by 9 and masking with 7168 moves bits 1 to 3 of the flags to bits
                    // 10 to 12 and drops the rest; flags 4 become 2048, and flags 2 become 1024.
                    AppUiUtils.composableLambdaOff.n(label, Boolean.TRUE, refValue, value, value2, composer1, (stackedSnackbarMessages << 9) & 7168);
                } else {
                    composer1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 3:
                ho0 dialogController = (ho0) obj;
                Composer composerInstance = (Composer) obj1;
                int recompositionState = (Integer) obj2;
                // Null check of the receiver, which this branch does not otherwise use.
                dialogController.getClass();
                // Mask 17 covers bit 0 and bit 4, and only the value 16 lets the composer skip;
                // flags 17, for example, keep the force bit and give true.
                if (composerInstance.shouldExecute(((recompositionState & 17) != 16), recompositionState & 1)) {
                    PaddingProvider settingsManager2 = (PaddingProvider) first;
                    SizeResolver sizeConfig = (SizeResolver) second;
                    ShareController shareController = (ShareController) third;
                    APIUser account = (APIUser) obj3;
                    // The padding from d42.a is capped at the resolved large size: 40 against a
                    // large size of 32 gives 32.
                    float horizontalPadding = d42.a(settingsManager2, sizeConfig);
                    Length circlePadding = LayoutDimens.largeSize;
                    circlePadding.getClass();
                    horizontalPadding = Math.min(sizeConfig.resolveSize(circlePadding), horizontalPadding);
                    Length iconSize = LayoutDimens.mediumSize;
                    iconSize.getClass();
                    // These two resolved sizes are reused as edge paddings for every button in the
                    // dialog.
                    float iconMinPixels = sizeConfig.resolveSize(iconSize);
                    Length arrowIconSize = LayoutDimens.smallSize;
                    arrowIconSize.getClass();
                    float arrowMinPixels = sizeConfig.resolveSize(arrowIconSize);
                    Alignment.Horizontal verticalArrangement = CloudSyncHelper.VERTICAL_BIAS_CENTER;
                    // Column of headings, buttons and descriptions, aligned by
                    // CloudSyncHelper.VERTICAL_BIAS_CENTER and passed flag 48.
                    MeasurePolicy uiHelper = PainterFactory.a(
                            Arrangement.Top,
                            verticalArrangement,
                            composerInstance,
                            48);

                    int mimeType = Long.hashCode(composerInstance.getCompositeKeyHashCode());
                    CompositionLocalMap uiState = composerInstance.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = GraphRequestUtils.R(composerInstance, modifier3);
                    ConfigKeys.d.getClass();
                    composerInstance.startReusableNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(NodeFactories.k0);
                    } else {
                        composerInstance.useNode();
                    }

                    Updater.set(ComposeSetters.A, composerInstance, uiHelper);
                    Updater.set(ComposeSetters.z, composerInstance, uiState);
                    Updater.set(ComposeSetters.B, composerInstance, mimeType);
                    UiHelpers.insertPlaceholder(composerInstance);
                    Updater.set(ComposeSetters.y, composerInstance, nodeModifier);
                    // First section heading, followed by its create button and its description.
                    DrillUiUtils.DrillValueText(
                            UiUtils.getStringRes(
                                    R.string.custom_program_dialog_quick_custom_drills,
                                    composerInstance),
                            null,
                            0.0f,
                            composerInstance,
                            0,
                            6);
                    String localSign = UiUtils.getStringRes(
                            R.string.dialog_create,
                            composerInstance);

                    // Each button gets its own fixed tag string through ChooserRunner.tagged.
                    Modifier localDisposable = ChooserRunner.tagged(AppUiUtils.paddingFromEdgesOrDefault(modifier3, 0.0f, iconMinPixels, 0.0f, arrowMinPixels, 5), "button.create_quick_custom_drill");
                    // Each button's action is a t51 over the share controller with its own byte, 0
                    // to 3, rebuilt only when the controller changes. The remembers occupy
                    // successive slots, so reordering the buttons reorders the cached actions.
                    boolean handlerChanged = composerInstance.changed(shareController);
                    Object remembered = composerInstance.rememberedValue();
                    if ((handlerChanged) || (remembered == EmptyHolder.a)) {
                        remembered = new t51(shareController, (byte) 0);
                        composerInstance.updateRememberedValue(remembered);
                    }
                    Function0 currentDrillSettings = (Function0) remembered;
                    // The buttons share the same arguments apart from label, ChooserStyle, tagged
                    // modifier and action.
                    NoteChipDefaults.NoteChooser(
                            localSign,
                            ChooserStyle.WHITE,
                            localDisposable,
                            0.0f,
                            false,
                            false,
                            horizontalPadding,
                            0.0f,
                            false,
                            false,
                            false,
                            currentDrillSettings,
                            composerInstance,
                            48,
                            0,
                            4024);
                    DrillUiUtils.DrillLabel(UiUtils.getStringRes(
                            R.string.custom_program_dialog_quick_custom_drill_create_desc,
                            composerInstance),
                            null,
                            null,
                            0.0f,
                            composerInstance,
                            0,
                            14);
                    // DrillTitleBar separates the quick drill section from the custom program
                    // section.
                    DrillUiUtils.DrillTitleBar(modifier3, composerInstance, 0);
                    DrillUiUtils.DrillValueText(UiUtils.getStringRes(
                            R.string.custom_program_dialog_custom_programs,
                            composerInstance),
                            null,
                            0.0f,
                            composerInstance,
                            0,
                            6);
                    localSign = UiUtils.getStringRes(
                            R.string.dialog_create,
                            composerInstance);
                    localDisposable = ChooserRunner.tagged(AppUiUtils.paddingFromEdgesOrDefault(modifier3, 0.0f, iconMinPixels, 0.0f, arrowMinPixels, 5), "button.create_custom_program");
                    handlerChanged = composerInstance.changed(shareController);
                    remembered = composerInstance.rememberedValue();
                    if ((handlerChanged) || (remembered == EmptyHolder.a)) {
                        remembered = new t51(shareController, (byte) 1);
                        composerInstance.updateRememberedValue(remembered);
                    }
                    currentDrillSettings = (Function0) remembered;
                    NoteChipDefaults.NoteChooser(
                            localSign,
                            ChooserStyle.RED,
                            localDisposable,
                            0.0f,
                            false,
                            false,
                            horizontalPadding,
                            0.0f,
                            false,
                            false,
                            false,
                            currentDrillSettings,
                            composerInstance,
                            48,
                            0,
                            4024);
                    DrillUiUtils.DrillLabel(UiUtils.getStringRes(
                            R.string.custom_program_dialog_custom_programs_create_desc,
                            composerInstance),
                            null,
                            null,
                            0.0f,
                            composerInstance,
                            0,
                            14);
                    localSign = UiUtils.getStringRes(
                            R.string.dialog_join,
                            composerInstance);
                    localDisposable = ChooserRunner.tagged(AppUiUtils.paddingFromEdgesOrDefault(modifier3, 0.0f, iconMinPixels, 0.0f, arrowMinPixels, 5), "button.join_custom_program");
                    handlerChanged = composerInstance.changed(shareController);
                    remembered = composerInstance.rememberedValue();
                    if ((handlerChanged) || (remembered == EmptyHolder.a)) {
                        remembered = new t51(shareController, (byte) 2);
                        composerInstance.updateRememberedValue(remembered);
                    }
                    currentDrillSettings = (Function0) remembered;
                    NoteChipDefaults.NoteChooser(
                            localSign,
                            ChooserStyle.BLUE,
                            localDisposable,
                            0.0f,
                            false,
                            false,
                            horizontalPadding,
                            0.0f,
                            false,
                            false,
                            false,
                            currentDrillSettings,
                            composerInstance,
                            48,
                            0,
                            4024);
                    DrillUiUtils.DrillLabel(UiUtils.getStringRes(
                            R.string.custom_program_dialog_custom_programs_join_desc,
                            composerInstance),
                            null,
                            null,
                            0.0f,
                            composerInstance,
                            0,
                            14);
                    // The sign-in button and its description appear only when there is no account;
                    // otherwise an empty group under another key keeps the two layouts distinct.
                    if (account == null) {
                        composerInstance.startReplaceGroup(2095206191);
                        localSign = UiUtils.getStringRes(
                                R.string.custom_program_dialog_custom_programs_signin,
                                composerInstance);
                        localDisposable = ChooserRunner.tagged(AppUiUtils.paddingFromEdgesOrDefault(modifier3, 0.0f, iconMinPixels, 0.0f, arrowMinPixels, 5), "button.sign_in");
                        handlerChanged = composerInstance.changed(shareController);
                        remembered = composerInstance.rememberedValue();
                        if ((handlerChanged) || (remembered == EmptyHolder.a)) {
                            remembered = new t51(shareController, (byte) 3);
                            composerInstance.updateRememberedValue(remembered);
                        }

                        currentDrillSettings = (Function0) remembered;
                        NoteChipDefaults.NoteChooser(
                                localSign,
                                ChooserStyle.GREEN,
                                localDisposable,
                                0.0f,
                                false,
                                false,
                                horizontalPadding,
                                0.0f,
                                false,
                                false,
                                false,
                                currentDrillSettings,
                                composerInstance,
                                48,
                                0,
                                4024);
                        DrillUiUtils.DrillLabel(UiUtils.getStringRes(
                                R.string.custom_program_dialog_custom_programs_signin_desc,
                                composerInstance),
                                null,
                                null,
                                0.0f,
                                composerInstance,
                                0,
                                14);
                        composerInstance.endReplaceGroup();
                    } else {
                        composerInstance.startReplaceGroup(2095983640);
                        composerInstance.endReplaceGroup();
                    }
                    // Closes the column node.
                    composerInstance.endNode();
                } else {
                    composerInstance.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ho0 dialogController1 = (ho0) obj;
                Composer dialogComposer = (Composer) obj1;
                int recompositionState1 = (Integer) obj2;
                dialogController1.getClass();
                if (dialogComposer.shouldExecute(((recompositionState1 & 17) != 16), recompositionState1 & 1)) {
                    SizeResolver sizeConfig1 = (SizeResolver) first;
                    PagerState pagerState = (PagerState) second;
                    Function4 cardStyle = (Function4) third;
                    PagerSection subscription = (PagerSection) obj3;

                    // Top padding is the sum of the resolved mu.e and mu.g lengths, so 16 and 8
                    // give 24; the other edges get 0, and 13 is passed through.
                    Length contentMargin = mu.e;
                    float goBackProgress = contentMargin.resolve(sizeConfig1);
                    Length sizeDefault = mu.g;
                    sizeDefault.getClass();
                    float margin = sizeConfig1.resolveSize(sizeDefault);
                    Modifier context = AppUiUtils.paddingFromEdgesOrDefault(modifier3, 0.0f, goBackProgress + margin, 0.0f, 0.0f, 13);
                    // Top-aligned column holding a title box and then the pager.
                    MeasurePolicy resources = PainterFactory.a(
                            Arrangement.Top,
                            CloudSyncHelper.VERTICAL_BIAS_TOP,
                            dialogComposer,
                            0);

                    int element = Long.hashCode(dialogComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localAction = dialogComposer.getCurrentCompositionLocalMap();
                    Modifier action = GraphRequestUtils.R(dialogComposer, context);
                    ConfigKeys.d.getClass();
                    dialogComposer.startReusableNode();
                    if (dialogComposer.getInserting()) {
                        dialogComposer.createNode(NodeFactories.k0);
                    } else {
                        dialogComposer.useNode();
                    }

                    Updater.set(ComposeSetters.A, dialogComposer, resources);
                    Updater.set(ComposeSetters.z, dialogComposer, localAction);
                    Updater.set(ComposeSetters.B, dialogComposer, element);
                    UiHelpers.insertPlaceholder(dialogComposer);
                    Updater.set(ComposeSetters.y, dialogComposer, action);
                    // The title box is padded symmetrically by the same mu.e length, resolved
                    // again, with 0 on the other axis.
                    Modifier boxModifier = AppUiUtils.paddingSymmetricOrDefault(modifier3, sizeConfig1.resolveSize(contentMargin), 0.0f, 2);

                    MeasurePolicy localBox = BoxLayout.c(CloudSyncHelper.TOP_LEFT, false);
                    int localBottomWindowInsets = Long.hashCode(dialogComposer.getCompositeKeyHashCode());
                    CompositionLocalMap baseUrlChangeHandler = dialogComposer.getCurrentCompositionLocalMap();
                    Modifier appEffects = GraphRequestUtils.R(dialogComposer, boxModifier);
                    dialogComposer.startReusableNode();
                    if (dialogComposer.getInserting()) {
                        dialogComposer.createNode(NodeFactories.k0);
                    } else {
                        dialogComposer.useNode();
                    }

                    Updater.set(ComposeSetters.A, dialogComposer, localBox);
                    Updater.set(ComposeSetters.z, dialogComposer, baseUrlChangeHandler);
                    u14.p(localBottomWindowInsets, dialogComposer, ComposeSetters.B, dialogComposer);
                    Updater.set(ComposeSetters.y, dialogComposer, appEffects);
                    // The title text is the section's name field.
                    UiStrings.renderButtonLabel(subscription.name, null, dialogComposer, 48);

                    // Closes the title box, so the pager becomes the column's next child.
                    dialogComposer.endNode();
                    // j91.b gets the pager state, a vertically scrollable modifier whose scroll
                    // state is remembered here, and cardStyle for its content, with flags 1794048.
                    j91.b(
                            pagerState,
                            ModifierTranslate.verticalScroll(new FlagNodeElement((float) one, false), ModifierTranslate.rememberScrollState(dialogComposer), true, null),
                            null,
                            cardStyle,
                            null,
                            null,
                            false,
                            null,
                            dialogComposer,
                            1794048);
                    dialogComposer.endNode();
                } else {
                    dialogComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // This branch returns a Modifier: obj is the modifier to extend, obj1 the
                // composer, and obj2 is only null-checked.
                ct4 settings = (ct4) first;
                TextFieldLayoutState textFieldLayoutState = (TextFieldLayoutState) second;
                y85 fieldValue = (y85) obj4;
                un3 appVisibilityObserver = (un3) obj3;
                Modifier editorModifier = (Modifier) obj;
                Composer scopedComposer = (Composer) obj1;
                ((Integer) obj2).getClass();


                // This group encloses the whole branch and closes just before the return.
                scopedComposer.startReplaceGroup(-84507373);
                // Boolean from the composition local bs0.y; uz0 is rebuilt whenever it flips.
                boolean wasChanged = (Boolean) scopedComposer.consume(bs0.y);
                boolean hasChanged = scopedComposer.changed(wasChanged);
                Object nextFrameTime = scopedComposer.rememberedValue();
                if (hasChanged || nextFrameTime == EmptyHolder.a) {
                    nextFrameTime = new uz0(wasChanged);
                    scopedComposer.updateRememberedValue(nextFrameTime);
                }

                uz0 uz0Val = (uz0) nextFrameTime;

                // 0 when settings.a equals 16 and 1 otherwise; the extra modifier needs 1.
                int isVisible = settings.a == 16L ? 0 : one;

                Modifier textFieldSettings = modifier3;
                // The extra modifier applies only when all four checks pass: the ex2 read from
                // bs0.u reports a(), the layout state reports b(), the selection in fieldValue.b
                // is collapsed, and isVisible is 1.
                if (((ex2) (ap5) scopedComposer.consume(bs0.u)).a() && textFieldLayoutState.b() && TextRange.getCollapsed(fieldValue.b) && isVisible != 0) {
                    scopedComposer.startReplaceGroup(-707487962);
                    AnnotatedString tmpbuilder = fieldValue.a;
                    long isEnabled = fieldValue.b;
                    // The packed selection long is wrapped back into a TextRange.
                    TextRange count = new TextRange(isEnabled);

                    boolean oldValue = scopedComposer.changedInstance(uz0Val);

                    // The SuspendTask over uz0Val is rebuilt when uz0Val is a different instance.
                    Object curRect = scopedComposer.rememberedValue();
                    if ((oldValue) || (curRect == EmptyHolder.a)) {
                        curRect = new SuspendTask(uz0Val, null, (byte) 29);
                        scopedComposer.updateRememberedValue(curRect);
                    }

                    Function2 handlerFunction = (Function2) curRect;
                    AppUtil.rememberHandlerPair(tmpbuilder, count, handlerFunction, scopedComposer);

                    // Non-short-circuit again, so every check consumes its slot; the e9 callback
                    // is rebuilt when any of the five inputs changes.
                    boolean innerModifier = scopedComposer.changedInstance(uz0Val) |
                            scopedComposer.changedInstance(appVisibilityObserver) | scopedComposer.changed(fieldValue) | scopedComposer.changedInstance(textFieldLayoutState) | scopedComposer.changed(settings);
                    Object lastSetting = scopedComposer.rememberedValue();

                    if ((innerModifier) || (lastSetting == EmptyHolder.a)) {
                        lastSetting = new e9(uz0Val, appVisibilityObserver, fieldValue, textFieldLayoutState, settings, (byte) 7);
                        scopedComposer.updateRememberedValue(lastSetting);
                    }

                    // ColorUtils.r derives the result from editorModifier and the e9 callback.
                    // When any check fails, the result is the bare Modifier.Companion, not
                    // editorModifier.
                    textFieldSettings = ColorUtils.r(editorModifier, (Function1) lastSetting);
                    scopedComposer.endReplaceGroup();
                } else {
                    scopedComposer.startReplaceGroup(-705473241);
                    scopedComposer.endReplaceGroup();
                }
                scopedComposer.endReplaceGroup();
                return textFieldSettings;
        }
    }
}
// @formatter:on
