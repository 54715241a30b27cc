/*
 * Function reference that takes two arguments and picks one of three branches by dispatchId. Ids 0
 * and 1 react when a receiver node's focus changes between a previous and a current state. On
 * gaining focus they pin a handle found among the node's children; on losing it they release and
 * clear that handle. Id 1 also notifies a focus listener, launches a task, refreshes focus,
 * invalidates semantics and swaps focus event records. Any other id checks one element of a serial
 * descriptor and stores in the receiver whether that element is required yet nullable.
 */
package unnamed;

import androidx.compose.ui.node.SemanticsModifierNodeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StateChangeHandler extends FunctionReferenceImpl implements Function2 {
   /**
    * Chooses the branch in invoke, and is fixed at construction.
    */
   public final byte dispatchId;

   public StateChangeHandler(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte dispatchId) {
      super(arity, receiver, ownerClass, name, signature, flags);
      this.dispatchId = dispatchId;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte dispatchId = this.dispatchId;
      Unit unit = Unit.INSTANCE;
      PinHandle activated = null;
      boolean selectable = false;
      Object flowRef = this.receiver;
      switch (dispatchId) {
         case 0: {
            FlowRef previous = (FlowRef) first;
            FlowRef current = (FlowRef) second;
            FocusTargetNode focusNode = (FocusTargetNode) flowRef;
            // A detached node ignores the change, and so does a repeat of the same focus value.
            if (focusNode.isAttached()) {
               boolean isFocused = current.isFocused();
               if (isFocused != previous.isFocused()) {
                  if (isFocused) {
                     Ref.ObjectRef ref = new Ref.ObjectRef();
                     // The visitor stores what it finds in ref. If it finds nothing, focusHandle
                     // becomes null and nothing is pinned.
                     NodeTraversal.traverseChildren(focusNode, new FocusVisitor(ref, focusNode, (byte) 0));
                     PinHandle activateNode = (PinHandle) ref.element;
                     if (activateNode != null) {
                        activateNode.pin();
                        activated = activateNode;
                     }

                     focusNode.focusHandle = activated;
                  } else {
                     // Releases the handle pinned when focus was gained, so each pin is matched by
                     // one release.
                     PinHandle handle = focusNode.focusHandle;
                     if (handle != null) {
                        handle.release();
                     }

                     focusNode.focusHandle = null;
                  }
               }
            }
            return unit;
         }
         case 1: {
            FlowRef previous = (FlowRef) first;
            FlowRef current = (FlowRef) second;
            FocusableStateNode eventNode = (FocusableStateNode) flowRef;
            if (eventNode.isAttached()) {
               boolean isFocused = current.isFocused();
               if (isFocused != previous.isFocused()) {
                  Function1 listener = eventNode.focusListener;
                  if (listener != null) {
                     // The listener hears every real focus change, before the pin and refresh
                     // work.
                     listener.invoke(isFocused);
                  }

                  if (isFocused) {
                     CoroutineScope scope = eventNode.getCoroutineScope();
                     SuspendTask task = new SuspendTask(eventNode, null, (byte) 13);
                     // Started undispatched, so the task runs at once on this thread until it
                     // first suspends.
                     BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, task);
                     Ref.ObjectRef ref = new Ref.ObjectRef();
                     NodeTraversal.traverseChildren(eventNode, new FocusVisitor(ref, eventNode, (byte) 2));
                     PinHandle found = (PinHandle) ref.element;
                     if (found != null) {
                        found.pin();
                     }

                     eventNode.subscription = found;
                     BaseLayoutEffectNode coordinator = eventNode.coordinator;
                     // On gain, focus is refreshed only when a coordinator exists and its node is
                     // attached. On loss, focus is always refreshed.
                     if (coordinator != null && coordinator.getNode().isAttached()) {
                        eventNode.refreshFocus();
                     }
                  } else {
                     PinHandle subscription = eventNode.subscription;
                     if (subscription != null) {
                        subscription.release();
                     }

                     eventNode.subscription = null;
                     eventNode.refreshFocus();
                  }

                  SemanticsModifierNodeKt.invalidateSemantics(eventNode);
                  InteractionChannel focusProperties = eventNode.focusProperties;
                  if (focusProperties != null) {
                     // On gain, any pending record is first wrapped and passed to
                     // updateProperties, then a fresh record is passed and kept. On loss, only a
                     // pending record is wrapped and passed, and none is kept.
                     FocusEventRecord observer = eventNode.observer;
                     if (isFocused) {
                        if (observer != null) {
                           eventNode.updateProperties(focusProperties, new ObserverWrapper(observer));
                           eventNode.observer = null;
                        }

                        FocusEventRecord record = new FocusEventRecord();
                        eventNode.updateProperties(focusProperties, record);
                        eventNode.observer = record;
                     } else if (observer != null) {
                        eventNode.updateProperties(focusProperties, new ObserverWrapper(observer));
                        eventNode.observer = null;
                     }
                  }
               }
            }
            return unit;
         }
         default: {
            SerialDescriptor items = (SerialDescriptor) first;
            // The second argument is the element index, given as a Number.
            int index = ((Number) second).intValue();
            ReadIfAbsentDelegate delegate = (ReadIfAbsentDelegate) flowRef;
            // A required element whose type is nullable reads as null when absent; kept in markedAbsent.
            if (!items.isElementOptional(index) && items.getElementDescriptor(index).isNullable()) {
               selectable = true;
            }

            delegate.markedAbsent = selectable;
            // Returns the same flag that was stored. Example: a required element of nullable type
            // gives true, and an optional element gives false.
            return selectable;
         }
      }
   }
}
