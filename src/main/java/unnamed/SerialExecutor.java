/*
 * Executor that runs submitted commands one at a time, in submission order, on a delegate
 * executor. Each command is queued inside a DispatchRunnable, and active holds the entry last
 * handed to the delegate. When an entry finishes, dispatch schedules the next one, so at most one
 * entry is with the delegate at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   public final Executor delegate;
   public final Object lock;
   public final ArrayDeque queue;
   public Runnable active;

   public SerialExecutor(Executor delegate) {
      this.delegate = delegate;
      this.lock = new Object();
      this.queue = new ArrayDeque();
   }

   public final void scheduleNext() {
      // Poll and assignment share a lock with execute, so a concurrent submit sees the correct
      // active value and no entry starts twice.
      synchronized(this.lock) {
         Runnable next = (Runnable)this.queue.poll();
         this.active = next;
         if(next != null) {
            this.delegate.execute(next);
         }
      }
   }

   /** Runs one queued command, then hands the next one to the delegate (DispatchRunnable). */
   public final void dispatch(Runnable command) {
      try {
         command.run();
      } finally {
         // In a finally block, so a command that throws still starts the next one before the
         // exception propagates to the delegate.
         this.scheduleNext();
      }
   }

   @Override
   public final void execute(Runnable command) {
      synchronized(this.lock) {
         this.queue.add(new DispatchRunnable(this, command, (byte)1));
         // A new chain starts only when the executor is idle; otherwise the running chain reaches
         // this entry later.
         if(this.active == null) {
            this.scheduleNext();
         }
      }
   }
}
