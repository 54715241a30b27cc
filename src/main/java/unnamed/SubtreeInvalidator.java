/*
 * Holds the invalidation state for one owner view and walks its UI node tree. visitSubtreeIf keeps
 * a stack of branches and descends each branch's child chain while nodes stay attached. It offers
 * the predicate to matching visitable nodes and opens delegating nodes into their matching
 * delegates. scheduleInvalidation queues one invalidation task on the owner.
 */
package unnamed;

public final class SubtreeInvalidator {
   public final HostView owner;
   public boolean scheduled;
   public TaskQueue pendingMeasure;
   public TaskQueue pendingPointer;
   public TaskQueue pendingDraw;
   public TaskQueue pendingLayout;

   public SubtreeInvalidator(HostView owner) {
      this.owner = owner;
   }

   // Depth-first walk over attached nodes whose kind set has the 0x20 bit
   public static void visitSubtreeIf(UiNode startNode, NodePredicate predicate) {
      // Starting from an unattached node is reported as an illegal state through ErrorHelper.
      if (!startNode.node.attached) {
         ErrorHelper.illegalState("visitSubtreeIf called on an unattached node");
      }
      NodeVector branches = new NodeVector(0, new UiNode[16]);
      UiNode node = startNode.node;
      UiNode child = node.child;
      if (child == null) {
         KeyUtils.push(branches, node);
      } else {
         branches.add(child);
      }
      outer:
      while (true) {
         int size = branches.size;
         if (size == 0) {
            return;
         }
         size--;
         UiNode branch = (UiNode) branches.removeAt(size);
         // A branch whose aggregate kind set lacks the bit is not descended, but it is still
         // passed to KeyUtils.push.
         if ((branch.aggregateChildKindSet & 0x20) != 0) {
            for (UiNode current = branch; current != null && current.attached; current = current.child) {
               if ((current.kindSet & 0x20) != 0) {
                  UiNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof VisitableNode) {
                        // A true result from accept jumps straight to the next branch and skips
                        // the push of this branch at the end of the loop.
                        if (((VisitableNode) candidate).getTarget().accept(predicate)) {
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x20) != 0 && candidate instanceof DelegatingUiNode) {
                        UiNode delegate = ((DelegatingUiNode) candidate).delegate;
                        int count = 0;
                        // With three matching delegates A, B and C, A first becomes the candidate.
                        // B then moves A and itself onto the stack, and C is pushed after them,
                        // leaving A, B and C stacked.
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x20) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(0, new UiNode[16]);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        // A single matching delegate is visited directly without using the stack
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = KeyUtils.pop(stack);
                  }
               }
            }
         }
         KeyUtils.push(branches, branch);
      }
   }

   public void scheduleInvalidation() {
      // The flag lets only the first call while it is false create a task, and the contains check
      // keeps an equal task from being added twice to the owner's queue.
      if (!this.scheduled) {
         this.scheduled = true;
         InvalidationTask task = new InvalidationTask(this, (byte) 7);
         TaskQueue queue = this.owner.invalidationQueue;
         if (!queue.contains(task)) {
            queue.add(task);
         }
      }
   }
}
