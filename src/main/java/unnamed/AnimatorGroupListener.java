/*
 * Keeps a group's run state in step with its children: the first child to start releases the
 * group's lifecycle, and once every child has ended the lifecycle is started again and the group
 * is marked as not running. The counters live here, and the group's children and lifecycle are
 * read through the shared group reference.
 */
package unnamed;

public final class AnimatorGroupListener extends ChildListener {
   public final AnimatorGroup group;
   public boolean ended;
   public int endedCount;

   public AnimatorGroupListener(AnimatorGroup group) {
      this.group = group;
      this.ended = false;
      this.endedCount = 0;
   }

   @Override
   public final void onChildEnd() {
      // Ends are counted against the current number of children, so with three children the first
      // two ends only raise the count and the third triggers the reset.
      this.endedCount++;
      if (this.endedCount == this.group.children.size()) {
         Lifecycle lifecycle = this.group.lifecycle;
         if (lifecycle != null) {
            lifecycle.start();
         }

         // Resetting the count and the flag lets the same listener handle the group's next run
         // from a clean state.
         this.endedCount = 0;
         this.ended = false;
         this.group.running = false;
      }
   }

   @Override
   public final void onChildStart() {
      // The flag makes only the first start of a run release the lifecycle; later starts do
      // nothing until onChildEnd clears the flag.
      if (!this.ended) {
         this.ended = true;
         Lifecycle lifecycle = this.group.lifecycle;
         if (lifecycle != null) {
            lifecycle.release();
         }
      }
   }
}
