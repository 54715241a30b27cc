/*
 * Holds a small deferred action that runs later through invoke(). Each instance stores a kind byte
 * and three untyped slots. invoke() switches on the kind, casts the slots to the types that case
 * reads, and runs one step: opening a URL, changing navigation for a custom program, handling
 * purchase and acknowledge results, or keeping layout, bring-into-view and slot bookkeeping. The
 * constructors place arguments into different slots for each kind. With the four-argument
 * constructor the caller must pass values whose types match what that kind's case casts, or
 * invoke() throws ClassCastException. The nested types hold the fields and calls those cases read.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

/**
 * Implements Kotlin's Function0 so it can be passed wherever a no-argument callback is expected.
 * Most kinds return Unit.INSTANCE. Kinds 8, 9, 15, 16 and 20 return a computed value instead, and
 * kind 8 returns null when no rect is found.
 */
public final class QueuedTask implements Function0 {
   /**
    * Selects the case in invoke(). Values 0 to 21 each have a case, and any other value falls to
    * the default case, which expects a View, an attach listener and a Disposer.
    */
   public final byte kind;
   /**
    * The slot order is not fixed across kinds: kind 2 stores its payload here, kind 1 its
    * UriHandler, and kind 12 its program. The slots must be read through the matching case.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Kind 2 constructor. invoke() runs the action first, then passes payload.value to the
    * callback. Nothing is null-checked here, so a null argument fails only when the task is
    * invoked.
    */
   public QueuedTask(Function0 action, Function1 callback, OptionEntry payload) {
      this.kind = 2;
      this.third = action;
      this.second = callback;
      this.first = payload;
   }

   /**
    * Takes the arguments in the order second, first, third, then the kind. For kind 0, for
    * example, that is (url string, UriHandler, optional completion Function0, 0).
    */
   public QueuedTask(Object secondValue, Object firstValue, Object thirdValue, byte taskKind) {
      this.kind = taskKind;
      this.second = secondValue;
      this.first = firstValue;
      this.third = thirdValue;
   }

   /**
    * Kind 12 constructor. The ref's element is read only when invoke() runs, so a chapter stored
    * into the ref after construction is the one used.
    */
   public QueuedTask(CustomProgram program, ObjectRef chapterRef, String uid) {
      this.kind = 12;
      this.first = program;
      this.third = chapterRef;
      this.second = uid;
   }

   /**
    * Kind 14 constructor, for the result of acknowledging the purchase identified by the token.
    */
   public QueuedTask(ActivityBinder binder, String token, BillingResult result) {
      this.kind = 14;
      this.first = binder;
      this.second = token;
      this.third = result;
   }

   /**
    * Kind 1 constructor. The opener goes into first and the container into second, the reverse of
    * the general constructor's argument order.
    */
   public QueuedTask(AppContainer container, AppMenuItem entitlement, UriHandler opener) {
      this.kind = 1;
      this.second = container;
      this.third = entitlement;
      this.first = opener;
   }

   @Override
   public final Object invoke() {
    byte next = this.kind;
    switch (next) {
        // A null or empty URL skips opening and runs onComplete if one is given. A non-empty URL
        // never triggers onComplete, whether opening succeeds or fails.
        case 0: {
            UriHandler opener = (UriHandler) this.first;
            String urlStr = (String) this.second;
            Function0 onComplete = (Function0) this.third;
            if (urlStr != null && urlStr.length() != 0) {
                try {
                    // The parsed URI is discarded; only the constructor's syntax check matters. A
                    // malformed string shows "Invalid URL." and returns before openUri is tried.
                    new URI(urlStr);
                } catch (URISyntaxException ex) {
                    AppContainer container = AppContainer.shared;
                    // AppContainer.shared must be set before this task runs. Otherwise
                    // throwUninitialized is called, and the throw null after it makes the branch
                    // end in an exception even if that call returns. The same guard appears in
                    // every case that reads shared.
                    if (container == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    SnackbarHelper.show(container.context(), "Invalid URL.");
                    return Unit.INSTANCE;
                }

                // Any Exception from openUri is caught and shown as a snackbar, so a failing
                // opener does not escape invoke().
                try {
                    opener.openUri(urlStr);
                } catch (Exception e) {
                    AppContainer container = AppContainer.shared;
                    if (container == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    SnackbarHelper.show(container.context(), "Unable to open URL.");
                }
            } else if (onComplete != null) {
                onComplete.invoke();
            }
            return Unit.INSTANCE;
        }

        case 1: {
            AppContainer container = (AppContainer) this.second;
            AppMenuItem entitlement = (AppMenuItem) this.third;
            UriHandler opener2 = (UriHandler) this.first;
            // The menu action runs only when the container's entitlements do not already contain
            // this item; for an owned item the task does nothing.
            if (!container.entitlements().contains(entitlement)) {
                TensorUtils.handleMenuAction(entitlement, opener2);
            }
            return Unit.INSTANCE;
        }

        case 2: {
            Function0 runnable = (Function0) this.third;
            Function1 callback = (Function1) this.second;
            OptionEntry payload = (OptionEntry) this.first;
            // The action runs before the callback, so the callback sees whatever the action
            // changed.
            runnable.invoke();
            callback.invoke(payload.value);
            return Unit.INSTANCE;
        }

        case 3: {
            EditorSession session3 = (EditorSession) this.second;
            ChooserType screen3 = (ChooserType) this.first;
            ArgumentBundle args3 = (ArgumentBundle) this.third;
            // The stack is cleared first, so the route is navigated on an empty stack, with no
            // extra back entries.
            session3.resetStack();
            session3.navigateRoute(screen3, null, args3, 0, null);
            return Unit.INSTANCE;
        }

        // Trims the navigation stack, adds base screens if needed, then navigates to the program's
        // drills or its chapter list with the program UID (and chapter UID) as arguments.
        case 4: {
            // navigation stack manipulation for custom program
            ChooserType chapterScreenType = ChooserType.CUSTOM_PROGRAM_CHAPTERS;
            ChooserType drillScreenType = ChooserType.CUSTOM_TRAINING;
            EditorSession editor4 = (EditorSession) this.second;
            CustomProgram program = (CustomProgram) this.first;
            CustomProgramChapter chapter = (CustomProgramChapter) this.third;

            NavigationStack stack;
            List entries;

            // pop entries until <= 1 entry or top is drillScreenType
            while (true) {
                stack = (NavigationStack) editor4.state;
                entries = stack.entries;
                if (entries.size() <= 1) break;
                NavigationEntry top = stack.top();
                if (top.screen == drillScreenType) break;
                stack.pop();
            }

            // An empty stack is given MAIN as its base before the single-entry check below.
            if (entries.size() == 0) {
                stack.push(ChooserType.MAIN, null);
            }
            // A stack left with more than one entry (stopped at a CUSTOM_TRAINING top) gets no
            // push here.
            if (entries.size() == 1) {
                // The training screen is pushed unless the user is a student whose school home is
                // shown and holds this program.
                boolean shouldPush = true;
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                APIUser user = container.userState().currentUser();
                if (user != null && user.isAStudent()) {
                    AppContainer container2 = AppContainer.shared;
                    if (container2 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }

                    if (container2.getSettings().getDisplaySchoolHomeCustomization()) {
                        // Arrays.asList wraps the user's home customization array in a fixed-size
                        // list view. That list is passed to the access check together with the
                        // program UID.
                        List programIds = Arrays.asList(user.getHomeCustomizationArray());
                        CustomProgramRepository.Companion cache = CustomProgramRepository.Companion;
                        boolean validAccess = MutableStateFactory.isAllowed(program.getUID(), user, programIds);
                        // A true result from the access check is what suppresses the push.
                        // Non-students, and students without the school home display setting, keep
                        // shouldPush true.
                        shouldPush = !validAccess;
                    }
                }

                if (shouldPush) {
                    stack.push(drillScreenType, null);
                }
            }

            Pair[] pairs = new Pair[1];
            String programId = program.getUID();
            // Every navigation from this case carries the program UID under "customProgramUID",
            // whichever screen is chosen.
            pairs[0] = new Pair("customProgramUID", programId);
            ArgumentBundle baseArgs = new ArgumentBundle(pairs);

            List nextEntries = null;
            ArgumentBundle finalArgs = baseArgs;

            // Only a chaptered program with a given chapter gets a chapter-list entry placed below
            // the target screen, and its arguments gain "customProgramChapterUID". The base
            // arguments without the chapter UID go to that chapter entry.
            if (program.isWithChapters() && chapter != null) {
                nextEntries = ListUtils.listOf(
                        new NavigationEntry(chapterScreenType, baseArgs, 26)
                );
                finalArgs = baseArgs.with(chapter.getUID(), "customProgramChapterUID");
            }

            // chapter-based programs without a chapter open the chapter list
            ChooserType nextScreen = !program.isWithChapters() || chapter != null
                    ? ChooserType.CUSTOM_PROGRAM_DRILLS
                    : chapterScreenType;

            // Examples: a program without chapters opens CUSTOM_PROGRAM_DRILLS with the program
            // UID only. A chaptered program with a chapter opens drills with both UIDs and the
            // chapter list beneath. A chaptered program with a null chapter opens the chapter
            // list, with no extra entries.
            editor4.navigateRoute(nextScreen, null, finalArgs, 0, nextEntries);
            return Unit.INSTANCE;
        }

        case 5: {
            QueueItem item = (QueueItem) this.second;
            Flag flagRef = (Flag) this.first;
            FloatEasing floatEasing = (FloatEasing) this.third;
            // floatEasing is used as a one-shot boolean. The snack's action runs only while it is
            // false, and then it is set true. Repeated invocations after the first do nothing.
            if (!((Boolean) floatEasing.getValue()).booleanValue()) {
                Function0 action = item.snack.action;
                if (action != null) {
                    action.invoke();
                }
                floatEasing.setValue(Boolean.TRUE);
                flagRef.set(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }

        case 6: {
            f80 job = (f80) this.second;
            CounterOwner holder6 = (CounterOwner) this.first;
            Ref.IntRef indexRef = (Ref.IntRef) this.third;
            // The job runs before the counter changes, so the decrement comes only after a()
            // returns.
            job.a();
            AtomicInteger counter = (AtomicInteger) holder6.u;
            int idx = indexRef.element;
            // decrement only while bits 27..30 still hold idx
            while (true) {
                int val = counter.get();
                int nibble = (val >>> 27) & 0xF;
                int updated = (nibble == idx) ? val - 1 : val;
                if (counter.compareAndSet(val, updated)) break;
            }
            return Unit.INSTANCE;
        }

        case 7: {
            vc5 receiver7 = (vc5) this.second;
            CoroutineScope scope7 = (CoroutineScope) this.first;
            FloatEasing flag7 = (FloatEasing) this.third;
            // The launch and the flag reset happen only when b() is true. launch returns at once,
            // so the flag becomes false before the launched block has run.
            if (receiver7.b()) {
                BuildersKt.launch(scope7, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedBlock(receiver7, null, (byte) 6));
                flag7.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }

        case 8: {
            BringIntoView node8 = (BringIntoView) this.second;
            ModifierData data8 = (ModifierData) this.first;
            Placement placement8 = (Placement) this.third;
            // A null rect makes this kind return null without touching the repository.
            Rect2 computed = BringIntoView.computeRect(node8, data8, placement8);
            Object result = null;
            if (computed != null) {
                Repository repository8 = node8.repository;
                long placedAt = repository8.placedAt;
                // placedAt starts at -1 in Repository, so a request before placement reaches
                // throwIllegalState.
                if (LongUtils.isEqual(placedAt, -1L)) {
                    ThrowHelpers.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                long offset = repository8.currentOffset();
                long locationInRoot = repository8.offsetInRoot(computed, offset, 0L);
                // Flips the top bit of each 32-bit half of the packed pair, which negates both
                // floats. Example: rect top-left (10, 20) plus offset (5, 7) packs (15, 27), and
                // the XOR turns it into (-15, -27) before it is passed to offsetByPacked.
                long delta = 0x8000000080000000L ^ locationInRoot;
                result = computed.offsetByPacked(delta);
            }
            return result;
        }

        case 9: {
            Coordinator interResult = (Coordinator) this.second;
            ItemSource adapter = (ItemSource) this.first;
            Request req = (Request) this.third;
            Delegate delegate = interResult.delegate;
            List items = adapter.items();
            // The delegate's return value is what this kind returns, dispatched with the request
            // handle's id and the adapter's current items.
            return delegate.dispatch(req.handle.id, items);
        }

        case 10: {
            Repository repo10 = (Repository) this.second;
            ProgressCounter counter10 = (ProgressCounter) this.first;
            af0 viewport10 = (af0) this.third;
            Unit unit10 = Unit.INSTANCE;
            qc4 nodeList10 = repo10.nodes;

            // resume pending requests from the end while their bounds are not fully visible
            while (true) {
                // The vector is re-read from the list on each pass, since the removals below
                // change its count.
                NodeVector vec10 = (NodeVector) nodeList10.s;
                int count10 = vec10.count;
                if (count10 == 0) break;

                if (count10 == 0) {
                    uq3.l("MutableVector is empty.");
                    return null;
                }
                count10--;
                PendingRequest ref10 = (PendingRequest) vec10.elements[count10];

                // The supplier is asked for the rect on each check. A null rect does not stop the
                // loop, so that request is removed and reset like a visible one.
                Rect2 rect10 = (Rect2) ref10.supplier.execute();
                boolean stop = false;
                if (rect10 != null) {
                    stop = !Repository.isVisible(repo10, rect10, 0L, 0L, 3);
                }
                if (stop) break;

                // Removes the last element and resets its sink with Unit. Example: [A visible, B
                // hidden, C visible] removes and resets C, then stops at B, leaving A and B
                // queued.
                NodeVector vec10b = (NodeVector) nodeList10.s;
                ((PendingRequest) vec10b.removeAt(vec10b.count - 1)).sink.reset(unit10);
            }

            // The pending flag is cleared only when its rect is non-null and visible; otherwise it
            // stays set for the next run.
            if (repo10.pendingReset) {
                Rect2 r10 = (Rect2) repo10.pendingRect.execute();
                if (r10 != null) {
                    if (Repository.isVisible(repo10, r10, 0L, 0L, 3)) {
                        repo10.pendingReset = false;
                    }
                }
            }

            // The offset is recomputed after the queue has been trimmed, so it reflects only the
            // requests still waiting.
            counter10.offset = repo10.computeOffset(viewport10, 0L);
            return unit10;
        }

        case 11: {
            CustomProgramRepository repo11 = (CustomProgramRepository) this.second;
            CustomProgram program11 = (CustomProgram) this.first;
            List links = (List) this.third;
            String id11 = program11.getUID();
            // The links are logged under the program's UID through the companion.
            CustomProgramRepository.Companion.logLinks(id11, links);
            return Unit.INSTANCE;
        }

        case 12: {
            CustomProgram challengeProgram = (CustomProgram) this.first;
            ObjectRef chapterRef = (ObjectRef) this.third;
            String challengeUid = (String) this.second;

            AppContainer container12 = AppContainer.shared;
            if (container12 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            EditorSession editor12 = container12.editor;

            CustomProgramChapter chapter12 = null;
            // The chapter is used only for chaptered programs. For others, null is pushed even if
            // the ref holds a chapter.
            if (challengeProgram.isWithChapters()) {
                chapter12 = (CustomProgramChapter) chapterRef.element;
            }

            editor12.pushRoute(challengeProgram, chapter12, challengeUid);
            return Unit.INSTANCE;
        }

        case 13: {
            BillingResult result13 = (BillingResult) this.second;
            ActivityBinder binder13 = (ActivityBinder) this.first;
            List purchases13 = (List) this.third;
            Unit unit13 = Unit.INSTANCE;
            int code13 = result13.responseCode;
            LogTag mainTag13 = LogTags.DEFAULT;
            LogTag billingTag13 = BillingLog.TAG;
            // With no billing client, the whole result is ignored: purchasing is not reset and
            // nothing is refreshed.
            if (binder13.billingClient != null) {
                if (code13 == 0) {
                    if (purchases13 != null) {
                        for (PurchaseRecord p : (List<PurchaseRecord>) purchases13) {
                            // Only the first product of each purchase is used as its key. A
                            // purchase with an empty product list throws here.
                            String sku = (String) p.getProducts().get(0);
                            int state = p.getState();
                            HashMap ent = binder13.pendingPurchases;
                            // State 1 removes the key from pendingPurchases and processes the
                            // purchase. Only the two named product keys are also granted as
                            // entitlements. Any other state marks the key pending with TRUE.
                            if (state == 1) {
                                ent.remove(sku);
                                binder13.processPurchase(p);

                                if (GraphRequestUtils.objectsEqual(sku, "full_app_unlock_cmrt")) {
                                    LogTag ml = LogTags.DEFAULT;
                                    LogTag dd = BillingLog.TAG;
                                    binder13.grantEntitlement(sku, p);
                                }
                                if (GraphRequestUtils.objectsEqual(sku, "cloud_sync_and_web_access_cmrt")) {
                                    LogTag ml = LogTags.DEFAULT;
                                    LogTag dd = BillingLog.TAG;
                                    binder13.grantEntitlement(sku, p);
                                }
                            } else {
                                ent.put(sku, Boolean.TRUE);
                            }
                        }
                    }
                    // Runs after the loop, and also when the purchase list is null, so a response
                    // code of 0 always clears purchasing and refreshes.
                    binder13.purchasing = false;
                    binder13.refresh();
                } else {
                    binder13.purchasing = false;
                    if (code13 == 1) {
                        // canceled by the user
                    } else if (code13 == 7) {
                        Boolean owned = (Boolean) binder13.pendingPurchases.get("full_app_unlock_cmrt");
                        if (GraphRequestUtils.objectsEqual(binder13.pendingProductId, "full_app_unlock_cmrt") && (owned == null || !owned)) {
                            binder13.licenseManager.removeStoreLicense("full_app_unlock_cmrt");
                        }
                        binder13.refresh();
                    } else {
                        // Any other code is logged at info level. It also goes to Crashlytics only
                        // when ErrorReporter.enabled is set and the privacy settings allow crash
                        // reports. Logging failures there are swallowed.
                        LogTag dd = BillingLog.TAG;
                        String msg = "onPurchasesUpdated() error, responseCode: " + code13 + ", message: " + result13.debugMessage;
                        Log.i(dd.tag, msg);
                        if (ErrorReporter.enabled) {
                            AppContainer container13 = AppContainer.shared;
                            if (container13 == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            if (container13.getPrivacySettings().allowsCrashReports()) {
                                try {
                                    FirebaseCrashlytics.getInstance().log(msg);
                                } catch (Exception e) {
                                    // swallow logging exceptions
                                }
                            }
                        }
                        int rc13 = result13.responseCode;
                        // Codes -1, 2 and 12 are reported as DISCONNECTED, and every other code as
                        // UNAVAILABLE. Example: code 3 gives UNAVAILABLE. Each failure is reported
                        // against the pending product.
                        UnavailableReason reason = (rc13 == -1 || rc13 == 2 || rc13 == 12) ? UnavailableReason.DISCONNECTED : UnavailableReason.UNAVAILABLE;
                        binder13.reportFailure(PurchaseContext.POST_PURCHASE, reason, rc13, binder13.pendingProductId);
                    }
                }
            }
            return unit13;
        }

        case 14: {
            ActivityBinder binder14 = (ActivityBinder) this.first;
            String token14 = (String) this.second;
            BillingResult result14 = (BillingResult) this.third;
            // The token is removed from pendingAck before the result is checked, so a failed
            // acknowledgement is no longer tracked either.
            binder14.pendingAck.remove(token14);
            int code14 = result14.responseCode;
            // A response code of 0 does nothing beyond the removal above.
            if (code14 == 0) {
                LogTag m = LogTags.DEFAULT;
                LogTag d = BillingLog.TAG;
            } else {
                LogTag m = LogTags.DEFAULT;
                LogTag d = BillingLog.TAG;
                String msg14 = "Failed to acknowledge purchase " + token14 + ", response code: " + code14 + ", message: " + result14.debugMessage;
                // Failures are logged as warnings and sent on to Crashlytics under the same
                // enabled and privacy checks as kind 13.
                Log.w(d.tag, msg14);
                if (ErrorReporter.enabled) {
                    AppContainer container14 = AppContainer.shared;
                    if (container14 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    if (container14.getPrivacySettings().allowsCrashReports()) {
                        try {
                            FirebaseCrashlytics.getInstance().log(msg14);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }

        case 15: {
            FloatEasing suppliers15 = (FloatEasing) this.second;
            FloatEasing supplier15 = (FloatEasing) this.first;
            Function0 action15 = (Function0) this.third;
            // The two states and the action are read when invoke() runs, not at construction, and
            // each call builds a new SlotTableHolder.
            ComposeFunction4 surfaces = (ComposeFunction4) suppliers15.getValue();
            Function1 callback15 = (Function1) supplier15.getValue();
            int int15 = ((Number) action15.invoke()).intValue();
            return new SlotTableHolder(surfaces, callback15, int15);
        }

        case 16: {
            LazyRegistry reg16 = (LazyRegistry) this.second;
            SuspendCounter counter16 = (SuspendCounter) this.first;
            SlideTransitionSpecs spec16 = (SlideTransitionSpecs) this.third;
            RegistryHolder resolved16 = (RegistryHolder) reg16.getValue();
            // The range is read from the counter's state at invoke time. The pair and the entry
            // share the same resolved registry object.
            kl2 range16 = (kl2) counter16.holder.rangeState.getValue();
            RegistryPair pair16 = new RegistryPair(range16, resolved16);
            return new RegistryEntry(counter16, resolved16, spec16, pair16);
        }

        case 17: {
            Function2 callback17 = (Function2) this.second;
            ObjectRef trackerRef17 = (ObjectRef) this.first;
            Key key17 = (Key) this.third;
            TrackerOwner owner17 = (TrackerOwner) trackerRef17.element;
            MutableScatterMap cache17 = owner17.cache;
            // The owner's map is created the first time any key is looked up, and then kept on the
            // owner.
            if (cache17 == null) {
                long[] init17 = ScatterMapKt.EmptyGroup;
                cache17 = new MutableScatterMap();
                owner17.cache = cache17;
            }
            // One tracker per key: it is created on first use and reused afterwards. dirty is
            // cleared before the callback, so the callback gets a tracker marked clean.
            Object trackerObj17 = cache17.get(key17);
            if (trackerObj17 == null) {
                trackerObj17 = new Tracker(owner17);
                cache17.put(key17, trackerObj17);
            }
            Tracker track17 = (Tracker) trackerObj17;
            track17.dirty = false;
            callback17.invoke(track17, key17);
            return Unit.INSTANCE;
        }

        case 18: {
            Resources resources18 = (Resources) this.second;
            APIUser user18 = (APIUser) this.first;
            AccountViewModel callback18 = (AccountViewModel) this.third;
            AppContainer container18 = AppContainer.shared;
            if (container18 == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            // The work is launched on the container's scope, so it is tied to that scope rather
            // than to this task's caller.
            BuildersKt.launch(container18.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask2(resources18, user18, callback18, null, (byte) 19));
            return Unit.INSTANCE;
        }

        case 19: {
            Function1 callback19 = (Function1) this.second;
            ModifierData data19 = (ModifierData) this.first;
            Ref.BooleanRef changedRef19 = (Ref.BooleanRef) this.third;
            Rect2 initialBounds19 = Rect2.ZERO;
            LayerState state19 = ModifierData.DEFAULT_STATE;
            // The callback fills the static DEFAULT_STATE, which is one LayerState instance shared
            // by every ModifierData. Values left by an earlier call stay there unless the callback
            // overwrites them.
            callback19.invoke(state19);

            boolean equalTranslate = GraphRequestUtils.objectsEqual(data19.lastTranslate, state19.translate);
            boolean flagChanged = data19.lastFlag != state19.flag;

            // state19.translate must be non-null after the callback, or this throws
            // NullPointerException.
            Translation pending = state19.translate.translate(state19.widthArg, state19.heightArg, state19.scaleArg);
            state19.pending = pending;

            Rect2 pendingBounds = null;
            if (pending != null) {
                pendingBounds = pending.getBounds();
            }
            boolean boundsSame = GraphRequestUtils.objectsEqual(data19.lastBounds, pendingBounds);
            // Tells the caller whether the bounds differ from those last recorded, whether or not
            // other values changed.
            changedRef19.element = !boundsSame;

            if (!equalTranslate || flagChanged || !boundsSame) {
                data19.lastTranslate = state19.translate;
                data19.lastFlag = state19.flag;
                // A missing pending translation or missing bounds is recorded as Rect2.ZERO, not
                // null.
                Rect2 rect19 = initialBounds19;
                Translation pend19 = state19.pending;
                if (pend19 != null) {
                    Rect2 b = pend19.getBounds();
                    if (b != null) rect19 = b;
                }
                data19.lastBounds = rect19;

                // convert bounds to Bounds
                Translation pend19b = state19.pending;
                Rect2 newBounds19 = initialBounds19;
                if (pend19b != null) {
                    Rect2 rect19b = pend19b.getBounds();
                    if (rect19b != null) {
                        Rect2 b19 = rect19b;
                        float l = b19.left;
                        float t = b19.top;
                        float r = b19.right;
                        float boundsBottom = b19.bottom;
                        // Copied into a new Rect2, so data19.bounds does not share the instance
                        // returned by getBounds.
                        newBounds19 = new Rect2(l, t, r, boundsBottom);
                    }
                }
                data19.bounds = newBounds19;

                // On the first run nothing is invalidated. Later runs remeasure when the flag
                // changed, or when the flag stays true and the translation changed. Example: the
                // flag stays false and the translation changes, so no remeasure. A bounds change
                // alone never remeasures.
                if (data19.initialized) {
                    boolean doInvalidate = false;
                    if (flagChanged) {
                        doInvalidate = true;
                    } else if (data19.lastFlag) {
                        if (!equalTranslate) {
                            doInvalidate = true;
                        }
                    }

                    if (doInvalidate) {
                        data19.drawer.requestRemeasure();
                    }
                }
            }
            // Set on every run, so only the very first invocation skips invalidation.
            data19.initialized = true;
            return Unit.INSTANCE;
        }

        case 20: {
            Anchor anchor20 = (Anchor) this.second;
            gr4 state20 = (gr4) this.first;
            SlotProvider provider20 = (SlotProvider) this.third;

            if (anchor20 != null) {
                // Adds (anchor index - t) to t, which leaves t equal to the anchor's index.
                // Example: t 2 and anchor index 5 give a(3), so t becomes 5.
                state20.a(state20.c(anchor20) - state20.t);
            }

            // Takes the slots from t onward. The first of them supplies the anchor index used to
            // ask the provider.
            List val20 = gr4.slotsWithFallback(state20, null, state20.t, null);
            Slot first20 = (Slot) CollectionUtils.firstOrNull(val20);

            Integer anchorIndex20 = null;
            if (first20 != null) {
                anchorIndex20 = first20.anchor;
            }
            List slotsList = provider20.slotsFor(anchorIndex20);

            // When there is an anchor and the provider returned slots, the provider's first slot
            // is replaced by one with the same index, a null key and that anchor. The rest are
            // kept in order.
            if (anchorIndex20 != null && !slotsList.isEmpty()) {
                Object head = CollectionUtils.first(slotsList);
                List drop = CollectionUtils.drop(1, slotsList);
                Slot slot = (Slot) head;
                int idx20 = slot.index;
                slotsList = CollectionUtils.plus(ListUtils.listOf(new Slot(idx20, null, anchorIndex20)), drop);
            }

            // The result lists the state's slots first, then the provider's slots, with the
            // provider's hasMore flag.
            ArrayList concat = CollectionUtils.plus(val20, slotsList);
            boolean hasMore = provider20.hasMore();
            return new SlotResult(concat, hasMore);
        }

        case 21: {
            ResultState holder21 = (ResultState) this.second;
            SelectionValue selectionVal21 = (SelectionValue) this.first;
            List itemsList21 = (List) this.third;
            Object emptyList21 = vo1.r;

            // The selection, the items and the fixed empty-state value are written to their three
            // states, one after another.
            holder21.selected.setValue(selectionVal21);
            holder21.items.setValue(itemsList21);
            holder21.emptyState.setValue(emptyList21);
            return Unit.INSTANCE;
        }

        default: {
            View view22 = (View) this.second;
            View.OnAttachStateChangeListener listener22 = (View.OnAttachStateChangeListener) this.first;
            Disposer disposer22 = (Disposer) this.third;

            // The listener is detached first, then the disposer is dropped from the view's pooling
            // listeners. findOwner creates an empty owner for a view that has none.
            view22.removeOnAttachStateChangeListener(listener22);
            PoolingListeners.findOwner(view22).listeners.remove(disposer22);
            return Unit.INSTANCE;
        }
    }
}

    // Stand-ins for the types of the library kinds R8 merged here (6-10, 16, 17, 19-21 and the
    // default: a request queue that brings rects into view, layout and lazy-list internals, a
    // view's pooling listeners); nothing in the app makes these kinds. Written from this class's
    // calls only, with plain behaviour.

    /** Kind 6: the job whose end the counter waits for. */
    public interface f80 {
        void a();
    }

    /** Kind 6: the owner of a packed counter (bits 27..30 an index, the rest a count). */
    public static final class CounterOwner {
        public final AtomicInteger u = new AtomicInteger();
    }

    /** Kind 7: whether the receiver's block is to be launched. */
    public interface vc5 {
        boolean b();
    }

    /** Kind 8: where a node was placed (its bounds in its own coordinates). */
    public static final class Placement {
        public Rect2 bounds;
    }

    /** Kind 8: a node asking its parents to bring a rect into view. */
    public static final class BringIntoView {
        public Repository repository;

        /** The rect to bring into view: the placed bounds, none before placement. */
        public static Rect2 computeRect(BringIntoView node, ModifierData data, Placement placement) {
            return placement != null ? placement.bounds : null;
        }
    }

    public static final class LongUtils {
        public static boolean isEqual(long a, long b) {
            return a == b;
        }
    }

    /** Kinds 8 and 10: the requests waiting to be brought into view, and the viewport they go to. */
    public static final class Repository {
        /**
         * -1 means not yet placed; kind 8 throws while this value is unchanged.
         */
        public long placedAt = -1L;
        public long offset;
        public Rect2 viewport;
        public final qc4 nodes = new qc4();
        public boolean pendingReset;
        public RectSupplier pendingRect;

        public long currentOffset() {
            return offset;
        }

        /** The rect's top left moved by offset, packed as two floats. */
        public long offsetInRoot(Rect2 rect, long offset, long origin) {
            // The offset carries x in its high 32 bits and y in its low 32 bits. The result is
            // packed the same way. The origin argument is not read.
            float x = rect.left + Float.intBitsToFloat((int) (offset >>> 32));
            float y = rect.top + Float.intBitsToFloat((int) offset);
            return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        }

        /** Whether the rect lies in the viewport (every rect, without one). */
        public static boolean isVisible(Repository repository, Rect2 rect, long a, long b, int mask) {
            // A null viewport counts every rect as visible. Otherwise containment includes the
            // edges. Example: viewport (0,0,100,100) contains rect (10,10,100,50), but not a rect
            // whose left is -1.
            Rect2 viewport = repository.viewport;
            return viewport == null || (rect.left >= viewport.left && rect.top >= viewport.top
                    && rect.right <= viewport.right && rect.bottom <= viewport.bottom);
        }

        /** The scroll offset the waiting requests need: none, no container scrolls here. */
        public long computeOffset(af0 viewportSize, long origin) {
            // Returns 0, so kind 10 sets the counter's offset to 0.
            return 0L;
        }
    }

    public interface af0 {
    }

    /** Kind 10: the requests, last on top. */
    public static final class qc4 {
        public final NodeVector s = new NodeVector();
    }

    public static final class NodeVector {
        public Object[] elements = new Object[16];
        public int count;

        /**
         * Shifts the elements after the index one place left and clears the freed last slot.
         * Example: count 3 and removeAt(2) copies nothing, nulls slot 2, and leaves count 2.
         */
        public Object removeAt(int index) {
            Object removed = elements[index];
            System.arraycopy(elements, index + 1, elements, index, count - index - 1);
            elements[--count] = null;
            return removed;
        }
    }

    /** Kind 10: one request: its rect (read when asked) and whom to tell when it is done. */
    public static final class PendingRequest {
        public RectSupplier supplier;
        public RequestSink sink;
    }

    public interface RectSupplier {
        Object execute();
    }

    public interface RequestSink {
        void reset(Object result);
    }

    public static final class ProgressCounter {
        public long offset;
    }

    /** Kind 9: a dispatch of a request's items through its coordinator's delegate. */
    public static final class Coordinator {
        public Delegate delegate;
    }

    public interface Delegate {
        Object dispatch(Object id, List items);
    }

    public static final class Request {
        public RequestHandle handle;
    }

    public static final class RequestHandle {
        public Object id;
    }

    /** Kind 16: a lazy registry, the range its counter holds, and the entry made of them. */
    public interface LazyRegistry {
        Object getValue();
    }

    public static final class SuspendCounter {
        public CounterState holder;
    }

    public static final class CounterState {
        public MutableState rangeState;
    }

    public static final class kl2 {
    }

    public static final class RegistryPair {
        public final kl2 range;
        public final RegistryHolder registry;

        public RegistryPair(kl2 range, RegistryHolder registry) {
            this.range = range;
            this.registry = registry;
        }
    }

    public static final class RegistryEntry {
        public final SuspendCounter counter;
        public final RegistryHolder registry;
        public final SlideTransitionSpecs spec;
        public final RegistryPair pair;

        public RegistryEntry(SuspendCounter counter, RegistryHolder registry, SlideTransitionSpecs spec, RegistryPair pair) {
            this.counter = counter;
            this.registry = registry;
            this.spec = spec;
            this.pair = pair;
        }
    }

    /** Kind 17: a tracker per key, kept by its owner. */
    public static final class Key {
    }

    public static final class TrackerOwner {
        public MutableScatterMap cache;
    }

    public static final class Tracker {
        public final TrackerOwner owner;
        public boolean dirty;

        public Tracker(TrackerOwner owner) {
            this.owner = owner;
        }
    }

    /** Kind 19: a layer's translation, the state a callback fills in, and what was last recorded. */
    public interface Translation {
        Translation translate(float width, float height, float scale);

        Rect2 getBounds();
    }

    public static final class LayerState {
        public Translation translate;
        public boolean flag;
        public float widthArg;
        public float heightArg;
        public float scaleArg;
        public Translation pending;
    }

    public interface Remeasurer {
        void requestRemeasure();
    }

    public static final class ModifierData {
        /**
         * Static, so every ModifierData and every kind 19 run reads and writes this same
         * LayerState.
         */
        public static final LayerState DEFAULT_STATE = new LayerState();
        public Translation lastTranslate;
        public boolean lastFlag;
        public Rect2 lastBounds;
        public Rect2 bounds;
        public boolean initialized;
        public Remeasurer drawer;
    }

    /** Kind 20: the slots before an anchor, and those a provider adds. */
    public static final class Anchor {
        public final int index;

        public Anchor(int index) {
            this.index = index;
        }
    }

    public static final class gr4 {
        public int t;
        public final List slots = new ArrayList();

        public void a(int delta) {
            t += delta;
        }

        public int c(Anchor anchor) {
            return anchor.index;
        }

        /** The slots from the index on. */
        public static List slotsWithFallback(gr4 state, Object key, int from, Object fallback) {
            // Clamps the start into [0, size] and returns a copy, so changes to the result do not
            // touch state.slots. Example: with 4 slots, from 7 gives an empty list and from -1
            // gives all four.
            return new ArrayList(state.slots.subList(Math.min(Math.max(from, 0), state.slots.size()), state.slots.size()));
        }
    }

    public interface SlotProvider {
        List slotsFor(Integer anchor);

        boolean hasMore();
    }

    public static final class Slot {
        public final int index;
        public final Object key;
        public final Integer anchor;

        public Slot(int index, Object key, Integer anchor) {
            this.index = index;
            this.key = key;
            this.anchor = anchor;
        }
    }

    public static final class SlotResult {
        public final ArrayList slots;
        public final boolean hasMore;

        public SlotResult(ArrayList slots, boolean hasMore) {
            this.slots = slots;
            this.hasMore = hasMore;
        }
    }

    /** Kind 21: a selection, its items and the empty state. */
    public static final class ResultState {
        public MutableState selected;
        public MutableState items;
        public MutableState emptyState;
    }

    public static final class SelectionValue {
    }

    /** The default kind: a view's pooling listeners, found through the view. */
    public interface Disposer {
    }

    public static final class PoolingListeners {
        /**
         * A WeakHashMap holds the View keys weakly, so registering an owner here does not keep a
         * view from being collected.
         */
        private static final java.util.WeakHashMap<View, PoolingListeners> owners = new java.util.WeakHashMap<>();
        public final ArrayList listeners = new ArrayList();

        /**
         * Returns the existing owner for the view, or creates, registers and returns a new empty
         * one.
         */
        public static PoolingListeners findOwner(View view) {
            PoolingListeners owner = owners.get(view);
            if (owner == null) {
                owner = new PoolingListeners();
                owners.put(view, owner);
            }
            return owner;
        }
    }
}
