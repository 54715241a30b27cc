/*
 * Function reference that handles one phase of a pointer gesture over a chooser and receives the
 * touch Offset: mode 0 begins a selection, mode 1 extends it as the pointer moves, and mode 2
 * commits it on release. Each constructor fixes the mode and assigns the shared fields in its own
 * order, so the same field holds a different state in each mode. The begin and move phases collect
 * touched note indexes into a pending persistent set, guided by a selection mode. The end phase
 * merges a pending set into a clef selection, notifies a callback and resets the gesture state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentSet;

public final class ChooserGestureListener extends FunctionReferenceImpl implements Function1 {
   public final Density density;
   public final FloatEasing firstState;
   public final FloatEasing secondState;
   public final FloatEasing thirdState;
   public final Object target;
   public final FloatEasing lastState;
   public final byte mode;

   /**
    * Mode 2: firstState holds the clef configuration, secondState the pending set, thirdState the
    * active flag, target an IntCounter with the gesture mode, and lastState the callback that
    * receives a new selection.
    */
   public ChooserGestureListener(Density density, FloatEasing firstState, FloatEasing secondState, FloatEasing thirdState, IntCounter target, FloatEasing lastState) {
      super(1, UiHelpers.class, "onEnded", "ClefChooserView$onEnded(Landroidx/compose/ui/unit/Density;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/State;J)V", 0);
      this.mode = 2;
      this.density = density;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.target = target;
      this.lastState = lastState;
   }

   /**
    * Mode 0: firstState holds the note configuration, secondState the pending set, thirdState the
    * active flag and lastState the SelectionMode.
    */
   public ChooserGestureListener(Density density, ShapeRenderer target, FloatEasing firstState, FloatEasing secondState, FloatEasing thirdState, FloatEasing lastState) {
      super(1, UiHelpers.class, "onBegan", "NoteChooserView$onBegan(Landroidx/compose/ui/unit/Density;Lcom/zalberio/completetrainerapps/ui/various/NoteChooserViewRenderer;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
      this.mode = 0;
      this.density = density;
      this.target = target;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.lastState = lastState;
   }

   /**
    * Mode 1: firstState is the active flag, secondState the note configuration, thirdState the
    * pending set and lastState the SelectionMode.
    */
   public ChooserGestureListener(FloatEasing firstState, Density density, ShapeRenderer target, FloatEasing secondState, FloatEasing thirdState, FloatEasing lastState) {
      super(1, UiHelpers.class, "onMoved", "NoteChooserView$onMoved(Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/unit/Density;Lcom/zalberio/completetrainerapps/ui/various/NoteChooserViewRenderer;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
      this.mode = 1;
      this.firstState = firstState;
      this.density = density;
      this.target = target;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.lastState = lastState;
   }

   @Override
   public final Object invoke(Object offset) {
      byte mode = this.mode;
      FloatEasing thirdState = this.thirdState;
      FloatEasing firstState = this.firstState;
      Unit result = Unit.INSTANCE;
      FloatEasing lastState = this.lastState;
      Object target = this.target;
      switch(mode) {
      case 0: {
         long position = ((Offset)offset).packedValue;
         ShapeRenderer renderer = (ShapeRenderer)target;
         Integer index = ChooserTouch.noteAt(this.density, renderer, firstState, this.secondState, position);
         thirdState.setValue(true);
         boolean unselecting;
         // Touching a note that is already selected starts an unselecting gesture, while touching
         // an unselected note, or no note at all, starts a selecting one.
         if (index != null && ((NoteChooserViewConfig)firstState.getValue()).selectedNotePositions.contains(index)) {
            unselecting = true;
         } else {
            unselecting = false;
         }

         SelectionMode selectionMode;
         if (unselecting) {
            selectionMode = SelectionMode.UNSELECTING;
         } else {
            selectionMode = SelectionMode.SELECTING;
         }

         lastState.setValue(selectionMode);
         if (index != null) {
            FloatEasing pending = this.secondState;
            pending.setValue(((PersistentSet)pending.getValue()).add(index));
         }

         return result;
      }
      case 1: {
         long position = ((Offset)offset).packedValue;
         ShapeRenderer renderer = (ShapeRenderer)target;
         if ((Boolean)firstState.getValue()) {
            Integer index = ChooserTouch.noteAt(this.density, renderer, this.secondState, thirdState, position);
            if (index != null) {
               // Ordinal 0 adds nothing, ordinal 1 collects only notes already selected, and
               // ordinal 2 collects only notes not yet selected, so a drag gathers just the notes
               // the gesture can change.
               switch(((SelectionMode)lastState.getValue()).ordinal()) {
               case 0:
                  break;
               case 1:
                  if (((NoteChooserViewConfig)this.secondState.getValue()).selectedNotePositions.contains(index)) {
                     thirdState.setValue(((PersistentSet)thirdState.getValue()).add(index));
                  }
                  break;
               case 2:
                  if (!((NoteChooserViewConfig)this.secondState.getValue()).selectedNotePositions.contains(index)) {
                     thirdState.setValue(((PersistentSet)thirdState.getValue()).add(index));
                  }
                  break;
               default:
                  Failures.noBranchMatched();
                  result = null;
               }
            }
         }

         return result;
      }
      default: {
         long position = ((Offset)offset).packedValue;
         IntCounter modeState = (IntCounter)target;
         // The selection changes only when the release lands on a clef and a gesture is active;
         // the reset below runs either way.
         if (ChooserTouch.clefAt(this.density, firstState, this.secondState, position) != null && (Boolean)thirdState.getValue()) {
            PersistentSet selection = ContentHolder.T(((ClefViewConfig)firstState.getValue()).selected);
            // Counter value 1 removes the pending set from the selection and value 2 adds it: for
            // selected {1, 2} and pending {2, 3}, value 1 gives {1} and value 2 gives {1, 2, 3}.
            // Any other value leaves the selection as it is.
            if (modeState.f() == 1) {
               PersistentSet pending = (PersistentSet)this.secondState.getValue();
               if (!pending.isEmpty()) {
                  PersistentSet.Builder builder = selection.builder();
                  builder.removeAll(pending);
                  selection = builder.build();
               }
            } else if (modeState.f() == 2) {
               selection = selection.addAll((PersistentSet)this.secondState.getValue());
            }

            // The callback is invoked only when the result differs from the current selection, so
            // a gesture that changes nothing reports nothing.
            if (!selection.equals(((ClefViewConfig)firstState.getValue()).selected)) {
               ((Function1)lastState.getValue()).invoke(selection);
            }
         }

         thirdState.setValue(false);
         modeState.i(0);
         this.secondState.setValue(ExtensionsKt.persistentSetOf());
         return result;
      }
      }
   }
}
