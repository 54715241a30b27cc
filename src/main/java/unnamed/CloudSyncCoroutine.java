/*
 * Packs thirteen coroutine bodies into one SuspendLambda: kind picks the body, and subject,
 * context and target hold its captured values. Kind 0 creates empty .known marker files beside
 * each slot's cache file. Kind 2 encodes local slot JSON for upload but skips slots whose marker
 * exists, and kind 1 decodes downloaded slot payloads into JSON objects. Kinds 4, 5, 6, 9 and 10
 * reload when an id changes, kind 7 handles a finished drill, and kinds 8, 11 and 12 launch
 * children into the scope given to create. Every run goes through invoke, which calls create for a
 * fresh copy and then invokeSuspend.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Arity 2 matches the scope and continuation that invoke receives. Depending on kind, the result
 * is Unit, a slot map, a slot list or a launched Job.
 */
public final class CloudSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Any value above 11 reaches the
     * default branch, whose create rebuilds the copy as kind 12.
     */
    public final byte kind;
    /**
     * First captured value. It is not final because kinds 8, 11 and 12 leave it unset in the
     * constructor, and create then fills it with the coroutine scope.
     */
    public Object subject;
    /**
     * Second and third captured values. Their runtime types per kind are fixed by the casts in
     * create, so a wrong type fails there with ClassCastException.
     */
    public final Object context;
    public final Object target;

    /**
     * Kind-1 constructor. The argument order differs from the field order: the user reference goes
     * to target and the provider to context, which is how case 1 of invokeSuspend reads them.
     */
    public CloudSyncCoroutine(LinkedHashMap map, ObjectRef userRef, ICloudSyncProvider dispatcher, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.subject = map;
        this.target = userRef;
        this.context = dispatcher;
    }

    /**
     * General three-value constructor; the values are stored in order as subject, context and
     * target.
     */
    public CloudSyncCoroutine(Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.subject = first;
        this.context = second;
        this.target = third;
    }

    /**
     * Constructor for kinds 8, 11 and 12, whose subject is set afterwards by create.
     */
    public CloudSyncCoroutine(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = first;
        this.target = second;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: return new CloudSyncCoroutine((APICloudSyncStatus) this.subject, (ICloudSyncProvider) this.context, (APIUser) this.target, continuation, (byte) 0);
            case 1: return new CloudSyncCoroutine((LinkedHashMap) this.subject, (ObjectRef) this.target, (ICloudSyncProvider) this.context, continuation);
            case 2: return new CloudSyncCoroutine((Map) this.subject, (ICloudSyncProvider) this.context, (APIUser) this.target, continuation, (byte) 2);
            case 3: return new CloudSyncCoroutine((ToggleSource) this.subject, (Function0) this.context, (State) this.target, continuation, (byte) 3);
            case 4: return new CloudSyncCoroutine((String) this.subject, (String) this.context, (CustomProgramViewModel) this.target, continuation, (byte) 4);
            case 5: return new CloudSyncCoroutine((String) this.subject, (String) this.context, (ListState) this.target, continuation, (byte) 5);
            case 6: return new CloudSyncCoroutine((String) this.subject, (String) this.context, (CustomProgramViewModel3) this.target, continuation, (byte) 6);
            case 7: return new CloudSyncCoroutine((String) this.subject, (ProgramLoadResult) this.context, (DrillResultViewModel) this.target, continuation, (byte) 7);
            case 8: {
                CloudSyncCoroutine coroutine = new CloudSyncCoroutine((SessionScope) this.context, (SessionState) this.target, continuation, (byte) 8);
                coroutine.subject = value;
                return coroutine;
            }
            case 9: return new CloudSyncCoroutine((String) this.subject, (String) this.context, (LoadListener) this.target, continuation, (byte) 9);
            case 10: return new CloudSyncCoroutine((String) this.subject, (String) this.context, (ProgressViewModel) this.target, continuation, (byte) 10);
            case 11: {
                CloudSyncCoroutine coroutine = new CloudSyncCoroutine((EditorViewModel) this.context, (SessionScope) this.target, continuation, (byte) 11);
                coroutine.subject = value;
                return coroutine;
            }
            default: {
                CloudSyncCoroutine coroutine = new CloudSyncCoroutine((ScreenState) this.context, (SessionScope) this.target, continuation, (byte) 12);
                coroutine.subject = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 1: return ((CloudSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((CloudSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 8: return ((CloudSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                Object created = create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                ((CloudSyncCoroutine) created).invokeSuspend(unit);
                return unit;
            }
            default: return ((CloudSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // Children launched by kinds 8, 11 and 12 start UNDISPATCHED, so each runs in the calling
        // thread up to its first suspension before launch returns.
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        // Reload mode used by kinds 4, 5, 6 and 9 when the id changes.
        ProgramLoadMode loadMode = ProgramLoadMode.STATE;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object targetObject = this.target;
        Object contextObject = this.context;
        switch (this.kind) {
            case 0: {
                ResourceCloser.throwIfFailed(input);
                // Marks each uid listed in the sync status as known, with one marker file per slot
                // and uid pair.
                for (SlotEntry slotEntry : (List<SlotEntry>) ((APICloudSyncStatus) this.subject).uids) {
                    ICloudSyncProvider taskDispatcher = (ICloudSyncProvider) contextObject;
                    APIUser account = (APIUser) targetObject;
                    int slot = slotEntry.slot;
                    String uid = slotEntry.uid;
                    taskDispatcher.getClass();
                    // A failure is swallowed per slot, so one unwritable path does not stop the
                    // remaining markers. createNewFile leaves an existing marker untouched.
                    try {
                        // The marker path is the slot's cache file path plus .known, the same name
                        // kind 2 checks before encoding.
                        StringBuilder sb = new StringBuilder(ICloudSyncProvider.cacheFileFor(slot, account, uid).getPath());
                        sb.append(".known");
                        new File(sb.toString()).createNewFile();
                    } catch (Exception ignored) {
                    }
                }
                return unit;
            }
            case 1: {
                ResourceCloser.throwIfFailed(input);
                // The result is keyed by Slot plus the slot number, so slot 2 becomes Slot2, the
                // same keys kind 2 reads.
                LinkedHashMap slots = new LinkedHashMap<>();
                for (SyncData syncData : (Collection<SyncData>) ((LinkedHashMap) this.subject).values()) {
                    JsonObject parsed;
                    try {
                        // Base64 flag 2 is NO_WRAP. The decoded bytes are read as UTF-8 and handed
                        // with charTable to decodeXorBase64, and a null result counts as
                        // undecodable.
                        String decoded = ICloudSyncProvider.decodeXorBase64(new String(Base64.decode(syncData.data, 2), StandardCharsets.UTF_8), ICloudSyncProvider.charTable);
                        if (decoded != null) {
                            Json converter = ((ICloudSyncProvider) contextObject).primary;
                            converter.getClass();
                            JsonElement element = converter.decodeFromString(JsonElement.Companion.serializer(), decoded);
                            JsonElement.Companion jsonTypeToken = JsonElement.Companion;
                            element.getClass();
                            // Any exception in this block is caught below and leaves parsed null.
                            // That includes a payload that parses to a JSON array or primitive
                            // rather than an object.
                            if (element instanceof JsonObject) {
                                parsed = (JsonObject) element;
                            } else {
                                parsed = null;
                            }
                            if (parsed == null) {
                                JsonElementKt.getJsonObject(element);
                                throw null;
                            }
                        } else {
                            parsed = null;
                        }
                    } catch (Exception ignored) {
                        parsed = null;
                    }
                    if (parsed != null) {
                        slots.put("Slot" + syncData.slot, parsed);
                        continue;
                    }
                    // Reached only for an undecodable slot. The message combines user id, slot and
                    // uid, is written to the log and is also sent to ErrorReporter as a log line
                    // and as an exception.
                    int userId = ((APIUser) ((ObjectRef) targetObject).element).uid;
                    int slot = syncData.slot;
                    String uid = syncData.uid;
                    String message = HashCombiner.startWithInts("Cannot decrypt cloud sync data. User: ", userId, ", slot: ", slot, ", UID: ")
                            .append(uid).toString();
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    Log.e(AppLog.logger.tag, message);
                    ErrorReporter.log(message);
                    ErrorReporter.recordException(new IllegalStateException(message));
                    // One undecryptable slot invalidates the whole result
                    slots = null;
                    // Stops at the first failure, so later slots are neither decoded nor reported
                    // and the caller receives null.
                    break;
                }
                return slots;
            }
            case 2: {
                APIUser apiUser = (APIUser) targetObject;
                ICloudSyncProvider taskDispatcher = (ICloudSyncProvider) contextObject;
                ResourceCloser.throwIfFailed(input);
                // Holds one SyncData per slot, in order 0, 1, 2.
                ArrayList slotList = new ArrayList();
                // Exactly three slots are expected, under keys Slot0 to Slot2.
                for (int slot = 0; slot < 3; slot++) {
                    JsonObject slotData = (JsonObject) ((Map) this.subject).get("Slot" + slot);
                    long checksum = 0;
                    // One missing slot turns the whole result into null. Cache files already
                    // written for earlier slots in this loop stay on disk.
                    if (slotData == null) {
                        ErrorLog.logMissing(slot, " in local data", "Missing Slot");
                        return null;
                    }
                    String dataUid = ICloudSyncProvider.stringOf(slotData, "dataUID");
                    String encoded = "";
                    // Slots already marked as known are not re-encoded
                    if (!new File(StringConcat.join(ICloudSyncProvider.cacheFileFor(slot, apiUser, dataUid).getPath(), ".known")).exists()) {
                        // Only slots without a marker reach this step. Marked slots keep checksum
                        // 0 and an empty payload.
                        String json = slotData.toString();
                        char[] table = ICloudSyncProvider.charTable;
                        char[] chars = json.toCharArray();
                        chars.getClass();
                        char[] mixed = new char[chars.length];
                        for (int index = 0; index < chars.length; index++) {
                            // The table index wraps every 14 chars, so char 15 uses table[1]
                            // because 15 % 14 is 1. XOR with the same table char undoes the mix.
                            mixed[index] = (char) (chars[index] ^ table[index % 14]);
                        }
                        String mixedText = new String(mixed);
                        Charset charset = StandardCharsets.UTF_8;
                        // The mixed chars become UTF-8 bytes and are Base64-encoded with flag 2
                        // (NO_WRAP), so the text holds no line breaks.
                        byte[] bytes = mixedText.getBytes(charset);
                        bytes.getClass();
                        String base64 = Base64.encodeToString(bytes, 2);
                        base64.getClass();
                        // The uploaded payload is digestString's output. The checksum is the CRC32
                        // of that payload's UTF-8 bytes, a value from 0 to 2^32 - 1 held in a
                        // long.
                        String digest = ICloudSyncProvider.digestString(base64);
                        CRC32 crc32 = new CRC32();
                        byte[] digestBytes = digest.getBytes(charset);
                        digestBytes.getClass();
                        crc32.update(digestBytes);
                        long crcValue = crc32.getValue();
                        encoded = digest;
                        checksum = crcValue;
                    }
                    SyncData syncData = new SyncData(slot, checksum, dataUid, encoded);
                    slotList.add(syncData);
                    // Only freshly encoded slots are written to the cache; known slots still
                    // appear in the list with empty data.
                    if (encoded.length() > 0) {
                        taskDispatcher.writeCacheFile(apiUser, syncData);
                    }
                }
                return slotList;
            }
            case 3: {
                ToggleSource toggleSource = (ToggleSource) this.subject;
                ResourceCloser.throwIfFailed(input);
                State toggleState = (State) targetObject;
                EnterSpec defaultSpec = Flows.DEFAULT;
                // The callback runs only when the state value is true, the source is active and
                // its flow value is false; any other combination does nothing.
                if (((Boolean) toggleState.getValue()).booleanValue() && toggleSource.isActive() && !((Boolean) toggleSource.flow.getValue()).booleanValue()) {
                    ((Function0) contextObject).invoke();
                }
                return unit;
            }
            case 4: {
                ResourceCloser.throwIfFailed(input);
                String previousId = (String) this.subject;
                String currentId = (String) contextObject;
                // Reloads program state in STATE mode only when the previous and current ids
                // differ. The same guard protects kinds 5, 6, 9 and 10.
                if (!GraphRequestUtils.objectsEqual(previousId, currentId)) {
                    ((CustomProgramViewModel) targetObject).syncProgramState(loadMode);
                }
                return unit;
            }
            case 5: {
                ResourceCloser.throwIfFailed(input);
                String previousId = (String) this.subject;
                String currentId = (String) contextObject;
                // Same id-change guard as kind 4, here reloading through the list state.
                if (!GraphRequestUtils.objectsEqual(previousId, currentId)) {
                    ((ListState) targetObject).loadProgramState(loadMode);
                }
                return unit;
            }
            case 6: {
                ResourceCloser.throwIfFailed(input);
                String previousId = (String) this.subject;
                String currentId = (String) contextObject;
                // Same id-change guard, reloading the context of the third custom-program view
                // model.
                if (!GraphRequestUtils.objectsEqual(previousId, currentId)) {
                    ((CustomProgramViewModel3) targetObject).loadContext(loadMode);
                }
                return unit;
            }
            case 7: {
                // subject holds an error message, and null there means the drill finished without
                // error.
                ProgramLoadResult programLoadResult = (ProgramLoadResult) contextObject;
                DrillResultViewModel viewModel = (DrillResultViewModel) targetObject;
                String uid = viewModel.uid;
                ResourceCloser.throwIfFailed(input);
                String errorMessage = (String) this.subject;
                // On error the message is reported first. A failed load result then drives the
                // recovery. When the result is absent or marked successful, the editor selection
                // is updated with 0, the view model uid and 5.
                if (errorMessage != null) {
                    ErrorReporter.recordException(new IllegalStateException(errorMessage));
                    // A failed result shows a dialog for its code when one is set, then runs its
                    // callback if present and otherwise falls back to the same selection update.
                    if (programLoadResult != null && !programLoadResult.success) {
                        Integer code = programLoadResult.code;
                        if (code != null) {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            appContainer.dialogs().show(code, null, null);
                        }
                        Function0 action = programLoadResult.callback;
                        if (action != null) {
                            action.invoke();
                        } else {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            EditorSessions.updateSelection(appContainer.editorSession, 0, uid, 5);
                        }
                    } else {
                        AppContainer appContainer = AppContainer.shared;
                        if (appContainer == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        EditorSessions.updateSelection(appContainer.editorSession, 0, uid, 5);
                    }
                } else {
                    // Success path: registers observers for the screen-active and screen-inactive
                    // events under the view model's uid, then handles any pending program
                    // selection.
                    String activeUid = viewModel.uid;
                    LifecycleHandler activeObserver = new LifecycleHandler(viewModel, (byte) 1);
                    BaseViewModel.observe(viewModel, activeUid, LifecycleEvent.ON_SCREEN_ACTIVE, activeObserver);
                    String inactiveUid = viewModel.uid;
                    LifecycleHandler inactiveObserver = new LifecycleHandler(viewModel, (byte) 2);
                    BaseViewModel.observe(viewModel, inactiveUid, LifecycleEvent.ON_SCREEN_INACTIVE, inactiveObserver);
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    // A null selection means there is nothing to announce, so both the toasts and
                    // the reset below are skipped.
                    ProgramSelection dialogState = (ProgramSelection) appContainer.programsState().selection.getValue();
                    if (dialogState != null) {
                        int count = dialogState.count;
                        GameMode playMode = dialogState.mode;
                        int chapters = dialogState.chapters;
                        AppContainer toastContainer = AppContainer.shared;
                        if (toastContainer == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        ToastHolder toastHolder = (ToastHolder) toastContainer.toasts.getValue();
                        AppContainer resourceContainer = AppContainer.shared;
                        if (resourceContainer == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        // Toast texts come from the app context's resources, some filled with
                        // count or chapter numbers.
                        Resources resources = resourceContainer.getContext().getResources();
                        boolean classic = viewModel.isClassic();
                        AppEdition edition = AppEdition.CET;
                        // Classic and easy drills refresh and toast only in the CET edition; the
                        // custom-program branch has no edition check.
                        if (classic) {
                            if (ModeConfig.edition == edition) {
                                AppContainer refreshContainer = AppContainer.shared;
                                if (refreshContainer == null) {
                                    GraphRequestUtils.throwUninitialized("shared");
                                    throw null;
                                }
                                refreshContainer.refresh();
                                // Classic toasts: count 0 shows one fixed string. A positive count
                                // with exactly one chapter shows the count. Any other chapter
                                // value shows count and chapters, so count 3 with chapters 2 fills
                                // both placeholders. A negative count shows nothing.
                                if (playMode == GameMode.CLASSIC_MODE) {
                                    if (count == 0) {
                                        String string = resources.getString(2131756473);
                                        string.getClass();
                                        toastHolder.show(string);
                                    } else if (count > 0) {
                                        if (chapters == 1) {
                                            String string = resources.getString(2131756477, Integer.valueOf(count));
                                            string.getClass();
                                            toastHolder.show(string);
                                        } else {
                                            String string = resources.getString(2131756476, Integer.valueOf(count),
                                                    Integer.valueOf(chapters));
                                            string.getClass();
                                            toastHolder.show(string);
                                        }
                                    }
                                }
                            }
                        } else if (viewModel.isEasy()) {
                            if (ModeConfig.edition == edition) {
                                AppContainer refreshContainer = AppContainer.shared;
                                if (refreshContainer == null) {
                                    GraphRequestUtils.throwUninitialized("shared");
                                    throw null;
                                }
                                refreshContainer.refresh();
                                // Easy toasts depend only on chapters: 0 shows a fixed string, a
                                // positive value shows the unlocked chapter number, and a negative
                                // value shows nothing.
                                if (playMode == GameMode.EASY_MODE) {
                                    if (chapters == 0) {
                                        String string = resources.getString(2131756475);
                                        string.getClass();
                                        toastHolder.show(string);
                                    } else if (chapters > 0) {
                                        String string = resources.getString(R.string.toast_chapter_unlocked,
                                                Integer.valueOf(chapters));
                                        string.getClass();
                                        toastHolder.show(string);
                                    }
                                }
                            }
                        } else if (viewModel.isCustomProgramDrill()) {
                            CustomProgram customProgram = viewModel.customProgram;
                            // Without a custom program this calls Logger2.throwIllegalState and
                            // returns null, which skips the selection reset below.
                            if (customProgram == null) {
                                Logger2.throwIllegalState("Required value was null.");
                                return result;
                            }
                            // Toasts only for progressively unlocked programs whose selection mode
                            // is CUSTOM_PROGRAM, using the same chapter rules as easy mode.
                            if (customProgram.isProgressivelyUnlocked() && playMode == GameMode.CUSTOM_PROGRAM) {
                                if (chapters == 0) {
                                    String string = resources.getString(R.string.toast_custom_program_finished);
                                    string.getClass();
                                    toastHolder.show(string);
                                } else if (chapters > 0) {
                                    String string = resources.getString(R.string.toast_chapter_unlocked,
                                            Integer.valueOf(chapters));
                                    string.getClass();
                                    toastHolder.show(string);
                                }
                            }
                        }
                        AppContainer resetContainer = AppContainer.shared;
                        if (resetContainer == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        // After the reset a later run finds a null selection and shows no toast
                        // for it again.
                        resetContainer.programsState().selection.setValue(null);
                    }
                }
                result = unit;
                return result;
            }
            case 8: {
                ResourceCloser.throwIfFailed(input);
                // subject is the scope passed to create. Both children share the session scope and
                // state, and the Job of the second launch is returned.
                CoroutineScope provider = (CoroutineScope) this.subject;
                SessionScope sessionScope = (SessionScope) contextObject;
                SessionState sessionCallback = (SessionState) targetObject;
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new SuspendInvokeTask(sessionScope, sessionCallback, null, (byte) 1));
                return BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new SuspendInvokeTask(sessionScope, sessionCallback, null, (byte) 2));
            }
            case 9: {
                ResourceCloser.throwIfFailed(input);
                String previousId = (String) this.subject;
                String currentId = (String) contextObject;
                if (!GraphRequestUtils.objectsEqual(previousId, currentId)) {
                    LoadListener loadListener = (LoadListener) targetObject;
                    loadListener.getClass();
                    loadListener.load(loadMode);
                }
                return unit;
            }
            case 10: {
                ResourceCloser.throwIfFailed(input);
                String previousId = (String) this.subject;
                String currentId = (String) contextObject;
                if (!GraphRequestUtils.objectsEqual(previousId, currentId)) {
                    ProgressViewModel progressViewModel = (ProgressViewModel) targetObject;
                    // The session id is refreshed only while the editor session is at this view
                    // model's screen tag route; a null tag fails at getClass.
                    String screenTag = progressViewModel.getScreenTag();
                    screenTag.getClass();
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    if (appContainer.editorSession.isAtRoute(screenTag)) {
                        progressViewModel.refreshSessionId();
                    }
                }
                return unit;
            }
            case 11: {
                ResourceCloser.throwIfFailed(input);
                CoroutineScope provider = (CoroutineScope) this.subject;
                EditorViewModel editorViewModel = (EditorViewModel) contextObject;
                ScreenState screenState = editorViewModel.state;
                SessionScope sessionScope = (SessionScope) targetObject;
                // One LambdaWrap is shared by the second and third launched coroutines.
                LambdaWrap lambdaWrap = new LambdaWrap(screenState, editorViewModel, (byte) 27);
                // Three children are launched in order. With UNDISPATCHED start each runs to its
                // first suspension before the next launch.
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new ScreenAction(screenState, sessionScope, null, (byte) 0));
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new SuspendTaskLambda(editorViewModel, screenState, sessionScope, lambdaWrap, null, (byte) 10));
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new ScreenAction(screenState, sessionScope, lambdaWrap, null, (byte) 29));
                return unit;
            }
            default: {
                ResourceCloser.throwIfFailed(input);
                CoroutineScope provider = (CoroutineScope) this.subject;
                ScreenState screenState = (ScreenState) contextObject;
                SessionScope sessionScope = (SessionScope) targetObject;
                // Launches three ScreenAction children and returns the Job of the last one, whose
                // constructor takes scope and state in swapped order.
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new ScreenAction(screenState, sessionScope, null, (byte) 1));
                BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new ScreenAction(screenState, sessionScope, null, (byte) 2));
                return BuildersKt.launch(provider, EmptyCoroutineContext.INSTANCE, start, new ScreenAction(sessionScope, screenState, null));
            }
        }
    }
}
