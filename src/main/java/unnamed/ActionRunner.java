/*
 * Runs one of many no-argument actions on a bound receiver, picking the action by the kind byte
 * fixed at construction. FunctionReferenceImpl keeps the receiver, and invoke casts it to the type
 * that kind expects. Depending on kind, it then calls a single method, updates some shared state,
 * or walks focus nodes. Plain commands return Unit. Booleans come back where callers need to know
 * whether the action was consumed or a thread check passed. Other objects, or null, come back for
 * the content-capture, catalog and focus-state kinds.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class ActionRunner extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; any other byte value,
     * negatives included, falls to the default avatar branch.
     */
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts for the chosen kind.
     */
    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result = null;
        boolean handled = true;

        switch(kind) {
        case 0: {
            View thisView = (View) this.receiver;
            // On API 30 and up, content capture is enabled for the view first. On API 29 and up, a
            // non-null session is wrapped in a TaskDispatcher of kind 10. Below 29, or when there
            // is no session, null is returned.
            if (Build.VERSION.SDK_INT >= 30) {
                ScrollKt.enableContentCapture(thisView);
            }

            if (Build.VERSION.SDK_INT >= 29) {
                ContentCaptureSession caps = AlertDialogKt.getSession(thisView);
                if (caps != null) {
                    result = new TaskDispatcher((byte)10, caps, (View)thisView, false);
                }
            }

            return result;
        }
        case 1: {
            StateMachine thisSM = (StateMachine) this.receiver;
            // Toggles the machine: a running one is stopped, and a stopped one has its state set
            // to ContainerInfo.INSTANCE before start, so every start begins from that value.
            if (thisSM.isRunning()) {
                thisSM.stop();
            } else {
                ContainerInfo cont2 = ContainerInfo.INSTANCE;
                thisSM.state.setValue(cont2);
                thisSM.start();
            }

            return Unit.INSTANCE;
        }
        case 2: {
            ClefChooserDialog dialog = (ClefChooserDialog) this.receiver;
            CustomDrill drill = dialog.drill;
            // The drill is created on first use and stored on the dialog, so later invocations
            // edit that same drill.
            if (drill == null) {
                drill = new CustomDrill(DrillType.NOTE_READING);
                dialog.drill = drill;
            }

            int[] clefs = dialog.getSelectedClefs();
            if (clefs != null && clefs.length != 0) {
                drill.putIntArrayProperty("clefs", clefs);
                // Key signatures are kept only for a single clef. For example, selecting two clefs
                // stores both in "clefs" and removes the "keySignatures" property.
                if (clefs.length > 1) {
                    drill.properties.remove("keySignatures");
                }

                ClefChooserDialog.removeStaleNotePositions(drill);
                AppContainer shared = AppContainer.shared;
                // AppContainer.shared must be set before this runs. Otherwise throwUninitialized
                // is called, and throw null ends the branch if that call returns.
                if (shared == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }

                Navigator.navigateWith(shared.navigator, ChooserType.NOTE_CHOOSER, dialog.screenKey, dialog.getArguments(), 1, 16);
            } else {
                CustomDrillState.Companion.showMessage(R.string.custom_drill_no_clef_selected);
            }

            return Unit.INSTANCE;
        }
        case 3: {
            ((InteractiveStateWriter)this.receiver).getClass();
            // The receiver is only null-checked. The Boolean result depends solely on whether the
            // calling thread's name starts with the given prefix.
            String threadName = Thread.currentThread().getName();
            threadName.getClass();
            return StringUtils.startsWith(threadName, "Firebase Background Thread #", false);
        }
        case 4: {
            ((InteractiveStateWriter)this.receiver).getClass();
            // Same test as kind 3, with the blocking-thread prefix.
            String threadName = Thread.currentThread().getName();
            threadName.getClass();
            return StringUtils.startsWith(threadName, "Firebase Blocking Thread #", false);
        }
        case 5: {
            CustomDrillState state = (CustomDrillState)this.receiver;
            state.getClass();
            AppContainer shared = AppContainer.shared;
            if (shared == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }

            // Launches ReportCoroutine on the shared scope with default start and returns true at
            // once, without waiting for it.
            BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutine(state, null, (byte) 0));
            return true;
        }
        case 6:
            ((CustomProgramViewModel)this.receiver).refresh();
            return Unit.INSTANCE;
        case 7:
            ((ListState)this.receiver).refresh();
            return Unit.INSTANCE;
        case 8: {
            CustomProgramViewModel2 vm = (CustomProgramViewModel2)this.receiver;
            // Returns true only when it cleared an active saving flag. When nothing was saving it
            // returns false, so the caller can treat the action as not consumed.
            if (((Boolean)vm.saving.getValue()).booleanValue()) {
                vm.setSaving(false);
            } else {
                handled = false;
            }

            return handled;
        }
        // Kinds 9, 10 and 11 all do the same thing: release the receiver.
        case 9:
            ((SuspendSourceD) this.receiver).release();
            return Unit.INSTANCE;
        case 10:
            ((SuspendSourceD) this.receiver).release();
            return Unit.INSTANCE;
        case 11:
            ((SuspendSourceD) this.receiver).release();
            return Unit.INSTANCE;
        case 12:
            return ((ExpressionCatalog)this.receiver).loadDefinitions();
        // Kinds 13 and 16, 14 and 17, and 15 and 18 call the same result-screen actions.
        case 13:
            ((DrillResultViewModel)this.receiver).startDrill();
            return Unit.INSTANCE;
        case 14:
            ((DrillResultViewModel)this.receiver).openNoteReadingResult();
            return Unit.INSTANCE;
        case 15:
            ((DrillResultViewModel)this.receiver).openNextDrill();
            return Unit.INSTANCE;
        case 16:
            ((DrillResultViewModel)this.receiver).startDrill();
            return Unit.INSTANCE;
        case 17:
            ((DrillResultViewModel)this.receiver).openNoteReadingResult();
            return Unit.INSTANCE;
        case 18:
            ((DrillResultViewModel)this.receiver).openNextDrill();
            return Unit.INSTANCE;
        case 19: {
            DrillResultViewModel resultVm = (DrillResultViewModel)this.receiver;
            // Once the minimum time has elapsed, the model is marked as processing; before that, a
            // save is requested instead.
            if (resultVm.hasMinimumTimeElapsed()) {
                resultVm.setProcessing(true);
            } else {
                resultVm.requestSave();
            }

            return Unit.INSTANCE;
        }
        case 20: {
            DrillResultViewModel resultVm = (DrillResultViewModel)this.receiver;
            // Like kind 8, this returns true only when it actually turned processing off.
            if (resultVm.isProcessing()) {
                resultVm.setProcessing(false);
            } else {
                handled = false;
            }

            return handled;
        }
        // Kinds 21 to 24 open the quick custom drills, on either receiver type, and always return
        // true.
        case 21:
            ((DrillResultViewModel)this.receiver).showQuickCustomDrills();
            return true;
        case 22:
            ((DrillResultViewModel)this.receiver).showQuickCustomDrills();
            return true;
        case 23:
            ((DrillSession)this.receiver).openQuickCustomDrills();
            return true;
        case 24:
            ((DrillSession)this.receiver).openQuickCustomDrills();
            return true;
        case 25: {
            // Flushes pending focus events. Nodes in resetSet are notified, the root is
            // invalidated if it is detaching, and then both sets are emptied and pending is
            // cleared.
            NodeTracker tracker = (NodeTracker)this.receiver;
            MutableScatterSet detaching = tracker.detachSet;
            MutableScatterSet resetting = tracker.resetSet;
            DelegateOwner delegate = tracker.owner;
            DelegatableNode root = delegate.delegate();
            FocusState calculated = FocusState.Inactive;
            // With no delegate root, every node still in resetSet is told it is Inactive.
            if (root == null) {
                // Visit every occupied slot of the set through its metadata words
                Object[] keys = resetting.elements;
                long[] metadata = resetting.metadata;
                int last = metadata.length - 2;
                if (last >= 0) {
                    int i = 0;

                    while(true) {
                        long slot = metadata[i];
                        if ((((~slot << 7) & slot) & -9187201950435737472L) != -9187201950435737472L) {
                            // A metadata word covers 8 slots except the last one scanned, which
                            // covers 7. For i < last, i - last is negative, so ~(i - last) >>> 31
                            // is 0 and count is 8. At i == last it is 1, so count is 7.
                            int count = 8 - (~(i - last) >>> 31);

                            for(int j = 0; j < count; ++j) {
                                // A slot byte below 128 marks an occupied entry, whose element
                                // sits at index i * 8 + j. Shifting right by 8 moves to the next
                                // slot's byte.
                                if ((255L & slot) < 128L) {
                                    ((FocusEventNode)keys[(i << 3) + j]).onFocusChanged(calculated);
                                }

                                slot >>= 8;
                            }

                            // Only the last word has a short count, so the scan stops after it.
                            if (count != 8) {
                                break;
                            }
                        }

                        if (i == last) {
                            break;
                        }

                        ++i;
                    }
                }
            } else if (root.isAttached) {
                // A root that is not attached skips every notification, though the sets are still
                // cleared below. An attached root that is also detaching has its focus invalidated
                // before its state is read.
                if (detaching.contains(root)) {
                    root.invalidateFocus();
                }

                FocusState old = root.getFocusState();
                LayoutNode ancestor = root.layoutNode;
                if (!ancestor.attached) {
                    Preconditions.throwIllegalState("visitAncestors called on an unattached node");
                }

                NodeFactories descendant = KeyUtils.getNodeChain(root);
                LayoutNode layout = ancestor;
                int paredAncestors = 0;

                while(descendant != null) {
                    // Only chain entries whose childKinds share bits with 5120 are climbed. The
                    // inner loop walks layout up through parent links until it reaches null.
                    if ((((LayoutNode)descendant.link.node).childKinds & 5120) != 0) {
                        while(layout != null) {
                            int kinds = layout.kinds;
                            if ((kinds & 5120) != 0) {
                                // paredAncestors counts climbed nodes that carry the 1024 bit.
                                // With two such FocusEventNodes in resetSet, the nearer one sees
                                // count 1 and gets the root's old state; the farther one sees 2
                                // and gets ActiveParent.
                                if ((kinds & 1024) != 0) {
                                    ++paredAncestors;
                                }

                                if (layout instanceof FocusEventNode && resetting.contains(layout)) {
                                    if (paredAncestors <= 1) {
                                        ((FocusEventNode)layout).onFocusChanged(old);
                                    } else {
                                        ((FocusEventNode)layout).onFocusChanged(FocusState.ActiveParent);
                                    }

                                    // Removing the notified node keeps it out of the Inactive pass
                                    // below, so each node in resetSet gets exactly one event.
                                    resetting.remove(layout);
                                }
                            }

                            layout = layout.parent;
                        }
                    }

                    descendant = descendant.getNext();
                    // The next climb starts from the next chain entry's link. When the chain ends,
                    // the outer loop exits.
                    if (descendant != null && descendant.link != null) {
                        layout = (LayoutParent) descendant.link.next;
                    } else {
                        layout = null;
                    }
                }

                // Visit every occupied slot of the set through its metadata words
                Object[] keys = resetting.elements;
                long[] metadata = resetting.metadata;
                int last = metadata.length - 2;
                if (last >= 0) {
                    int i = 0;

                    while(true) {
                        long slot = metadata[i];
                        if ((((~slot << 7) & slot) & -9187201950435737472L) != -9187201950435737472L) {
                            int count = 8 - (~(i - last) >>> 31);

                            for(int j = 0; j < count; ++j) {
                                if ((255L & slot) < 128L) {
                                    ((FocusEventNode)keys[(i << 3) + j]).onFocusChanged(calculated);
                                }

                                slot >>= 8;
                            }

                            if (count != 8) {
                                break;
                            }
                        }

                        if (i == last) {
                            break;
                        }

                        ++i;
                    }
                }
            }

            // The delegate is cleared when it has no root or when its node's focus state ended up
            // Inactive.
            if (delegate.delegate() == null || delegate.node.getFocusState() == calculated) {
                delegate.clear();
            }

            // Both sets and the pending flag are reset on every path through this kind, including
            // the unattached-root path.
            detaching.clear();
            resetting.clear();
            tracker.pending = false;
            return Unit.INSTANCE;
        }
        case 26:
            // Converts the holder's stored focusState with DelegatableNode.focusStateOf and
            // returns that object.
            return DelegatableNode.focusStateOf(((FocusHolder)this.receiver).focusState);
        case 27: {
            WizardModel options = (WizardModel)this.receiver;
            CustomDrill drill = options.drill;
            // Without a drill, only a warning is logged and null is returned; nothing is saved and
            // no navigation happens.
            if (drill == null) {
                Logger2.warn("Required value was null.");
                return result;
            } else {
                if (!options.getKeySignatures().isEmpty()) {
                    // Each selected signature is stored by its accidentalCount, in list order; for
                    // example, two signatures give an int array of length 2. An empty list removes
                    // the property rather than storing an empty array.
                    int[] keysToSave = new int[options.getKeySignatures().getSize()];
                    int count = keysToSave.length;

                    for(int i = 0; i < count; ++i) {
                        keysToSave[i] = ((KeySignature) options.getKeySignatures().get(i)).accidentalCount;
                    }

                    drill.putIntArrayProperty("keySignatures", keysToSave);
                } else {
                    drill.properties.remove("keySignatures");
                }

                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    // Same navigation call as the clef dialog, but with the OPTIONS chooser type.
                    Navigator.navigateWith(shared.navigator, ChooserType.OPTIONS, options.screenKey, options.getArguments(), 1, 16);
                    return Unit.INSTANCE;
                }
            }
        }
        case 28: {
            LoginViewModel vm = (LoginViewModel)this.receiver;
            // Hides the avatar and marks it as pending.
            vm.avatarVisible.setValue(false);
            vm.avatarPending.setValue(true);
            return Unit.INSTANCE;
        }
        default: {
            // Ends the pending state either way; the avatar becomes visible only if it has already
            // been downloaded.
            LoginViewModel vm2 = (LoginViewModel)this.receiver;
            MutableState isDownloaded = vm2.avatarDownloaded;
            MutableState isPending = vm2.avatarPending;
            boolean downloaded = ((Boolean)isDownloaded.getValue()).booleanValue();
            MutableState isVisible = vm2.avatarVisible;
            if (downloaded) {
                isVisible.setValue(true);
                isPending.setValue(false);
            } else {
                isVisible.setValue(false);
                isPending.setValue(false);
            }

            return Unit.INSTANCE;
        }
        }

    }

    /** The leaderboard's own entry row (ActionInvoker, its restart block): LeaderboardComponents.EntryRow. */
    public static void run(LeaderboardEntry entry, boolean highlighted, boolean compact, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        LeaderboardComponents.EntryRow(entry, highlighted, compact, modifier, composer, changed, defaults);
    }
}
