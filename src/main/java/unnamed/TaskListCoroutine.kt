/*
 * Runs each pending task of taskList once, in order, against a DataStoreUpdater. The updater
 * shares mutex, flag and stateRef, which are seeded from fetchState(true). The pending list is
 * then cleared and the flag is set between mutex.e() and mutex.g(null). The method returns the
 * state's hash code (0 when the state is null), a freshly fetched count and the state itself.
 */
package unnamed

class TaskListCoroutine(
    private val taskRunner2: TaskRunner2,
    private val taskList: ConnectionHolder
) {
    suspend fun invokeSuspend(): ResultPair {
        val mutex = rh3()
        val flag = o74()
        val stateRef = s74()
        val r = taskRunner2.fetchState(true)
        stateRef.r = r.value

        val store = DataStoreUpdater(mutex, flag, stateRef, taskRunner2)

        val tasks = taskList.pendingTasks as List<*>?
        if (tasks != null) {
            var i = 0
            while (i < tasks.size) {
                @Suppress("UNCHECKED_CAST")
                (tasks[i] as suspend (DataStoreUpdater) -> Unit).invoke(store)
                i++
            }
        }

        taskList.pendingTasks = null

        mutex.e()
        try {
            flag.r = true
        } finally {
            mutex.g(null)
        }

        val state = stateRef.r
        val hashCode = state?.hashCode() ?: 0

        val count = taskRunner2.countProvider().fetchCount()

        return ResultPair(hashCode, count, state)
    }
}
