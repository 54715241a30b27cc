/*
 * Hosts nineteen unrelated coroutine bodies in one SuspendLambda, selected by the stateIndex byte
 * fixed at construction. The bodies cover shortcut reporting and publishing, refreshing and saving
 * custom drills, swapping a job slot, an interruptible blocking call, sound-bank downloads and
 * several UI state updates. invoke builds a fresh task through create and runs its invokeSuspend
 * with Unit. create keeps the captured receiver and argument, except at six indices, which take
 * invoke's first argument as the receiver instead. Each body passes the incoming result to
 * HttpMethodValidator.throwOnFailure, and any throwable leaves through rethrow.
 */
package unnamed;

import kotlinx.coroutines.Job;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which body invoke, create and invokeSuspend run. Values 0 to 17 have their own case,
     * and any other value falls to the last body, which create always rebuilds with 18.
     */
    public final byte stateIndex;
    /**
     * Not final because create assigns it after construction for indices 3, 5, 10, 11, 14 and 17,
     * whose receiver is the value passed to invoke rather than one captured earlier.
     */
    public Object receiver;
    /**
     * The captured input for the body, cast per index: a shortcut id, a drill, a set of names, a
     * callback, a channel and so on.
     */
    public final Object argument;

    /**
     * Used by the bodies that capture both a receiver and an argument up front; create copies both
     * into each new task.
     */
    public SuspendLambdaTask(Object receiver, Object argument, Continuation continuation, byte b) {
        super(2, continuation);
        this.stateIndex = b;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.stateIndex;
        Object obj3 = Unit.INSTANCE;
        // Indices 3, 5, 10, 14 and 17 return the body's own result (a Boolean, a Job or the
        // block's value). Every other index runs the body and returns Unit whatever the body
        // produced, so the null from the error paths of cases 2 and 8 never reaches the caller.
        // The first argument is cast to Provider, Rank or MapProvider to suit the index, so a
        // receiver of the wrong type fails here with ClassCastException.
        switch (b) {
            case 0:
                SuspendLambdaTask suspendLambdaTask = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask.invokeSuspend(obj3);
                return obj3;
            case 1:
                SuspendLambdaTask suspendLambdaTask2 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask2.invokeSuspend(obj3);
                return obj3;
            case 2:
                SuspendLambdaTask suspendLambdaTask3 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask3.invokeSuspend(obj3);
                return obj3;
            case 3:
                return ((SuspendLambdaTask) create((Provider) obj, (Continuation) obj2)).invokeSuspend(obj3);
            case 4:
                SuspendLambdaTask suspendLambdaTask4 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask4.invokeSuspend(obj3);
                return obj3;
            case 5:
                return ((SuspendLambdaTask) create((Rank) obj, (Continuation) obj2)).invokeSuspend(obj3);
            case 6:
                SuspendLambdaTask suspendLambdaTask5 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask5.invokeSuspend(obj3);
                return obj3;
            case 7:
                SuspendLambdaTask suspendLambdaTask6 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask6.invokeSuspend(obj3);
                return obj3;
            case 8:
                SuspendLambdaTask suspendLambdaTask7 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask7.invokeSuspend(obj3);
                return obj3;
            case 9:
                SuspendLambdaTask suspendLambdaTask8 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask8.invokeSuspend(obj3);
                return obj3;
            case 10:
                return ((SuspendLambdaTask) create((Provider) obj, (Continuation) obj2)).invokeSuspend(obj3);
            case 11:
                SuspendLambdaTask suspendLambdaTask9 = (SuspendLambdaTask) create((MapProvider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask9.invokeSuspend(obj3);
                return obj3;
            case 12:
                SuspendLambdaTask suspendLambdaTask10 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask10.invokeSuspend(obj3);
                return obj3;
            case 13:
                SuspendLambdaTask suspendLambdaTask11 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask11.invokeSuspend(obj3);
                return obj3;
            case 14:
                return ((SuspendLambdaTask) create((MapProvider) obj, (Continuation) obj2)).invokeSuspend(obj3);
            case 15:
                SuspendLambdaTask suspendLambdaTask12 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask12.invokeSuspend(obj3);
                return obj3;
            case 16:
                SuspendLambdaTask suspendLambdaTask13 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask13.invokeSuspend(obj3);
                return obj3;
            case 17:
                return ((SuspendLambdaTask) create((Provider) obj, (Continuation) obj2)).invokeSuspend(obj3);
            default:
                SuspendLambdaTask suspendLambdaTask14 = (SuspendLambdaTask) create((Provider) obj, (Continuation) obj2);
                obj3 = Unit.INSTANCE;
                suspendLambdaTask14.invokeSuspend(obj3);
                return obj3;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte b = this.stateIndex;
        Object obj2 = this.argument;
        // Indices that captured a receiver keep it and ignore obj. Indices 3, 5, 10, 11, 14 and 17
        // are built with only the argument and take obj as their receiver, which is how invoke's
        // first argument reaches their body.
        switch (b) {
            case 0:
                return new SuspendLambdaTask((Context) this.receiver, (String) obj2, completion, (byte) 0);
            case 1:
                return new SuspendLambdaTask((Context) this.receiver, (ShortcutItem) obj2, completion, (byte) 1);
            case 2:
                return new SuspendLambdaTask((ObjectRef) this.receiver, (PrefMap) this.argument, completion, (byte) 2);
            case 3:
                SuspendLambdaTask lambdaTask = new SuspendLambdaTask((RunnerSlot) obj2, completion, (byte) 3);
                lambdaTask.receiver = obj;
                return lambdaTask;
            case 4:
                return new SuspendLambdaTask((CustomProgramViewModel2) this.receiver, (String) this.argument, completion, (byte) 4);
            case 5:
                SuspendLambdaTask lambdaTask2 = new SuspendLambdaTask((Rank) obj2, completion, (byte) 5);
                lambdaTask2.receiver = obj;
                return lambdaTask2;
            case 6:
                return new SuspendLambdaTask((Function0) this.receiver, (fh3) this.argument, completion, (byte) 6);
            case 7:
                return new SuspendLambdaTask((DrillResultViewModel) this.receiver, (CustomDrill) this.argument, completion, (byte) 7);
            case 8:
                return new SuspendLambdaTask((DrillState) this.receiver, (CustomDrill) this.argument, completion, (byte) 8);
            case 9:
                return new SuspendLambdaTask((DrillSession) this.receiver, (CustomDrill) this.argument, completion, (byte) 9);
            case 10:
                SuspendLambdaTask lambdaTask3 = new SuspendLambdaTask((Function0) obj2, completion, (byte) 10);
                lambdaTask3.receiver = obj;
                return lambdaTask3;
            case 11:
                SuspendLambdaTask lambdaTask4 = new SuspendLambdaTask((Function1) obj2, completion, (byte) 11);
                lambdaTask4.receiver = obj;
                return lambdaTask4;
            case 12:
                return new SuspendLambdaTask((ArrayList) this.receiver, (RecordHolder) this.argument, completion, (byte) 12);
            case 13:
                return new SuspendLambdaTask((SessionHolder) this.receiver, (SessionInfo) this.argument, completion, (byte) 13);
            case 14:
                SuspendLambdaTask lambdaTask5 = new SuspendLambdaTask((Set) obj2, completion, (byte) 14);
                lambdaTask5.receiver = obj;
                return lambdaTask5;
            case 15:
                return new SuspendLambdaTask((SoundBankDownloader) this.receiver, (ArrayList) this.argument, completion, (byte) 15);
            case 16:
                return new SuspendLambdaTask((SoundBankViewModel) this.receiver, (PreviewState) this.argument, completion, (byte) 16);
            case 17:
                SuspendLambdaTask lambdaTask6 = new SuspendLambdaTask((SnackChannel) obj2, completion, (byte) 17);
                lambdaTask6.receiver = obj;
                return lambdaTask6;
            default:
                return new SuspendLambdaTask((Activity) this.receiver, (StatusBarStyle) this.argument, completion, (byte) 18);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte c = this.stateIndex;
            Object result2 = null;
            switch (c) {
                case 0:
                    HttpMethodValidator.throwOnFailure(result);
                    // Any IllegalStateException raised while reporting usage or reading the cached
                    // shortcuts is swallowed, and the body still ends with Unit.
                    try {
                        Context context = (Context) this.receiver;
                        String id = (String) this.argument;
                        context.getClass();
                        // Usage is reported to the platform ShortcutManager only from API 25 on.
                        // Below that, the body goes straight to the cached shortcut list.
                        if (Build.VERSION.SDK_INT >= 25) {
                            ShortcutHelper.reportShortcutUsed(ShortcutHelper.asShortcutManager(context.getSystemService(ShortcutHelper.getServiceName())), id);
                        }
                        List cachedShortcuts = (ArrayList) ErrorReporter.getShortcuts(context);
                        Iterator it2 = cachedShortcuts.iterator();
                        if (it2.hasNext()) {
                            if (it2.next() == null) {
                                Collections.singletonList(id);
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    } catch (IllegalStateException e2) {
                        // ignored
                    }
                    return Unit.INSTANCE;
                case 1: {
                    HttpMethodValidator.throwOnFailure(result);
                    Context context = (Context) this.receiver;
                    List<ShortcutItem> shortcuts = ListUtils.copyList((ShortcutItem) this.argument);
                    if (Build.VERSION.SDK_INT <= 32) {
                        // On API 32 and below the list is re-wrapped in a new ArrayList and each
                        // item is dereferenced, so a null item fails with NullPointerException
                        // before anything is published.
                        shortcuts = new ArrayList(shortcuts);
                        for (ShortcutItem item : shortcuts) {
                            item.getClass();
                        }
                    }
                    if (Build.VERSION.SDK_INT <= 29) {
                        // The loop walks a separate copy so that shortcuts.remove can drop items
                        // without disturbing the iterator in use.
                        Collection collection = new ArrayList(shortcuts);
                        Iterator iter = collection.iterator();
                        while (true) {
                            if (!iter.hasNext()) {
                                break;
                            }
                            ShortcutItem it3 = (ShortcutItem) iter.next();
                            IconCompat icon = it3.icon;
                            if (icon != null) {
                                // Only URI-backed icons are rewritten on API 29 and below.
                                // IconCompat type 6 (adaptive URI) becomes type 5 (adaptive
                                // bitmap), and type 4 (plain URI) becomes type 1 (bitmap), with
                                // the decoded bitmap stored in mObj1. Icons of other types are
                                // kept unchanged.
                                int type = icon.mType;
                                if (type != 6 && type != 4) {
                                    continue;
                                }
                                InputStream stream = icon.getUriInputStream(context);
                                if (stream != null) {
                                    Bitmap bitmap;
                                    try {
                                        bitmap = BitmapFactory.decodeStream(stream);
                                    } finally {
                                        // The stream is closed whether or not decoding succeeds,
                                        // and any failure to close it is ignored.
                                        try {
                                            stream.close();
                                        } catch (IOException closeFailure) {
                                            // ignored
                                        }
                                    }
                                    if (bitmap != null) {
                                        if (type == 6) {
                                            IconCompat newIcon = new IconCompat(5);
                                            newIcon.mObj1 = bitmap;
                                            it3.icon = newIcon;
                                            continue;
                                        }
                                        IconCompat newIcon2 = new IconCompat(1);
                                        newIcon2.mObj1 = bitmap;
                                        it3.icon = newIcon2;
                                        continue;
                                    }
                                }
                            }
                            // Reached when an item has no icon, or when its URI icon yields no
                            // stream or no bitmap, so such shortcuts are left out of what gets
                            // published.
                            shortcuts.remove(it3);
                        }
                    }
                    // From API 25 on, the shortcuts are converted to ShortcutInfo and set as the
                    // dynamic shortcuts. If setDynamicShortcuts reports false, the body returns
                    // Unit before touching the saver.
                    if (Build.VERSION.SDK_INT >= 25) {
                        ArrayList list = new ArrayList<>();
                        for (ShortcutItem shortcut : shortcuts) {
                            list.add(shortcut.toShortcutInfo());
                        }
                        if (!ShortcutHelper.setDynamicShortcuts(ShortcutHelper.asShortcutManager(context.getSystemService(ShortcutHelper.getServiceName())), list)) {
                            return Unit.INSTANCE;
                        }
                    }
                    // The saver is resolved once and kept in the static ErrorReporter.saver. The
                    // androidx.sharetarget implementation is looked up by reflection without
                    // initializing the class and obtained through its static getInstance. Any
                    // failure in that lookup leaves a plain ShortcutSaver in its place.
                    if (ErrorReporter.saver == null) {
                        try {
                            ErrorReporter.saver = (ShortcutSaver) Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl", false, ErrorReporter.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context);
                        } catch (Exception e3) {
                            // falls back to the default saver below
                        }
                        if (ErrorReporter.saver == null) {
                            ErrorReporter.saver = new ShortcutSaver();
                        }
                    }
                    ErrorReporter.saver.getClass();
                    List shortcutList = (ArrayList) ErrorReporter.getShortcuts(context);
                    Iterator it = shortcutList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return Unit.INSTANCE;
                        } else {
                            it.next().getClass();
                            SneakyThrows.throwClassCastException();
                            return result2;
                        }
                    }
                }
                case 2: {
                    HttpMethodValidator.throwOnFailure(result);
                    // The receiver is an ObjectRef whose element holds the list of drill names to
                    // refresh.
                    Iterator it4 = ((List) ((ObjectRef) this.receiver).element).iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        String name = (String) it4.next();
                        // Only names that have a stored key are refreshed: the name "Scales" is
                        // looked up as "customDrill_Scales" in the PrefMap, and names without such
                        // a key are skipped.
                        if (((PrefMap) this.argument).containsKey("customDrill_" + name)) {
                            CustomDrill instance = AppUtil.loadDrill(name);
                            if (instance != null) {
                                AppUtil.updateDrillTexts(name, instance);
                            } else {
                                // A stored key whose drill cannot be loaded stops the whole loop,
                                // logging an error and returning null, so later names are not
                                // refreshed.
                                Logger2.logError("Required value was null.");
                                return result2;
                            }
                        }
                    }
                }
                case 3: {
                    HttpMethodValidator.throwOnFailure(result);
                    Provider provider = (Provider) this.receiver;
                    RunnerSlot holder = (RunnerSlot) this.argument;
                    AtomicReference mref = holder.callbackRef;
                    // Takes the previous job out of the slot, leaving it null, and hands that job
                    // to the new coroutine's body together with the holder.
                    Job callback = (Job) mref.getAndSet(null);
                    Job node = BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiBranchSuspendLambda(callback, holder, null, (byte) 5));
                    int action;
                    // The new job is installed only while the slot is still empty. If another job
                    // got there first, the result is false, and the new job keeps running without
                    // being stored. A failed compareAndSet is retried only when the slot has gone
                    // back to null by the time it is read.
                    while (true) {
                        if (mref.compareAndSet(null, node)) {
                            action = 1;
                            break;
                        }
                        if (mref.get() != null) {
                            action = 0;
                            break;
                        }
                    }
                    return action != 0;
                }
                case 4:
                    HttpMethodValidator.throwOnFailure(result);
                    ((CustomProgramViewModel2) this.receiver).loadProgram((String) this.argument, ProgramLoadMode.STATE);
                    return Unit.INSTANCE;
                case 5: {
                    HttpMethodValidator.throwOnFailure(result);
                    Rank rank = (Rank) this.receiver;
                    // True only when the receiver is a ResultPair whose value is at most the
                    // argument's. Values 3 and 5 give true, 5 and 3 give false, and a receiver
                    // that is not a ResultPair gives false without any comparison.
                    return (rank instanceof ResultPair) && rank.value <= ((Rank) this.argument).value;
                }
                case 6: {
                    HttpMethodValidator.throwOnFailure(result);
                    ((fh3) this.argument).setValue(Boolean.FALSE);
                    // The flag held in the argument is cleared before the optional callback runs,
                    // so the callback already sees it false. A null callback is allowed and simply
                    // skipped.
                    Function0 onSelected = (Function0) this.receiver;
                    if (onSelected != null) {
                        onSelected.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    HttpMethodValidator.throwOnFailure(result);
                    ((DrillResultViewModel) this.receiver).customDrillUid = AppUtil.saveEntry((CustomDrill) this.argument);
                    // Sync is triggered only after the uid returned by saveEntry has been stored
                    // on the view model.
                    AppUtil.triggerSyncIfModified();
                    return Unit.INSTANCE;
                case 8: {
                    HttpMethodValidator.throwOnFailure(result);
                    String name = ((DrillState) this.receiver).customDrillUid;
                    // Depends on a uid already set on the DrillState. Without one, the body logs
                    // an error, returns null and saves nothing.
                    if (name != null) {
                        AppUtil.saveRecord(name, (CustomDrill) this.argument);
                        AppUtil.triggerSyncIfModified();
                        return Unit.INSTANCE;
                    }
                    Logger2.logError("Required value was null.");
                    return result2;
                }
                case 9:
                    HttpMethodValidator.throwOnFailure(result);
                    ((DrillSession) this.receiver).customDrillUid = AppUtil.saveEntry((CustomDrill) this.argument);
                    // The drill's route then names the stored drill and its save (as DrillSession
                    // reads them): a restart and the results know the drill as saved.
                    DrillSession savedDrill = (DrillSession) this.receiver;
                    // The params returned by put replace the old ones before updateEntry writes
                    // them under drillId, so the editor receives both new entries.
                    savedDrill.drillParams = savedDrill.drillParams.put(savedDrill.customDrillUid, "customDrillUID").put(Boolean.TRUE, "hasBeenSaved");
                    AppContainer.shared.editor.updateEntry(savedDrill.drillId, savedDrill.drillParams);
                    AppUtil.triggerSyncIfModified();
                    return Unit.INSTANCE;
                case 10: {
                    Provider provider = (Provider) this.receiver;
                    HttpMethodValidator.throwOnFailure(result);
                    // The Job found in this context is the one the interruptible state registers
                    // with below.
                    CoroutineContext currentContext = provider.provide();
                    Function0 block = (Function0) this.argument;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptibleState state = new InterruptibleState();
                        // registerHandler receives the state itself as the handler, and the
                        // returned handle is kept on the state before the block starts.
                        state.completionHandle = JobHooks.registerHandler(JobHooks.jobOf(currentContext), true, state);
                        // run the block once the state is 0 (claimed), 2 or 3; any other state is rejected
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptibleState.STATE_OFFSET;
                            int current = unsafe.getIntVolatile(state, offset);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    InterruptibleState.rejectState(current);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                                continue;
                            }
                            try {
                                // The block's value is returned as is and becomes invoke's result
                                // for index 10.
                                return block.invoke();
                            } finally {
                                // release runs whether the block returns normally or throws.
                                state.release();
                            }
                        }
                    } catch (InterruptedException cancelledBlockingException) {
                        // An InterruptedException from the guarded block surfaces as a
                        // CancellationException with the InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(cancelledBlockingException);
                    }
                }
                case 11: {
                    HttpMethodValidator.throwOnFailure(result);
                    MapProvider holderVar = (MapProvider) this.receiver;
                    ((Function1) this.argument).invoke(holderVar);
                    // The callback's own return value is dropped, and the body returns Unit.
                    return Unit.INSTANCE;
                }
                case 12: {
                    HttpMethodValidator.throwOnFailure(result);
                    ArrayList list2 = (ArrayList) this.receiver;
                    RecordHolder source = (RecordHolder) this.argument;
                    // An empty list ends the body at once with Unit, and nothing is read from the
                    // RecordHolder.
                    if (list2.size() <= 0) {
                        return Unit.INSTANCE;
                    }
                    if (list2.get(0) != null) {
                        SneakyThrows.throwClassCastException();
                        return result2;
                    }
                    source.getClass();
                    List records = AppUtil.readRecord(source).items.list;
                    new ArrayList<>(records.size());
                    if (records.size() <= 0) {
                        throw null;
                    }
                    records.get(0).getClass();
                    SneakyThrows.throwClassCastException();
                    return result2;
                }
                case 13: {
                    HttpMethodValidator.throwOnFailure(result);
                    SessionHolder sessionHolder = (SessionHolder) this.receiver;
                    sessionHolder.session = (SessionInfo) this.argument;
                    // refresh is called only after the new session has been stored on the holder.
                    sessionHolder.refresh();
                    return Unit.INSTANCE;
                }
                case 14: {
                    HttpMethodValidator.throwOnFailure(result);
                    // Collects the name of every key in the provider's map, then checks whether
                    // the requested names go beyond those names.
                    Iterable entries = (Iterable) ((MapProvider) this.receiver).getMap().keySet();
                    Collection entryNames = new ArrayList<>(jn0.R(entries, 10));
                    Iterator entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        entryNames.add(((NamedEntry) entryIterator.next()).name);
                    }
                    Set names = (Set) this.argument;
                    boolean changed = false;
                    // True for the KeySets.ALL set itself, compared by identity, or when some
                    // requested name is absent. With map names a and b, the set {b, c} gives true,
                    // {a} gives false and an empty set gives false.
                    if (names == KeySets.ALL) {
                        changed = true;
                    } else if (!names.isEmpty()) {
                        for (Object it5 : names) {
                            if (!entryNames.contains((String) it5)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                    return changed;
                }
                case 15: {
                    HttpMethodValidator.throwOnFailure(result);
                    SoundBankDownloader preview = (SoundBankDownloader) this.receiver;
                    // The selected bank is applied before any status refresh or download starts.
                    preview.applySelectedBank();
                    Iterator it6 = ((ArrayList) this.argument).iterator();
                    while (true) {
                        if (!it6.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        SoundBank status = (SoundBank) it6.next();
                        preview.updateStatus(status);
                        // A bank with any status other than NOT_DOWNLOADED is left as it is; a
                        // bank that is not downloaded gets startDownload.
                        if (preview.getStatus(status) != DownloadStatus.NOT_DOWNLOADED) {
                            continue;
                        }
                        preview.startDownload(status);
                        // If a bank is still NOT_DOWNLOADED right after startDownload, the body
                        // returns at once, and later banks in the list are neither refreshed nor
                        // downloaded.
                        if (preview.getStatus(status) == DownloadStatus.NOT_DOWNLOADED) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                case 16: {
                    HttpMethodValidator.throwOnFailure(result);
                    ev3 result5 = ((SoundBankViewModel) this.receiver).pendingChoice;
                    PreviewState choice = (PreviewState) this.argument;
                    choice.getClass();
                    Dispatchers main = Dispatchers.INSTANCE;
                    MainCoroutineDispatcher immediate = Dispatchers.getMain();
                    // PreviewStopped clears the pending choice. PreviewError clears it and shows
                    // the sound_bank_preview_error message. Any other state leaves the pending
                    // choice unchanged.
                    if (choice.equals(PreviewStopped.INSTANCE)) {
                        result5.setValue(null);
                    } else {
                        if (choice instanceof PreviewError) {
                            result5.setValue(null);
                            AppContainer shared = AppContainer.shared;
                            // With no shared container, the error path throws through
                            // throwUninitialized instead of showing the message.
                            if (shared != null) {
                                shared.getNotifier().show(R.string.sound_bank_preview_error, null, null);
                            } else {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    HttpMethodValidator.throwOnFailure(result);
                    Provider provider2 = (Provider) this.receiver;
                    // Launches two SnackPump coroutines, modes 1 and 2, on the same SnackChannel
                    // in the provider scope; only the second Job is returned.
                    BuildersKt.launch(provider2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnackPump((SnackChannel) this.argument, null, (byte) 1));
                    return BuildersKt.launch(provider2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnackPump((SnackChannel) this.argument, null, (byte) 2));
                }
                default: {
                    HttpMethodValidator.throwOnFailure(result);
                    Activity activity = (Activity) this.receiver;
                    // A null activity skips both steps. Otherwise the static style override is set
                    // before applyStatusBarStyle is called with the activity.
                    if (activity != null) {
                        UiHelpers.styleOverride = (StatusBarStyle) this.argument;
                        UiHelpers.applyStatusBarStyle(activity);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable from a body leaves through rethrow unchanged, without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Leaves receiver null; create sets it right afterwards for the indices that take invoke's
     * first argument.
     */
    public SuspendLambdaTask(Object argument, Continuation continuation, byte b) {
        super(2, continuation);
        this.stateIndex = b;
        this.argument = argument;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is and the declared
        // RuntimeException is never actually returned. Callers write throw rethrow(...) only so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
