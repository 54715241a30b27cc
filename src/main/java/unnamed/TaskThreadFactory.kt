package unnamed

import java.util.concurrent.ThreadFactory

/** The one thread TaskRunner3's critical tasks run on: a daemon thread named "CriticalTasks". */
class TaskThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, "CriticalTasks")
        thread.isDaemon = true
        return thread
    }
}
