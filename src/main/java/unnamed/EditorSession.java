/*
 * Carries several unrelated jobs chosen by kind, reusing lock, state and pending differently for
 * each. Most navigation methods pass matchesRoute first, so a non-null route must be the top
 * entry's. They then hand an action to runInSnapshot, which applies it in a nested mutable
 * snapshot and reports the old and new top entries to the RouteListener in lock. The
 * MouseSelectionObserver callbacks gate on focus and layout and move the selection through
 * moveCursor, which also forgets a remembered multi-click range once the selection leaves it.
 * enqueue and drain share a listener queue under the lock monitor, with pending marking a drain in
 * progress.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import androidx.collection.LongSparseArray;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Roles by kind: 0 message (lock holds the text, state an optional exception), 1 navigation (lock
 * a RouteListener, state a NavigationStack), 2 pointer event (state a PointerInputEvent), 3 selection
 * layout (state a SelectableInfo), 4 text-field gestures (state a TextFieldSelectionManager, lock the
 * remembered TextRange), 5 task queue (lock the monitor, state an ArrayDeque). Calling a method
 * meant for another kind fails its cast.
 */
public class EditorSession implements MouseSelectionObserver {
   /**
    * Kind-0 instance with null text and no exception, created with pending true.
    */
   public static final EditorSession EMPTY = new EditorSession((byte) 0, null, null, true);
   // Selects the role of this instance; the meaning of lock and state depends on it.
   public final byte kind;
   /**
    * For kind 3 this holds a Selection, which differs requires to be non-null.
    */
   public Object lock;
   /**
    * Meaning depends on kind: the re-entry guard of runInSnapshot for navigation, the
    * drain-in-progress flag for the task queue, the multi-click flag for text-field gestures, and
    * the isStartHandle value that toString and differs read for kind 3.
    */
   public boolean pending;
   public Object state;

   public EditorSession(byte kind, Object lock, Object state, boolean pending) {
      this.kind = kind;
      this.pending = pending;
      this.lock = lock;
      this.state = state;
   }

   /**
    * Task-queue session: a fresh Object serves as the monitor, and state stays null until the
    * first enqueue creates the deque.
    */
   public EditorSession() {
      this((byte) 5, new Object(), (Object) null, false);
   }

   /**
    * state is set after the delegating constructor call, and pushing MAIN leaves the stack
    * non-empty from the start, which getCurrent and runInSnapshot expect.
    */
   public EditorSession(RouteListener rl) {
      this((byte) 1, rl, (Object) null, false);
      NavigationStack stack = new NavigationStack();
      this.state = stack;
      stack.push(ChooserType.MAIN, (ArgumentBundle) null);
   }

   public EditorSession(LongSparseArray<PointerInputChange> finder, PointerInputEvent state) {
      this((byte) 2, finder, state, false);
   }

   /**
    * Starts with no remembered range; since no TextRange equals a null lock, the first moveCursor
    * call clears the initial pending flag.
    */
   public EditorSession(TextFieldSelectionManager field) {
      this((byte) 4, (Object) null, field, true);
   }

   public static EditorSession ofMessage(String message) {
      EditorSession session = new EditorSession((byte) 0, message, null, false);
      return session;
   }

   public static EditorSession ofError(String message, Exception error) {
      EditorSession session = new EditorSession((byte) 0, message, error, false);
      return session;
   }

   /**
    * Bit 4 of mask drops args, so mask 4 yields null route args. No route check is made here,
    * unlike updateSelection and navigate.
    */
   public static void navigateTo(EditorSession session, ChooserType screen, ArgumentBundle args, int mask) {
      ArgumentBundle routeArgs = (mask & 4) != 0 ? null : args;
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      session.runInSnapshot(new QueuedTask(session, screen, routeArgs, (byte) 3));
   }

   /**
    * Bit 1 of mask forces selection to 1, so updateSelection(s, 5, r, 1) acts as selection 1;
    * nothing runs unless route is null or the top entry's.
    */
   public static void updateSelection(EditorSession session, int selection, String route, int mask) {
      if ((mask & 1) != 0) {
         selection = 1;
      }

      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (!session.matchesRoute(route)) {
         return;
      }

      session.runInSnapshot(new BoundAction(selection, session, (byte) 0));
   }

   /**
    * Bit 4 of mask drops args and bit 8 zeroes index; entities stays null. With mask 28, 28 & 4
    * and 28 & 8 are both non-zero, so args become null and index 0; with mask 24, 24 & 4 is 0, so
    * args are kept while index still becomes 0.
    */
   public static void navigate(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
      session.navigateRoute(screen, route, (mask & 4) != 0 ? null : args, (mask & 8) != 0 ? 0 : index, null);
   }

   /**
    * Unlike the route-guarded methods, this acts when the route is anywhere on the stack, not only
    * on top; an unknown route does nothing.
    */
   public final void updateEntry(String route, ArgumentBundle args) {
      NavigationEntry entry = this.findRoute(route);
      if (entry == null) {
         return;
      }

      this.runInSnapshot(new PitchDetectionTask(this, route, entry, args, (byte) 2));
   }

   /**
    * The new range is compared with lock; once it differs, pending stays false until a later
    * multi-click onStart sets it again, even if the selection returns to the remembered range. A
    * collapsed result, start equal to end such as 4..4, selects the cursor handle; anything else
    * the selection handles.
    */
   public final long moveCursor(TextFieldValue value, long offset, boolean extend, SelectionAdjustment adjustment) {
      TextFieldSelectionManager field = (TextFieldSelectionManager) this.state;
      long result = field.moveCursorTo(value, offset, extend, false, adjustment, false, null);
      if (!new TextRange(result).equals(this.lock)) {
         this.pending = false;
      }

      field.setSelectionKind(TextRange.getCollapsed(result) ? HandleState.Cursor : HandleState.Selection);
      return result;
   }

   /**
    * Kind 0 only: the message text.
    */
   public String getText() {
      return (String) this.lock;
   }

   /**
    * The deque is created lazily inside the monitor, so two first calls cannot each install one.
    */
   public final void enqueue(OnCompleteListener task) {
      synchronized (this.lock) {
         ArrayDeque queue = (ArrayDeque) this.state;
         if (queue == null) {
            queue = new ArrayDeque<>();
            this.state = queue;
         }

         queue.add(task);
      }
   }

   /**
    * Only one drain runs at a time: a caller that finds pending set, or no deque yet, returns at
    * once. Each task is polled under the monitor but invoked outside it, so a listener may enqueue
    * more and this loop picks them up. pending is cleared in the same locked block that finds the
    * deque empty, so a task enqueued after that waits for the next drain call.
    */
   public final void drain(Task result) {
      Object guard = this.lock;
      synchronized (guard) {
         if ((ArrayDeque) this.state == null || this.pending) {
            return;
         }

         this.pending = true;
      }

      while (true) {
         OnCompleteListener task;
         synchronized (guard) {
            task = (OnCompleteListener) ((ArrayDeque) this.state).poll();
            if (task == null) {
               this.pending = false;
               return;
            }
         }

         task.onComplete(result);
      }
   }

   @Override
   public final void onDragDone() {
      // pending is set only by a multi-click in onStart and is cleared when the cursor leaves
      // that range. So commitValue receives the remembered value only while the selection still
      // equals it.
      if (this.pending) {
         ((TextFieldSelectionManager) this.state).commitValue((TextRange) this.lock);
      }
   }

   /**
    * Handles the gesture only when the field has focus, non-empty text and a layout result, and
    * returns whether it did. It cancels the click job, anchors at offset, resets pendingIndex and
    * extends the selection with the given adjustment. For clickCount 2 or more the result is
    * remembered; moveCursor runs before that, so it compares against the previous range and may
    * clear pending first.
    */
   @Override
   public final boolean onStart(long offset, SelectionAdjustment adjustment, int clickCount) {
      TextFieldSelectionManager field = (TextFieldSelectionManager) this.state;
      boolean active = field.hasFocus() && field.getValue().getText().length() != 0 &&
            field.layout != null && field.layout.getLayoutResult() != null;

      if (active) {
         Job clickHandler = field.clickHandler;
         if (clickHandler != null) {
            clickHandler.cancel(null);
         }

         field.anchor = offset;
         field.pendingIndex = -1;
         field.setSelectionActive(true);
         long result = this.moveCursor(field.getValue(), field.anchor, true, adjustment);
         if (clickCount >= 2) {
            this.pending = true;
            this.lock = new TextRange(result);
         }
      }

      return active;
   }

   /**
    * Same gate as onStart, but moves without extending, with no adjustment, and leaves anchor and
    * the click job alone.
    */
   @Override
   public final boolean onExtendDrag(long offset) {
      TextFieldSelectionManager field = (TextFieldSelectionManager) this.state;
      boolean active = field.hasFocus() && field.getValue().getText().length() != 0 &&
            field.layout != null && field.layout.getLayoutResult() != null;

      if (active) {
         this.moveCursor(field.getValue(), offset, false, SelectionAdjustment.None);
      }

      return active;
   }

   /**
    * Like onExtendDrag, but passes the caller's adjustment on to moveCursor.
    */
   @Override
   public final boolean onDrag(long offset, SelectionAdjustment adjustment) {
      TextFieldSelectionManager field = (TextFieldSelectionManager) this.state;
      boolean active = field.hasFocus() && field.getValue().getText().length() != 0 &&
            field.layout != null && field.layout.getLayoutResult() != null;

      if (active) {
         this.moveCursor(field.getValue(), offset, false, adjustment);
      }

      return active;
   }

   /**
    * Resets pendingIndex and cancels the click job as onStart does, but sets no anchor and does
    * not set pending itself.
    */
   @Override
   public final boolean onExtend(long offset) {
      TextFieldSelectionManager field = (TextFieldSelectionManager) this.state;
      // Unlike onStart and the drags, onExtend does not require non-empty text.
      if (field.layout != null && field.layout.getLayoutResult() != null && field.hasFocus()) {
         field.pendingIndex = -1;
         Job clickHandler = field.clickHandler;
         if (clickHandler != null) {
            clickHandler.cancel(null);
         }

         this.moveCursor(field.getValue(), offset, false, SelectionAdjustment.None);
         return true;
      }

      return false;
   }

   /**
    * A null route matches anything. Otherwise it must equal the top entry's uuid; on an empty
    * stack peek yields null, so any non-null route, e.g. "a", fails.
    */
   public final boolean matchesRoute(String route) {
      if (route != null) {
         NavigationEntry current = ((NavigationStack) this.state).peek();
         if (!route.equals(current != null ? current.uuid : null)) {
            Dispatchers dispatcher = Dispatchers.INSTANCE;
            return false;
         }
      }

      return true;
   }

   /**
    * Pops down to one entry, keeps it only if it is MAIN, otherwise pops it too, and pushes MAIN
    * onto an empty stack. The loop ends only as pop shrinks the entries list read once above. The
    * stack is edited directly, outside runInSnapshot, so the RouteListener is not told.
    */
   public final void resetStack() {
      NavigationStack stack = (NavigationStack) this.state;
      List entries = stack.entries;

      while (entries.size() > 1) {
         stack.pop();
      }

      int size = entries.size();
      ChooserType main = ChooserType.MAIN;
      if (size > 0) {
         NavigationEntry top = stack.peek();
         if (top.screen != main) {
            stack.pop();
         }
      }

      if (entries.size() == 0) {
         stack.push(main, (ArgumentBundle) null);
      }
   }

   /**
    * Kind 2: linear search of the event's pointers for id; the first match's issuesEnterExit is
    * returned, and an absent id yields false.
    */
   public final boolean isEntryEnabled(long id) {
      List entries = ((PointerInputEvent) this.state).getPointers();
      int size = entries.size();
      int index = 0;

      Object found;
      while (true) {
         if (index >= size) {
            found = null;
            break;
         }

         found = entries.get(index);
         if (((PointerInputEventData) found).getId() == id) {
            break;
         }

         ++index;
      }

      PointerInputEventData entry = (PointerInputEventData) found;
      return entry != null ? entry.getIssuesEnterExit() : false;
   }

   /**
    * Like popRoute below, the action runs only when route is null or on top, and goes through
    * runInSnapshot so the listener learns of the change.
    */
   public final void updateFlag(String route, boolean flag) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (this.matchesRoute(route)) {
         this.runInSnapshot(new ActionWrapper(this, flag, (byte) 1));
      }
   }

   public final void popRoute(String route) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (this.matchesRoute(route)) {
         this.runInSnapshot(new PopAction(this, (byte) 0));
      }
   }

   /**
    * Never returns null: a missing route or an entry without args yields a new empty
    * ArgumentBundle on each call, so writing into it changes no entry.
    */
   public final ArgumentBundle getParams(String route) {
      NavigationEntry entry = this.findRoute(route);
      if (entry != null) {
         ArgumentBundle args = entry.args;
         if (args != null) {
            return args;
         }
      }

      return new ArgumentBundle();
   }

   /**
    * Orders the raw handle offsets: start 3, end 7 gives NOT_CROSSED; start 7, end 3 gives
    * CROSSED; equal offsets give COLLAPSED.
    */
   public final CrossStatus getCrossing() {
      SelectableInfo range = (SelectableInfo) this.state;
      int start = range.rawStartHandleOffset;
      int end = range.rawEndHandleOffset;
      if (start < end) {
         return CrossStatus.NOT_CROSSED;
      }

      if (start > end) {
         return CrossStatus.CROSSED;
      }

      return CrossStatus.COLLAPSED;
   }

   /**
    * An empty stack is reported through Logger2.fail; currentRoute is the form that returns null
    * quietly.
    */
   public final NavigationEntry getCurrent() {
      NavigationEntry entry = ((NavigationStack) this.state).peek();
      if (entry != null) {
         return entry;
      }

      Logger2.fail("Required value was null.");
      return null;
   }

   /** The key whose change reloads the leaderboard (CommonUtilsKt): the current entry's route. */
   public final String getKey() {
      return this.getCurrent().uuid;
   }

   /**
    * First entry in list order whose uuid matches route by objectsEqual, or null.
    */
   public final NavigationEntry findRoute(String route) {
      Iterator iterator = ((NavigationStack) this.state).entries.iterator();

      while (iterator.hasNext()) {
         Object entry = iterator.next();
         if (GraphRequestUtils.objectsEqual(((NavigationEntry) entry).uuid, route)) {
            return (NavigationEntry) entry;
         }
      }

      return null;
   }

   public final void pushRoute(CustomProgram program, CustomProgramChapter drill, String route) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (this.matchesRoute(route)) {
         this.runInSnapshot(new QueuedTask(this, program, drill, (byte) 4));
      }
   }

   /**
    * Goes to CUSTOM_TRAINING when StateFactory.isWizardDone() is true. Otherwise the stored
    * customDrills value is split on '|' and zero-length parts are dropped; if none remain, or
    * checkEnabled is set and the customTrainingWizardDisplayed preference is false, the wizard
    * opens instead, after a full sync when an account session exists. Both targets use mask 28, so
    * args are null and index 0.
    */
   public final void openTraining(String route, boolean checkEnabled) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (!this.matchesRoute(route)) {
         return;
      }

      CustomProgramRepository.Companion json = CustomProgramRepository.Companion;
      if (!StateFactory.isWizardDone()) {
         Iterable parts = StringUtils.split(
               (String) PreferenceStore.get(PreferenceKeys.customDrills, new Object[0], null, 6),
               new char[]{'|'});
         ArrayList programs = new ArrayList<>();
         // For a value like a||b, any zero-length part between separators is removed, leaving a
         // and b.
         for (Object part : parts) {
            if (((String) part).length() > 0) {
               programs.add(part);
            }
         }

         if ((programs.isEmpty() ? null : programs) == null || checkEnabled
               && !(Boolean) PreferenceStore.get(PreferenceKeys.customTrainingWizardDisplayed, new Object[0], null, 6)) {
            // AppContainer.shared must be set before this path runs; otherwise throwUninitialized
            // is called.
            AppContainer container = AppContainer.shared;
            if (container == null) {
               GraphRequestUtils.throwUninitialized("shared");
               throw null;
            }

            AccountManager accountManager = container.getAccountManager();
            // A signed-in account is fully synced before the wizard opens.
            if (accountManager.getSession() != null) {
               accountManager.sync(SyncScope.FULL, 0L);
            }

            navigate(this, ChooserType.CUSTOM_TRAINING_WIZARD, null, null, 0, 28);
            return;
         }
      }

      navigate(this, ChooserType.CUSTOM_TRAINING, null, null, 0, 28);
   }

   /**
    * Returns true only when the route passes and resolveLaunchTarget finds a target, which is then
    * opened through runInSnapshot. The id list is the signed-in student's home customization when
    * the school setting enables it, else ModeConfig.defaultItems; the last-drill index and key
    * come from preferences.
    */
   public final boolean openPlan(String route) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (this.matchesRoute(route)) {
         AppContainer container = AppContainer.shared;
         if (container == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
         }

         APIUser user = container.getAccountManager().getSession();
         List ids;
         if (user != null && user.isAStudent()) {
            AppContainer current = AppContainer.shared;
            if (current == null) {
               GraphRequestUtils.throwUninitialized("shared");
               throw null;
            }

            if (current.getSettings().getDisplaySchoolHomeCustomization()) {
               ids = Arrays.asList(user.getHomeCustomizationArray());
            } else {
               ids = ModeConfig.defaultItems;
            }
         } else {
            ids = ModeConfig.defaultItems;
         }

         int launchIndex = ((Number) PreferenceStore.get(PreferenceKeys.lastDrill, new Object[0],
               null, 6)).intValue();
         CustomProgramRepository.Companion json = CustomProgramRepository.Companion;
         LastDrillObject target = AppHelper.resolveLaunchTarget(launchIndex, StateFactory.getLastDrillKey(), ids);
         if (target != null) {
            this.runInSnapshot(new OpenDrillAction(this, target, (byte) 7));
            return true;
         }
      }

      return false;
   }

   /**
    * Without a session it opens LOGIN with goToMyAccountAfterLogin true under mask 24, which keeps
    * those args and zeroes index; signed in, it opens MY_ACCOUNT with mask 28. Nothing happens
    * when the target screen is already on top.
    */
   public final void openAccount(String route) {
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      if (this.matchesRoute(route)) {
         AppContainer container = AppContainer.shared;
         if (container == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
         }

         if (container.getAccountManager().getSession() == null) {
            ChooserType current = this.getCurrent().screen;
            ChooserType login = ChooserType.LOGIN;
            if (current != login) {
               Pair[] params = new Pair[1];
               params[0] = new Pair("goToMyAccountAfterLogin", Boolean.TRUE);
               navigate(this, login, null, new ArgumentBundle(params), 0, 24);
               return;
            }
         } else {
            ChooserType current = this.getCurrent().screen;
            ChooserType account = ChooserType.MY_ACCOUNT;
            if (current != account) {
               navigate(this, account, null, null, 0, 28);
               return;
            }
         }
      }
   }

   /**
    * Only kind 3 has its own form, printing pending as isStartHandle, the crossing from
    * getCrossing and the SelectableInfo; every other kind uses Object.toString.
    */
   @Override
   public String toString() {
      byte kind = this.kind;
      if (kind != 3) {
         return super.toString();
      } else {
         boolean isStartHandle = this.pending;
         CrossStatus crossed = this.getCrossing();
         SelectableInfo info = (SelectableInfo) this.state;
         return "SingleSelectionLayout(isStartHandle=" + isStartHandle +
               ", crossed=" + crossed + ", info=\n\t" + info + ")";
      }
   }

   /**
    * Shared path of navigate and its aliases: route guard, then a NavigateRouteAction carrying
    * index, entities, screen and args.
    */
   public final void navigateRoute(ChooserType screen, String route, ArgumentBundle args, int index, List entities) {
      if (!this.matchesRoute(route)) {
         return;
      }

      this.runInSnapshot(new NavigateRouteAction(index, entities, this, screen, args));
   }

   /**
    * True when any entry, not only the top one, has this route.
    */
   public final boolean hasRoute(String route) {
      List entries = ((NavigationStack) this.state).entries;
      if (!entries.isEmpty()) {
         Iterator iterator = entries.iterator();
         while (iterator.hasNext()) {
            if (GraphRequestUtils.objectsEqual(((NavigationEntry) iterator.next()).uuid, route)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Compares only the top entry; an empty stack goes through getCurrent's Logger2.fail.
    */
   public final boolean isAtRoute(String route) {
      return GraphRequestUtils.objectsEqual(this.getCurrent().uuid, route);
   }

   /**
    * Returns false only when this layout has a non-null Selection, other is non-null with the same
    * pending value, and both raw offsets match: 2..5 against 2..5 with equal handles gives false,
    * 2..5 against 2..6 gives true, and a null other gives true.
    */
   public final boolean differs(EditorSession other) {
      if ((Selection) this.lock != null && other != null && this.pending == other.pending) {
         SelectableInfo range = (SelectableInfo) this.state;
         SelectableInfo otherRange = (SelectableInfo) other.state;
         if (range.rawStartHandleOffset == otherRange.rawStartHandleOffset && range.rawEndHandleOffset == otherRange.rawEndHandleOffset) {
            return false;
         }
      }

      return true;
   }

   // Runs the action inside a nested mutable snapshot, then tells the listener about the route change.
   public final void runInSnapshot(Function0 action) {
      NavigationStack stack = (NavigationStack) this.state;
      // A nested call, such as an action that itself navigates, runs directly inside the outer
      // snapshot, so only the outermost call applies it and notifies the listener.
      if (this.pending) {
         action.invoke();
         return;
      }

      // Captured before the change so the listener receives the old top entry.
      NavigationEntry before = stack.peek();
      // Set before the snapshot is taken and reset on every exception path below, so a failed call
      // does not leave later calls running unwrapped.
      this.pending = true;
      MutableSnapshot snapshot;
      try {
         Snapshot current = Snapshot.Companion.getCurrent();
         MutableSnapshot mutable = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
         // Only a current MutableSnapshot can yield the nested snapshot; anything else throws
         // IllegalStateException.
         if (mutable == null || (snapshot = mutable.takeNestedMutableSnapshot(null, null)) == null) {
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
         }
      } catch (Throwable e) {
         this.pending = false;
         throw e;
      }

      try {
         try {
            Snapshot previous = snapshot.makeCurrent();
            try {
               action.invoke();
               // An action that empties the stack fails here, so the snapshot is disposed instead
               // of applied.
               if (stack.entries.size() <= 0) {
                  throw new IllegalStateException("Check failed.");
               }
            } finally {
               // Restores the previous current snapshot even when the action throws.
               snapshot.restoreCurrent(previous);
            }
         } catch (Throwable e) {
            // On failure only dispose() runs; apply().check() is reached only after a successful action.
            snapshot.dispose();
            throw e;
         }

         try {
            // check throws when apply reports a failure; dispose runs either way.
            snapshot.apply().check();
         } finally {
            snapshot.dispose();
         }
      } catch (Throwable e) {
         this.pending = false;
         throw e;
      }

      this.pending = false;
      Dispatchers dispatcher = Dispatchers.INSTANCE;
      // Read after apply, so it sees the applied change; the listener is reached only when no step
      // above threw.
      NavigationEntry after = this.getCurrent();
      ((RouteListener) this.lock).onRouteChanged(before, after, stack);
   }

   // The other names the code calls the navigation session's members by (docs/names.md, "Start
   // path and navigation"); each hands on to the member above.

   public static void navigateWith(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
      navigate(session, screen, route, args, index, mask);
   }

   public static void navigateWith$default(EditorSession session, ChooserType screen, String route, ArgumentBundle args, int index, int mask) {
      navigate(session, screen, route, args, index, mask);
   }

   public static void navigateTo$default(EditorSession session, ChooserType screen, ArgumentBundle args, int mask) {
      navigateTo(session, screen, args, mask);
   }

   public static void navigateToUid(EditorSession session, int selection, String route, int mask) {
      updateSelection(session, selection, route, mask);
   }

   /**
    * These instance forms take args and index as given, apply no mask, and pass null entities.
    */
   public final void navigate(ChooserType screen, String route, ArgumentBundle args, int index) {
      navigateRoute(screen, route, args, index, null);
   }

   public final void navigateTo(ChooserType screen, String route, ArgumentBundle args, int index) {
      navigateRoute(screen, route, args, index, null);
   }

   public final void open(ChooserType screen, String route, ArgumentBundle args, int index) {
      navigateRoute(screen, route, args, index, null);
   }

   /**
    * Shortest form: no args and index 0.
    */
   public final void open(ChooserType screen, String route) {
      navigateRoute(screen, route, null, 0, null);
   }

   /** The top entry, or null on an empty stack. */
   public final NavigationEntry currentRoute() {
      return ((NavigationStack) this.state).peek();
   }

   public final NavigationEntry currentEntry() {
      return getCurrent();
   }

   public final NavigationEntry current() {
      return getCurrent();
   }

   public final boolean isCurrent(String route) {
      return isAtRoute(route);
   }

   public final boolean isTopScreen(String route) {
      return isAtRoute(route);
   }

   public final boolean isShown(String route) {
      return isAtRoute(route);
   }

   public final boolean isOnScreen(String route) {
      return isAtRoute(route);
   }

   /** Whether the entry is still on the stack. */
   public final boolean isActive(String route) {
      return hasRoute(route);
   }

   /**
    * Each of these names returns getParams, so none of them returns null.
    */
   public final ArgumentBundle getArguments(String route) {
      return getParams(route);
   }

   public final ArgumentBundle screenOf(String route) {
      return getParams(route);
   }

   public final ArgumentBundle findEntry(String route) {
      return getParams(route);
   }

   public final ArgumentBundle find(String route) {
      return getParams(route);
   }

   public final ArgumentBundle resolve(String route) {
      return getParams(route);
   }

   public final ArgumentBundle argumentsFor(String route) {
      return getParams(route);
   }

   public final void openRoute(String route, boolean checkEnabled) {
      openTraining(route, checkEnabled);
   }

   public final boolean resume(String route) {
      return openPlan(route);
   }

   /**
    * Goes through popRoute, so the same route guard applies.
    */
   public final void clearBackStack(String route) {
      popRoute(route);
   }

   /** Goes back from the entry route when it is the top one. */
   public final void close(String route, boolean unused) {
      updateSelection(this, 1, route, 0);
   }

   /**
    * Same as close: updateSelection with selection 1 and mask 0; the boolean is not read.
    */
   public final void closeScreen(String route, boolean unused) {
      updateSelection(this, 1, route, 0);
   }

   /**
    * Acts on any stack entry with the route, as updateEntry does.
    */
   public final void replaceDrill(String route, ArgumentBundle args) {
      updateEntry(route, args);
   }
}
