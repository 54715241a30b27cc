// STAND-INS for Compose foundation's MutatorMutex (MutatePriority, Mutator) and for the animator
// duration scale's observer, under the names SignInContinuation's merged modes 1 and 2 give them;
// see README "Stand-ins". Compose foundation cannot be had here: a mutation of a higher or equal
// priority takes over (the one it interrupts is cancelled), a lower one fails; the observer
// signals each change of the observed setting on its channel.
package unnamed

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex

/** Compose foundation's MutatePriority. */
enum class MutatePriority {
    Default,
    UserInput,
    PreventUserInput,
}

/** One running mutation: its priority and its coroutine's job. */
class MutationOwner(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: MutationOwner): Boolean = priority >= other.priority

    fun cancel() = job.cancel(null)
}

/** The mutex of mutations: the current one and the lock they run under. */
class MutationGuard {
    val currentOwner = AtomicReference<MutationOwner?>(null)
    val mutex = Mutex()

    /** Makes owner the current mutation, cancelling the one it interrupts. */
    fun acquire(owner: MutationOwner) {
        while (true) {
            val old = currentOwner.get()
            if (old == null || owner.canInterrupt(old)) {
                if (currentOwner.compareAndSet(old, owner)) {
                    old?.cancel()
                    return
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}

/** Tells its channel when the observed setting (the animator duration scale) changes. */
class ScaleChangeObserver(private val channel: SendChannel<Unit>) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
