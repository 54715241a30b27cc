/*
 * Runs one of many small callbacks, chosen by an operation code, each time invoke is called with
 * three arguments. The code and the one captured value are final and set in the constructor. The
 * branches cover Compose content for navigation entries and overlays, custom measure policies,
 * text selection updates, coroutine completion and cancellation, and screen handlers that read the
 * shared app container and launch work on its coroutine scope. Most branches return Unit. The two
 * selection branches return a Boolean, the measure branches return a layout result, and the
 * default branch returns a Modifier.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.os.Bundle;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalberio.completetrainerapps.api.data.APIUser;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.foundation.MagnifierStyle;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

public final class ComposeBlock implements CallbackTriple {
    /**
     * Selects the branch in invoke. Codes 0 to 25 have their own cases, and any other value runs
     * the default modifier branch.
     */
    public final byte opId;
    /**
     * The single captured value. Each branch casts it to the type that branch expects, so a block
     * built with the wrong type fails with a ClassCastException on its first invoke.
     */
    public final Object captured;

    /**
     * Builds the block for case 18, with the lock as the captured value.
     */
    public ComposeBlock(Mutex lock, Object owner) {
        opId = 18;
        captured = lock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The sentinel that rememberedValue returns when nothing is stored yet. The composable
        // branches compare against it to decide whether to create and remember a value.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Returned only by the selection branches (7 and 24), which break out of the switch
        // instead of returning. Each of them sets this to false on the paths that report no
        // update.
        boolean handled = true;

        switch (opId) {
            case 0: {
                AppContainer container = (AppContainer) captured;
                ChooserType drillType = (ChooserType) second;
                // The steps run in this order: start a sync, refresh the signed-in account, launch
                // the store task, clear the tracker, launch a progress reset, then log the screen
                // view.
                container.getSyncManager().startSync(false, false);
                APIUser account = container.getAccounts().getAccount();
                if (account != null) {
                    // Signed-out users get no refresh. School accounts refresh with FULL
                    // scope, all others with ACCOUNT_ONLY.
                    container.getAccounts().refresh(account.isAStudent() ? SyncScope.FULL : SyncScope.ACCOUNT_ONLY, 0);
                }
                // Each read of the shared container calls throwUninitialized when it has not been
                // set, so the app container must be initialised before this branch runs.
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                StoreHandle storeHandle = StoreHandles.of(shared);
                AppContainer shared2 = AppContainer.shared;
                if (shared2 == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                // The store task and the progress task are launched on the shared scope and may
                // still be running when this call returns. Only the tracker is cleared
                // synchronously here.
                BuildersKt.launch(shared2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreTask(storeHandle, null, (byte) 27));
                container.getTracker().clear();
                // The progress store is a lazy value, so this call creates it on first use before
                // the reset task receives it.
                ProgressStore progressStore = (ProgressStore) container.progressStore.getValue();
                AppContainer shared3 = AppContainer.shared;
                if (shared3 == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(shared3.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressResetTask(progressStore, null, (byte) 0));
                Lazy analytics = AnalyticsHolder.analytics;
                String screenName = drillType.screenName;
                AppContainer shared4 = AppContainer.shared;
                if (shared4 == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                // The screen view is logged to Firebase Analytics only when the privacy settings
                // allow analytics. The chooser type's screen name fills both the screen_name and
                // screen_class parameters.
                if (shared4.getPrivacySettings().allowsAnalytics()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", screenName);
                    bundle.putString("screen_class", screenName);
                    ((FirebaseAnalytics) AnalyticsHolder.analytics.getValue()).logEvent("screen_view", bundle);
                }
                return unit;
            }
            case 1: {
                ScreenStateHolder binder = (ScreenStateHolder) captured;
                // Screen handler: all three arguments must be non-null. It then launches a screen
                // task for the tag and the captured binder on the shared scope and returns Unit at
                // once.
                String tag = (String) first;
                Helpers.requireNonNull3(tag, (ChooserType) second, (ArgumentBundle) third);
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenTask(tag, binder, null, (byte) 9));
                return unit;
            }
            case 2: {
                // Composable for one navigation entry. It provides a lifecycle owner that is
                // RESUMED when any item of the captured list matches this entry, and CREATED
                // otherwise.
                StateValue slot = (ChipSlot) captured;
                NavigationEntry item = (NavigationEntry) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // Bits 1 to 3 hold the entry's change state. When they are 0, the composer is
                // asked, and 4 (changed) or 2 (same) is stored. With caller flags 16 and an
                // unchanged entry, flags become 18 and 18 & 0x13 is 18, so shouldExecute may skip.
                // A changed entry gives 20, which masks to 16, so the body runs.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    List items = (List) slot.getValue();
                    // (flags & 0xe) == 4 means the entry changed. That forces a new predicate, so
                    // the remembered one never tests items against an older entry.
                    boolean changed = (flags & 0xe) == 4;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ItemCallback(item, (byte) 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 callback2 = (Function1) rememberedValue;
                    boolean anyMatch = false;
                    // RandomAccess lists are walked by index, without an iterator. Both loops stop
                    // at the first match, and an empty list leaves anyMatch false.
                    if (items instanceof RandomAccess) {
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) callback2.invoke(items.get(index))) {
                                anyMatch = true;
                                break;
                            }
                        }
                    } else if (!items.isEmpty()) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            if ((Boolean) callback2.invoke(it.next())) {
                                anyMatch = true;
                                break;
                            }
                        }
                    }
                    // Example: when no item matches, the provided owner sits at CREATED, so
                    // lifecycle-aware content inside sees the entry as not resumed.
                    LifecycleOwner flow = MutableStateFactory.createLifecycleFlow(anyMatch ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED, composer);
                    CompositionLocalKt.CompositionLocalProvider(LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(flow), (Function2) ComposableLambdaFactory.create(-1713684244, new ItemLambda(item, (byte) 0), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                DragState dragState = (DragState) captured;
                // Measure policy that sizes the child from the drag state's size in dp.
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints limits = (Constraints) third;
                // The size is read from state during measurement, so a change to it triggers a new
                // measure pass.
                float size = ((Dp) dragState.size.getValue()).value;
                int sizePx = scope.roundToPx(size);
                // The first pair of constraints runs from 0 to unbounded. The second pair is
                // sizePx to sizePx, or open-ended when the size is 0 dp. Both are then narrowed to
                // the incoming limits. Example: 48 dp at density 2 gives 96 px, so the second pair
                // is fixed at 96.
                Placeable placed = measurable.measure(ConstraintsFactory.constrain(limits.value, ConstraintsFactory.create(0, Integer.MAX_VALUE, sizePx, Dp.equal(size, 0.0F) ? Integer.MAX_VALUE : sizePx)));
                // The layout takes the child's measured width and height and places the child
                // through PlaceAction, with no alignment lines.
                return scope.layout(placed.width, placed.height, MapsKt.emptyMap(), new PlaceAction(placed, (byte) 4));
            }
            case 4: {
                CompletableDeferred completer = (CompletableDeferred) captured;
                // Fails the captured deferred with the first argument as the cause. Coroutines
                // awaiting it resume with that exception. A deferred that is already complete is
                // left unchanged.
                completer.completeExceptionally((Throwable) first);
                return unit;
            }
            case 5: {
                // Same screen-handler pattern as case 1, launching a screen task for the captured
                // item holder.
                ItemHolder holder = (ItemHolder) captured;
                String tag = (String) first;
                Helpers.requireNonNull3(tag, (ChooserType) second, (ArgumentBundle) third);
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenTask(tag, holder, null, (byte) 18));
                return unit;
            }
            case 6: {
                // Composable for a navigation entry, gated by a visibility rule that is evaluated
                // on the entry's uuid.
                Function1 rules = (Function1) captured;
                NavigationEntry slot = (NavigationEntry) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    // Bit 8 selects changedInstance, an identity check, over changed, an equality
                    // check, when testing the entry.
                    flags |= ((flags & 8) == 0 ? composer.changed(slot) : composer.changedInstance(slot)) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    Object visible = composer.rememberedValue();
                    // The rule runs only when nothing is remembered in this slot. Its answer is
                    // then kept for the life of this group and is not asked again on later
                    // recompositions.
                    if (visible == empty) {
                        visible = rules.invoke(slot.uuid);
                        composer.updateRememberedValue(visible);
                    }
                    if ((Boolean) visible) {
                        // Distinct replace-group keys keep the shown and hidden branches as
                        // separate groups, so switching between them replaces the content instead
                        // of reusing its slots.
                        composer.startReplaceGroup(2141883107);
                        // 8 | (flags & 0xe) passes the entry's change bits on and sets bit 8, so
                        // the callee compares the entry by instance.
                        slot.Content(8 | flags & 0xe, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2141941728);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // Selection update given in original or transformed offsets. It returns true only
                // when a new value was sent to onValueChange.
                SelectionController controller = (SelectionController) captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean isOriginal = (Boolean) third;
                // Offsets from the transformed text are mapped back to the original text before
                // any comparison or bounds check.
                if (!isOriginal) {
                    start = controller.offsetMapping.transformedToOriginal(start);
                    end = controller.offsetMapping.transformedToOriginal(end);
                }
                if (controller.enabled) {
                    long selection = controller.textValue.getSelection();
                    int rangeMarker = TextRanges.zero;
                    // The selection packs its start in the high 32 bits and its end in the low 32 bits.
                    if (start == (int) (selection >> 32) && end == (int) (selection & 0xffffffffL)) {
                        // A selection equal to the current one changes nothing and reports false.
                        handled = false;
                        break;
                    }
                    int min = Math.min(start, end);
                    HandleState hidden = HandleState.None;
                    // Both ends must lie in 0..text length, inclusive. Example: with text length
                    // 5, (2, 5) is accepted, while (2, 7) or (-1, 3) falls through to hiding the
                    // cursor and handles and returns false.
                    if (min >= 0 && Math.max(start, end) <= controller.textValue.getAnnotatedString().text.length()) {
                        // Handles are shown only for a non-empty range given in transformed
                        // offsets. A collapsed range, or one in original offsets, hides the cursor
                        // and the handles.
                        if (!isOriginal && start != end) {
                            controller.state.showHandles(true);
                        } else {
                            TextFieldSelectionManager state = controller.state;
                            state.setCursorVisible(false);
                            state.setHandleMode(hidden);
                        }
                        // The new value keeps the current annotated text and replaces only the
                        // selection, packed from start and end. The null argument leaves the
                        // composition range unset.
                        controller.callbacks.onValueChange.invoke(new TextFieldValue(controller.textValue.getAnnotatedString(), TextRange.pack(start, end), null));
                        break;
                    }
                    // Out-of-range offsets hide the cursor and handles, and the update is
                    // rejected.
                    TextFieldSelectionManager state = controller.state;
                    state.setCursorVisible(false);
                    state.setHandleMode(hidden);
                }
                handled = false;
                break;
            }
            case 8: {
                ShareController controller = (ShareController) captured;
                // Share handler: all three arguments must be non-null.
                Helpers.requireNonNull3((String) first, (ChooserType) second, (ArgumentBundle) third);
                String shareCode = controller.shareCode;
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                APIUser account = shared.getAccounts().getAccount();
                ShareState shareAction = controller.state;
                // A pending share action runs only for a signed-in user. CREATE starts sharing,
                // JOIN joins, and SIGN_IN clears the flag stored under the share code.
                if (shareAction != ShareState.NONE && account != null) {
                    if (shareAction == ShareState.CREATE) {
                        controller.startSharing();
                    } else if (shareAction == ShareState.JOIN) {
                        controller.joinSharing();
                    } else if (shareAction == ShareState.SIGN_IN) {
                        AppContainer shared2 = AppContainer.shared;
                        if (shared2 == null) {
                            CoreUtils.throwUninitialized("shared");
                            throw null;
                        }
                        shared2.editor.updateFlag(shareCode, false);
                    }
                } else {
                    // Reached with no pending action or with no signed-in user. The parameters
                    // stored for the share code then decide what happens.
                    AppContainer shared2 = AppContainer.shared;
                    if (shared2 == null) {
                        CoreUtils.throwUninitialized("shared");
                        throw null;
                    }
                    Object shareUid = shared2.editor.getParams(shareCode).values.get("shareUID");
                    // When a shareUID is present, joining runs if the user is signed in, or if the
                    // user has not yet joined through a share.
                    if (shareUid != null) {
                        if (account != null || !controller.joinedWithShare) {
                            controller.joinSharing();
                        }
                    } else {
                        // Without a shareUID, the custom training wizard flag is set to true. When
                        // it is already true, nothing is written.
                        PreferenceStore wizardKey = PreferenceKeys.customTrainingWizardDisplayed;
                        if (!((Boolean) PreferenceStore.get(wizardKey, new Object[0], null, 6))) {
                            PreferenceStore.set(wizardKey, new Object[0], null, Boolean.TRUE, 10);
                        }
                    }
                }
                return unit;
            }
            case 9: {
                // Only the second argument is read. Its time is wrapped in a TimeStamp and handed
                // to the captured callback.
                Function1 callback2 = (Function1) captured;
                SyncRecord current = (SyncRecord) second;
                long time = current.time;
                callback2.invoke(new TimeStamp(time));
                return unit;
            }
            case 10: {
                CardData card = (CardData) captured;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                // (flags & 0x11) != 16 asks for execution unless bit 4 is set and bit 0 is clear.
                // Example: flags 16 mask to 16, so the group may be skipped; flags 17 mask to 17,
                // so it runs.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // Shows the captured card with a state that holds only THEORY_CARD.
                    CardViews.show(card, MutableStateFactory.singleton(CardSection.THEORY_CARD), false, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                LevelChapterViewModel viewModel = (LevelChapterViewModel) captured;
                // Same screen-handler pattern as case 1, launching a screen job for the captured
                // view model.
                String tag = (String) first;
                Helpers.requireNonNull3(tag, (ChooserType) second, (ArgumentBundle) third);
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenJob(tag, viewModel, null, (byte) 3));
                return unit;
            }
            case 12: {
                IconSet icons = (IconSet) captured;
                ChooserType drillType = (ChooserType) second;
                // Only ordinals 0, 1 and 42 of the chooser type add icons. Every other ordinal
                // adds nothing and returns Unit.
                int ordinal = drillType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 42) {
                            // The custom drills preference is split on '|' and empty parts are
                            // dropped. The two custom drill drawables are added once, and only
                            // when at least one non-empty part remains.
                            Iterable parts = StringUtils.split((String) PreferenceStore.get(PreferenceKeys.customDrills, new Object[0], null, 6), new char[]{'|'});
                            ArrayList arrayList = new ArrayList<>();
                            for (Object part : parts) {
                                if (((String) part).length() > 0) {
                                    arrayList.add(part);
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                icons.addDrawable(R.drawable.flexible_customdrills);
                                icons.addDrawable(R.drawable.flexible_customdrills_land);
                            }
                        }
                    } else {
                        // Tier 1 is added for this ordinal. An arcade score whose score / 10000 is
                        // 2 or 3 adds that tier as well. Example: 25000 adds tier 2 and 39999 adds
                        // tier 3, while 45000 gives 4 and 9999 gives 0, so neither adds another
                        // tier.
                        icons.addTier(1);
                        int score = ((Number) PreferenceStore.get(PreferenceKeys.arcadeScore, new Object[0], null, 6)).intValue();
                        if (score > 0) {
                            int tier = score / 10000;
                            if (2 <= tier && tier <= 3) {
                                icons.addTier(tier);
                            }
                        }
                    }
                } else {
                    // Ordinal 0 picks drawables by edition. Editions 0 to 2 are handled, and each
                    // is followed by the two arcade drawables. Any other edition calls
                    // throwInternalError, and the branch returns null.
                    int modeOrdinal = ModeConfig.edition.ordinal();
                    if (modeOrdinal != 0) {
                        if (modeOrdinal != 1) {
                            if (modeOrdinal != 2) {
                                TypeDispatcher.throwInternalError();
                                return null;
                            }
                            icons.addDrawable(2131230989);
                            icons.addDrawable(2131230990);
                        } else {
                            icons.addDrawable(R.drawable.flexible_completemusicreadingtrainer);
                            icons.addDrawable(R.drawable.flexible_completemusicreadingtrainer_land);
                        }
                    } else {
                        icons.addDrawable(2131230985);
                        icons.addDrawable(2131230986);
                        icons.addDrawable(2131230993);
                        icons.addDrawable(2131230994);
                    }
                    icons.addDrawable(R.drawable.flexible_arcade);
                    icons.addDrawable(R.drawable.flexible_arcade_land);
                }
                return unit;
            }
            case 13: {
                // Composable that shows a loading indicator, padded by the captured size as
                // resolved through the density converter.
                SizeResolver resolver = (SizeResolver) captured;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    float padding = DensityScale.converter.resolve(resolver);
                    LoadingIndicator.show(AppUiUtils.padding(Modifier.Companion, padding), 0L, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0, 0.0, null, composer, 0, 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                // The login-required flag is consumed once. It is reset before the account check,
                // so later callbacks do nothing here while it stays false.
                LeaderboardViewModel viewModel = (LeaderboardViewModel) captured;
                Helpers.requireNonNull3((String) first, (ChooserType) second, (ArgumentBundle) third);
                if (viewModel.isLoginRequired) {
                    viewModel.isLoginRequired = false;
                    AppContainer shared = AppContainer.shared;
                    if (shared == null) {
                        CoreUtils.throwUninitialized("shared");
                        throw null;
                    }
                    // When signed in, the leaderboard is reloaded. When signed out, only the
                    // loading state is set to false.
                    if (shared.getAccounts().getAccount() != null) {
                        viewModel.refresh();
                    } else {
                        viewModel.isLoading.setValue(Boolean.FALSE);
                    }
                }
                return unit;
            }
            case 15: {
                SignInHandler handler = (SignInHandler) captured;
                // Same screen-handler pattern as case 1, launching a screen job for the captured
                // sign-in handler.
                String tag = (String) first;
                Helpers.requireNonNull3(tag, (ChooserType) second, (ArgumentBundle) third);
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    CoreUtils.throwUninitialized("shared");
                    throw null;
                }
                BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenJob(tag, handler, null, (byte) 8));
                return unit;
            }
            case 16: {
                LicenseManager manager = (LicenseManager) captured;
                Helpers.requireNonNull3((String) first, (ChooserType) second, (ArgumentBundle) third);
                // Nothing happens without an attached activity. A billing client that is still
                // connecting is left alone. Otherwise it reconnects after a recorded error, or
                // when it has been connected for over an hour.
                if (manager.activity != null) {
                    ActivityBinder activityBinder = manager.billingClient;
                    if (activityBinder != null && !activityBinder.connecting) {
                        if (activityBinder.lastError != null) {
                            activityBinder.connect();
                        } else if (activityBinder.connected) {
                            // Reconnect once the connection is older than an hour.
                            if (System.currentTimeMillis() / 1000L > activityBinder.connectedAt + 3600L) {
                                // connectedAt is compared in seconds. Example: connectedAt 1000
                                // and a clock of 4601 s give 4601 > 4600, so it reconnects; at
                                // 4600 s it does not.
                                activityBinder.connect();
                            }
                        }
                    }
                    // The license task is launched whenever a billing client exists, whether or
                    // not a reconnect was just started.
                    if (manager.billingClient != null) {
                        AppContainer shared = AppContainer.shared;
                        if (shared == null) {
                            CoreUtils.throwUninitialized("shared");
                            throw null;
                        }
                        BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicenseTask(manager, null, (byte) 0));
                    }
                }
                return unit;
            }
            case 17: {
                // Composable that inserts the captured movable content, with the first argument as
                // its parameter. Case 22 builds blocks of this kind.
                MovableContent body = (MovableContent) captured;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    // Same change-bit logic as case 6, applied to the movable content's parameter.
                    flags |= ((flags & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // Movable content keeps its composition state when its call site moves within
                    // the composition, instead of restarting.
                    composer.insertMovableContent(body, first);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Mutex lock = (Mutex) captured;
                // Unlock is given no owner (the real Mutex then clears the one it recorded).
                lock.unlock(null);
                return unit;
            }
            case 19: {
                // Shows the dismiss button of the current overlay helper, or of the fallback's
                // latest helper when no current one is set. With neither, an empty group is
                // emitted.
                OverlayRegistry registry = (OverlayRegistry) captured;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    OverlayHelper overlayHelper = (OverlayHelper) registry.current.getValue();
                    if (overlayHelper == null) {
                        overlayHelper = (OverlayHelper) registry.fallback.latest();
                    }
                    if (overlayHelper != null) {
                        composer.startReplaceGroup(-1034921188);
                        // The movable group keyed by the helper ties the button's composition
                        // state to that helper instance.
                        composer.startMovableGroup(520805318, overlayHelper);
                        OverlayContentComposables.drawDismissButton(overlayHelper, composer, 0);
                        composer.endReplaceGroup();
                        // The two end calls close the movable group and the replace group opened
                        // above.
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1034787609);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                // Passes the entry's uuid and a composable for the entry to the captured
                // four-argument function, with 560 as its flags.
                Function4 slot = (Function4) captured;
                NavigationEntry item = (NavigationEntry) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    slot.invoke(item.uuid, ComposableLambdaFactory.create(-103114148, new ItemLambda(item, (byte) 1), composer), composer, 560);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                // Wraps the entry's content in a saveable state provider keyed by the entry's
                // uuid, so saved state is kept per entry.
                SaveableStateHolder lazyList = (SaveableStateHolder) captured;
                NavigationEntry item = (NavigationEntry) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    lazyList.SaveableStateProvider(item.uuid, (Function2) ComposableLambdaFactory.create(121262920, new ItemLambda(item, (byte) 2), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                // Entries whose uuid is in the set from HiddenKeys emit an empty group. Visible
                // entries get a movable group keyed by uuid.
                Map registry = (Map) captured;
                NavigationEntry item = (NavigationEntry) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    String key = item.uuid;
                    if (!((Set) composer.consume(HiddenKeys.local)).contains(key)) {
                        composer.startReplaceGroup(1574916499);
                        composer.startMovableGroup(1159182959, key);
                        Object remembered = composer.rememberedValue();
                        // The captured map caches one composable per uuid. Each later lookup for
                        // that uuid, in this or another group, gets the same content object.
                        if (remembered == empty) {
                            Object content = registry.get(key);
                            if (content == null) {
                                // A new entry gets its own movable content, driven by a case-17
                                // block that is wrapped as a tracked composable lambda.
                                MovableContent body = new MovableContent(new ItemLambda(null, (byte) 4));
                                ComposeBlock block = new ComposeBlock(body, (byte) 17);
                                content = ComposableLambdaKt.composableLambdaInstance(1032736913, true, block);
                                registry.put(key, content);
                            }
                            // The cached block is remembered in this group. It is then invoked
                            // with the entry's content as its parameter.
                            remembered = (CallbackTriple) content;
                            composer.updateRememberedValue(remembered);
                        }
                        ((CallbackTriple) remembered).invoke(ComposableLambdaFactory.create(-804085656, new ItemLambda(item, (byte) 3), composer), composer, 54);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1576267665);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Job cancellable = (Job) captured;
                // Cancels the captured job with no cause.
                cancellable.cancel(null);
                return unit;
            }
            case 24: {
                // Selection update against either the raw state or the current state. It returns
                // false when disabled or out of range, and true otherwise, including when the
                // selection already matches and nothing is written.
                TextFieldController controller = (TextFieldController) captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean fromRaw = (Boolean) third;
                TextState state = controller.state;
                TextSnapshot snapshot;
                if (fromRaw) {
                    snapshot = state.raw.snapshot();
                } else {
                    snapshot = state.current();
                }
                long selection = snapshot.selection;
                // Bounds are checked against the text of the chosen snapshot. Example: with text
                // length 4, (1, 4) passes, while (3, 5) fails and returns false.
                if (controller.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= snapshot.text.length()) {
                    int rangeMarker = TextRanges.zero;
                    // The selection packs its start in the high 32 bits and its end in the low 32 bits.
                    if (start == (int) (selection >> 32) && end == (int) (selection & 0xffffffffL)) {
                        break;
                    }
                    long range = TextRange.pack(start, end);
                    // The toolbar switches to selection mode only for a non-empty range from the
                    // current state. A collapsed range, or a raw one, sets it to none.
                    if (!fromRaw && start != end) {
                        controller.toolbar.setMode(TextToolbarState.Selection);
                    } else {
                        controller.toolbar.setMode(TextToolbarState.None);
                    }
                    TextState target = controller.state;
                    // The new range is written back to the same layer it was read from, raw or
                    // current.
                    if (fromRaw) {
                        target.setRawSelection(range);
                        break;
                    }
                    target.setSelection(range);
                    break;
                }
                handled = false;
                break;
            }
            case 25: {
                // Measure policy that gives the child a minimum height taken from the captured
                // size source.
                Function0 source = (Function0) captured;
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints limits = (Constraints) third;
                float size = ((Dp) source.invoke()).value;
                long packedLimits = limits.value;
                // A size that Dp.equal matches against NaN gives a minimum of 0. Otherwise the
                // size in pixels is clamped into the incoming height limits. Example: 40 dp at
                // density 2.5 is 100 px, which stays 100 when the maximum height is 200 and is cut
                // to 80 when it is 80.
                int minHeight = ConstraintsFactory.constrainHeight(!Dp.equal(size, Float.NaN) ? scope.roundToPx(size) : 0, packedLimits);
                // Only the minimum height is replaced. Mask 11 leaves bit 2 clear, so the other
                // fields keep their incoming values.
                Placeable placed = measurable.measure(Constraints.copy(limits.value, 0, 0, minHeight, 0, 11));
                return scope.layout(placed.width, placed.height, MapsKt.emptyMap(), new PlaceAction(placed, (byte) 15));
            }
            default: {
                // Default branch: builds a gesture modifier on the given modifier for the captured
                // selection manager, using one remembered offset state that the source and the
                // drag handler share.
                TextFieldSelectionManager selectionState = (TextFieldSelectionManager) captured;
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                composer.startReplaceGroup(1980580247);
                Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
                Object remembered = composer.rememberedValue();
                // The offset state starts at Offset(0) and is created only once for this group.
                if (remembered == empty) {
                    remembered = MutableStateFactory.stateOf(new Offset(0L));
                    composer.updateRememberedValue(remembered);
                }
                ChipSlot offsetState = (ChipSlot) remembered;
                boolean stateChanged = composer.changedInstance(selectionState);
                Object binding = composer.rememberedValue();
                // The source is rebuilt when the selection manager instance changes. The drag
                // handler below is rebuilt when the density changes.
                if (stateChanged || binding == empty) {
                    binding = new StateBinding(selectionState, offsetState, (byte) 28);
                    composer.updateRememberedValue(binding);
                }
                Function0 source = (Function0) binding;
                boolean densityChanged = composer.changed(density);
                Object dragHandler = composer.rememberedValue();
                if (densityChanged || dragHandler == empty) {
                    dragHandler = new DragHandler(density, offsetState, (byte) 0);
                    composer.updateRememberedValue(dragHandler);
                }
                Function1 callback2 = (Function1) dragHandler;
                MagnifierStyle gestureConfig = MagnifierStyle.TextDefault;
                Modifier result = CoreUtils.withGestures(modifier, new GestureBlock(source, callback2, (byte) 9));
                // The replace group opened at the start of this branch is closed before the
                // modifier is returned, keeping the composer's groups balanced.
                composer.endReplaceGroup();
                return result;
            }
        }
        // Reached only by cases 7 and 24, which break out of the switch instead of returning.
        return handled;
    }

    /**
     * General constructor that pairs an operation code with the value its branch casts.
     */
    public ComposeBlock(Object captured, byte opId) {
        this.opId = opId;
        this.captured = captured;
    }
}
