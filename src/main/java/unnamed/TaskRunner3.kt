/*
 * Runs named critical tasks on a single-thread dispatcher, with QueueDrainLambda launched on the
 * runner's scope at construction. enqueueCritical numbers each task under the lock, wraps its
 * handle and block in a ListStateReducer, and sends it into an unbounded channel.
 * runTaskWithTimeout gives a task 10 seconds and logs timeouts, cancellations and failures. It
 * then completes the handle's result with the task's outcome, or false after a caught failure.
 * close shuts the queue, cancels the scope and closes the executor.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

class TaskRunner3 : AutoCloseable {

    /**
     * With one executor thread, nothing dispatched here runs in parallel; close shuts this
     * executor down.
     */
    val dispatcher: ExecutorCoroutineDispatcher = run {
        val executor = Executors.newSingleThreadExecutor(TaskThreadFactory())
        executor.asCoroutineDispatcher()
    }

    /**
     * When this is null, failures are not reported anywhere, including Crashlytics.
     */
    val logTag: LogTag? = criticalTaskLogger

    /**
     * Holding this lock while numbering and sending makes ids rise in the same order tasks enter
     * the queue.
     */
    val lock = Any()

    /**
     * UNLIMITED capacity means trySend fails only after the channel is closed.
     */
    val queue = Channel<ListStateReducer>(Channel.UNLIMITED)

    var taskCounter: Long = 0L

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its other children.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        scope.launch(block = QueueDrainLambda(this, 4))
    }

    suspend fun runTaskWithTimeout(u: ListStateReducer) {
        var success = false
        try {
            // The timeout catch must come before the CancellationException catch, because
            // TimeoutCancellationException is a subclass of it. If they were swapped, timeouts
            // would be handled as cancellations.
            success = withTimeout(10000.milliseconds, TaskBodyLambda(u, 6))//10 sec timeout
        } catch (e: TimeoutCancellationException) {
            val logger = logTag
            if (logger != null) {
                val handle = u.state
                val message = "Task " + handle.name + " (id:" + handle.id + ") has timed out"
                Log.w(logger.tag, message)
                // Crashlytics gets the message only when reporting is enabled and the privacy
                // settings allow crash reports. Exceptions from it are ignored so that reporting
                // cannot fail the task.
                if (ErrorReporter.enabled) {
                    if (AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Only a cancellation of the task itself is swallowed
            if (!coroutineContext.isActive) {
                // The caller's own cancellation is rethrown so that it propagates, and the result
                // is not completed on this path.
                throw e
            }
            val logger = logTag
            if (logger != null) {
                val handle = u.state
                val message = "Task " + handle.name + " (id:" + handle.id + ") was cancelled"
                Log.w(logger.tag, message)
                if (ErrorReporter.enabled) {
                    if (AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val logger = logTag
            if (logger != null) {
                val handle = u.state
                // A null exception message prints as "failed: null".
                val message = "Task " + handle.name + " (id:" + handle.id + ") failed: " + e.message
                Log.e(logger.tag, message)
                if (ErrorReporter.enabled) {
                    if (AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
        // Waiters on the handle see false after a timeout, a swallowed cancellation or an
        // exception.
        u.state.result.complete(success)
    }

    @Throws(IOException::class)
    override fun close() {
        // The queue is closed first, so any later enqueueCritical fails its check instead of
        // queueing work that would never run.
        queue.close()
        scope.cancel()
        dispatcher.close()
    }

    /** Queues a critical task on this runner (see the companion's enqueueCritical). */
    fun enqueueCritical(name: String, block: suspend () -> Boolean): DeferredResult = enqueueCritical(this, name, block)

    /** The same, as the container's taskQueue callers name it. */
    fun enqueue(name: String, block: suspend () -> Boolean): DeferredResult = enqueueCritical(this, name, block)

    companion object {
        @JvmStatic
        fun enqueueCritical(taskRunner: TaskRunner3, name: String, block: suspend () -> Boolean): DeferredResult =
            synchronized(taskRunner.lock) {
                // Pre-increment makes the first id 1.
                val handle = DeferredResult(name, ++taskRunner.taskCounter)
                @Suppress("UNCHECKED_CAST") val task = ListStateReducer(handle, block as Function1<Any?, Any?>)
                // This throws IllegalStateException with this message only after close has closed
                // the channel.
                check(!taskRunner.queue.trySend(task).isClosed) { "Critical data task queue is closed" }
                handle
            }
    }
}
