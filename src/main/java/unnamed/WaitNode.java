/*
 * A linked wait node whose volatile fields keep the thread and the next link visible across
 * threads. The no-arg constructor records the calling thread; the int constructor leaves both
 * fields null for the SHARED node.
 */
package unnamed;

public final class WaitNode {
   public static final WaitNode SHARED = new WaitNode(0);
   public volatile Thread thread;
   public volatile WaitNode next;

   public WaitNode() {
      ThreadHandles.THREAD.set(this, Thread.currentThread());
   }

   public WaitNode(int ignored) {
   }
}
